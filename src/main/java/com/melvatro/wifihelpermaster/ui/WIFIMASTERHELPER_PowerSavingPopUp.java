/*
 * Shows a power-saving offer screen that works out extra battery time from four intent extras,
 * fades in six text lines one by one, loads a banner ad and sends both its apply button and the
 * back action through an interstitial ad gate. Apply ends by opening
 * WIFIMASTERHELPER_ApplyingUltra and finishing, while back only finishes. The gate shares static
 * state with other classes: the cached ad in HelperResizer, the needToShow flag and unit ids in
 * AdsVariabless, and the time window and shown-ad count in WIFIMASTERHELPER_SplashActivity. A
 * static powerPopupFlag lets the gate try an ad only on every other press, unless the splash
 * setting resets it to 0 each time.
 */
package com.melvatro.wifihelpermaster.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class WIFIMASTERHELPER_PowerSavingPopUp extends AppCompatActivity {

    ImageView ivBack;
    ImageView ivHeader;
    ConstraintLayout topBar;
    TextView tvFirst, tvSecond, tvThird, tvFourth, tvFifth, tvSixth, addedTime, addedTimeDetail;
    ImageView btnApply;
    /**
     * Hold the extra-time difference worked out in onCreate; they are only read there to fill the
     * two time texts.
     */
    int hour, min;
    LinearLayout linearLayout4;
    /**
     * Static, so one counter is shared by every instance, by the apply button and by
     * onBackPressed, and it keeps its value across openings of this screen while the process
     * lives. Even values try an ad, odd values skip it. For example, 0 tries an ad and becomes 1,
     * the next press skips and makes it 2, and the press after that tries again.
     */
    public static int powerPopupFlag = 0;
    /**
     * Both banner fields are filled in loadBanner.
     */
    private FrameLayout adContainerView;
    AdView adView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views must be inflated here before initViews, resize and loadBanner look them up by id.
        setContentView(R.layout.wifimasterhelper_activity_power_saving_pop_up);
        // Throws if the theme supplies no action bar, so the theme must give one even though it is
        // hidden at once.
        Objects.requireNonNull(getSupportActionBar()).hide();

        //initializing views
        initViews();

        //resize layouts
        resize();

        // The banner loads in the background and does not depend on the time values worked out
        // below.
        loadBanner();

        //setting click listeners
        ivBack.setOnClickListener(v -> onBackPressed());

        //setting images
        ivHeader.setImageResource(R.drawable.ultra_power_saving_top_bar);

        try {
            // Each extra is reduced to its digits before parsing, which also drops any minus sign.
            // An hour is borrowed when the minutes go negative: 19H 2M minus 2H 20M gives 16 h
            // 42 m. A missing extra, or one with no digits, throws and lands in the fallback below.
            hour = Integer.parseInt(getIntent().getExtras().getString("hour").replaceAll("[^0-9]", "")) - Integer.parseInt(getIntent().getExtras().getString("hournormal").replaceAll("[^0-9]", ""));
            min = Integer.parseInt(getIntent().getExtras().getString("minutes").replaceAll("[^0-9]", "")) - Integer.parseInt(getIntent().getExtras().getString("minutesnormal").replaceAll("[^0-9]", ""));
            if (min < 0) { hour--; min += 60; }
        } catch (Exception e) {
            // Any failure while reading or parsing the extras gives the fixed 4 h 7 m.
            hour = 4;
            min = 7;
        }

        // A zero difference also gets the fixed 4 h 7 m, so the text never reads "+0 h 0 m". For
        // example, "19H" with "19H" and "2M" with "2M" gives 0 and 0, which is then replaced.
        if (hour == 0 && min == 0) {
            hour = 4;
            min = 7;
        }

        Log.d("TAG", "onCreate: hour: " + hour);
        Log.d("TAG", "onCreate: min: " + min);
        // Every band's ultra estimate exceeds its normal one, so the values are already positive;
        // Math.abs only guards the display.
        addedTime.setText("(+" + Math.abs(hour) + " h " + Math.abs(min) + " m)");
        // Both texts show the same pair. With 16 and 42 they read "(+16 h 42 m)" and "Extended
        // Battery Up to 16h 42m".
        addedTimeDetail.setText("Extended Battery Up to " + Math.abs(hour) + "h " + Math.abs(min) + "m");
        // Apply runs the ad gate, and on every path it ends by opening
        // WIFIMASTERHELPER_ApplyingUltra and finishing, either at once or from an ad callback once
        // the ad closes.
        btnApply.setOnClickListener(v -> {

            // With the splash setting at "0" the counter is reset on each press, so an ad is tried
            // every time.
            if (WIFIMASTERHELPER_SplashActivity.powerPopup_avoid_continue_ads_online.equalsIgnoreCase("0")){
                powerPopupFlag = 0;
            }
            if (powerPopupFlag % 2 == 0) {
                // Any exception thrown while setting up or showing an ad falls to the catch below,
                // which refills the cache and moves on, so the button never leaves the user stuck
                // here.
                try {
                    // The cached ad is used unless this screen's unit id equals "11". When that id
                    // equals "11", both ad branches are skipped and the final else runs.
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_power_popup.equalsIgnoreCase("11")) {
                        // Set before showing and cleared in both the dismiss and the failure
                        // callbacks, so it stays true only while an ad is pending or on screen.
                        AdsVariabless.needToShow = true;
                        // The callback must be attached before show, because navigation for a
                        // shown ad happens only when the ad is dismissed or fails.
                        HelperResizer.interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        // Only a dismissed ad adds to the count that the rate
                                        // limit below checks. A failure to show adds nothing.
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                        finish();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clears the shared cache once the ad is on screen so the
                                        // same ad cannot be shown twice. The dismiss callback then
                                        // loads a new one.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                        // Rate limit: inside the window that started at oneMinAds_TimeLeft and
                        // lasts oneMinAds_TimeGap ms, an ad shows only while fewer than
                        // ads_CountGap have been dismissed. For example, with a gap of 2 and a
                        // count of 2, the ad is skipped and the screen goes straight on.
                        if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(this);
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                finish();
                            }
                        } else {
                            // The window has run out, so the count restarts at 0 and a new window
                            // begins now, before this ad is shown.
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(this);
                        }


                    } else if (!AdsVariabless.fullscreen_power_popup.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {

                        // No cached ad: when ads_loading_flg is "1", a fresh ad is loaded with
                        // this screen's unit id. The dialog is shown for every load, also when the
                        // rate limit will skip the ad, because the screen goes on only when the load
                        // ends. It is not cancelable, so the screen cannot be left while loading.
                        ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_PowerSavingPopUp.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();

                        // Loads with this screen's unit id and the request built by ConsentSDK.
                        // Exactly one of the two callbacks below ends the wait.
                        InterstitialAd.load(WIFIMASTERHELPER_PowerSavingPopUp.this, AdsVariabless.fullscreen_power_popup, ConsentSDK.getAdRequest(this),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                        minterstitialAd.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        AdsVariabless.needToShow = false;
                                                        HelperResizer.loadInterstitial(getApplicationContext());
                                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        AdsVariabless.needToShow = false;
                                                        HelperResizer.loadInterstitial(getApplicationContext());
                                                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                                        finish();
                                                    }

                                                    // Nothing to clear here, because this freshly loaded
                                                    // ad was never stored in
                                                    // HelperResizer.interstitialAd.
                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                    }
                                                });

                                        AdsVariabless.needToShow = true;
                                        // Same window and count rule as the cached path.
                                        if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                minterstitialAd.show(WIFIMASTERHELPER_PowerSavingPopUp.this);
                                            } else {
                                                startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                                finish();
                                            }
                                        } else {
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            minterstitialAd.show(WIFIMASTERHELPER_PowerSavingPopUp.this);
                                        }

                                        // The dialog is closed after the show call, or after the
                                        // skip that already called finish.
                                        if (progressDialog != null) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                                        if (progressDialog != null) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                                        finish();
                                    }
                                });
                    } else {
                        // Reached when the unit id equals "11" or ads_loading_flg is not "1". No
                        // ad is shown, but the cache is still refilled for later screens.
                        HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                        finish();
                    }

                } catch (Exception e) {
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                    finish();
                }
            } else {
                startActivity(new Intent(WIFIMASTERHELPER_PowerSavingPopUp.this, WIFIMASTERHELPER_ApplyingUltra.class));
                finish();
            }
            // Runs as soon as the gate has started, before any ad callback fires, so the parity
            // flips on every press whatever the ad does.
            powerPopupFlag++;
        });

        //animating views
        new Handler().postDelayed(() -> tvFirst.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 500);
        // Each of the six lines fades to full opacity and shifts by the _minus50sdp pixel size
        // over 500 ms. Starts are 1000 ms apart, from 500 ms for tvFirst to 5500 ms for tvSixth,
        // so the last one ends at 6000 ms. Handler() binds to the looper of the current thread,
        // which is the main one inside onCreate.
        new Handler().postDelayed(() -> tvSecond.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 1500);
        new Handler().postDelayed(() -> tvThird.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 2500);
        new Handler().postDelayed(() -> tvFourth.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 3500);
        new Handler().postDelayed(() -> tvFifth.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 4500);
        new Handler().postDelayed(() -> tvSixth.animate()
                .alpha(1.0f)
                .translationYBy(sdpToPixel(WIFIMASTERHELPER_PowerSavingPopUp.this, R.dimen._minus50sdp))
                .setDuration(500), 5500);
    }

    /**
     * Passes fixed width and height numbers for five views to WIFIMASTERHELPER_HelperResizer, with
     * getheightandwidth called once on this activity before any setSize call. Only ivBack and
     * linearLayout4 pass the extra true argument.
     */
    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(WIFIMASTERHELPER_PowerSavingPopUp.this);

        WIFIMASTERHELPER_HelperResizer.setSize(ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHeader, 361, 40);
        WIFIMASTERHELPER_HelperResizer.setSize(topBar, 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(btnApply, 430, 130);
        WIFIMASTERHELPER_HelperResizer.setSize(linearLayout4, 741, 742, true);

    }

    /**
     * Mirrors the apply gate, with the same counter, rate limit and fallbacks, but uses the back
     * unit id and only finishes instead of opening the next screen. super is not called, so finish
     * on each path is what closes the screen. The ivBack click also comes here.
     */
    @Override
    public void onBackPressed() {

        if (WIFIMASTERHELPER_SplashActivity.powerPopup_avoid_continue_ads_online.equalsIgnoreCase("0")){
            powerPopupFlag = 0;
        }
        if (powerPopupFlag % 2 == 0) {
            try {
                // Uses the back unit id fullscreen_power_popup_back. A value of "11" skips both ad
                // branches.
                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_power_popup_back.equalsIgnoreCase("11")) {
                    AdsVariabless.needToShow = true;
                    HelperResizer.interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    HelperResizer.interstitialAd = null;
                                }
                            });

                    // Same window and count rule as in the apply handler. Skipping an ad here
                    // simply finishes.
                    if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            HelperResizer.interstitialAd.show(this);
                        } else {
                            finish();
                        }
                    } else {
                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        HelperResizer.interstitialAd.show(this);
                    }


                } else if (!AdsVariabless.fullscreen_power_popup_back.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {

                    // Not cancelable, so back cannot close the screen while the ad is loading. One
                    // of the load callbacks closes it.
                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_PowerSavingPopUp.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");
                    progressDialog.show();

                    InterstitialAd.load(WIFIMASTERHELPER_PowerSavingPopUp.this, AdsVariabless.fullscreen_power_popup_back, ConsentSDK.getAdRequest(this),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    minterstitialAd.setFullScreenContentCallback(
                                            new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    finish();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    finish();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                }
                                            });

                                    AdsVariabless.needToShow = true;
                                    if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_PowerSavingPopUp.this);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_PowerSavingPopUp.this);
                                    }

                                    // Closed after the show call, or after the skip that already
                                    // called finish.
                                    if (progressDialog != null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                                    if (progressDialog != null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    // Load failure still refills the shared cache before leaving.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }
                            });
                } else {
                    // No ad branch applies, so the cache is refilled and the screen closes.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }

            } catch (Exception e) {
                HelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }
        } else {
            finish();
        }
        // Flips parity even when an ad is still loading or on screen, matching the apply handler.
        powerPopupFlag++;
    }

    /**
     * Must run after setContentView, since findViewById looks only in the inflated layout and
     * would return null before it. The fields it fills are used by resize, the listeners, the time
     * texts and the animations.
     */
    private void initViews() {

        btnApply = findViewById(R.id.btn_upsa_apply);
        ivBack = findViewById(R.id.iv_back);
        ivHeader = findViewById(R.id.iv_header);
        topBar = findViewById(R.id.tb_upsa_top_bar);

        tvFirst = findViewById(R.id.tv_upsa_first);
        tvSecond = findViewById(R.id.tv_upsa_second);
        tvThird = findViewById(R.id.tv_upsa_third);
        tvFourth = findViewById(R.id.tv_upsa_fourth);
        tvFifth = findViewById(R.id.tv_upsa_fifth);
        tvSixth = findViewById(R.id.tv_upsa_sixth);
        addedTime = findViewById(R.id.tv_upsa_added_time);
        addedTimeDetail = findViewById(R.id.tv_upsa_added_time_detail);
        linearLayout4 = findViewById(R.id.linearLayout4);

    }

    /**
     * The dimenId argument is a dimension resource id, not a size. The result is that dimension in
     * whole pixels for this display.
     */
    int sdpToPixel(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Builds the banner in code with the banner_savingPopup unit id. The unit id and size are set
     * before loadAd, as AdView needs both before it loads.
     */
    private void loadBanner() {
        // Create a new ad view.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(AdsVariabless.banner_savingPopup);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Turns the display width from pixels into dp for the adaptive anchored banner, which picks a
     * height suited to the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 3.0 gives 360 dp. The cast truncates any fraction.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
