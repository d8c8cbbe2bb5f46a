/*
 * Shows the outcome of switching the battery to power-saving mode: the hours and minutes gained,
 * four lines that fade in one after another, and an adaptive banner ad. Applying the mode or
 * pressing back may show a fullscreen interstitial ad first. The Apply button then opens the
 * completion screen, and back closes this screen. The ad gating relies on static state shared
 * across the app: the counters and time window in WIFIMASTERHELPER_SplashActivity, the preloaded
 * ad in HelperResizer and the flags in AdsVariabless. A static counter in this class makes every
 * other press skip the ad.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Screen for the power-saving result. onCreate wires the views, sizes and listeners, and
 * onBackPressed replaces the default back handling with the same ad gate the Apply button uses.
 */
public class WIFIMASTERHELPER_PowerSavingActivity extends AppCompatActivity {
    ImageView ivBack, ivHeader, btnApply;
    /**
     * Gained battery time shown on screen. onCreate computes it from intent extras and falls back
     * to 3 h 5 m.
     */
    int hour, min;
    TextView tvFirst, tvSecond, tvThird, tvFourth, addedTime, addedTimeDetail;
    /**
     * Static, so it survives across instances of this screen and is shared by the Apply button and
     * back handling. An even value means the next press tries to show an ad, and an odd value
     * means it skips the ad.
     */
    public static int powerSavingFlag = 0;
    AdView adView;
    private FrameLayout adContainerView;
    ConstraintLayout topBar;
    LinearLayout linearLayout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView. Calling it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_power_saving);
        getSupportActionBar().hide();

        // Views are looked up before resize, the banner and the listeners use them. Each of those
        // would dereference null otherwise.
        initViews();
        resize();
        loadBanner();

        ivBack.setOnClickListener(view -> onBackPressed());
        ivHeader.setImageResource(R.drawable.power_saving_top_bar);

        btnApply.setOnClickListener(v -> {
            // The mode is saved before any ad logic runs, so it is stored even if an ad then fails
            // or throws.
            setPowerMode();

            // A config value of "0" turns off alternation, and the counter is forced back to even
            // so that every press tries an ad.
            if (WIFIMASTERHELPER_SplashActivity.powerSaving_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                powerSavingFlag = 0;
            }
            // With alternation on, counts 0, 1, 2 give ad, no ad, ad. The increment at the end of
            // the listener flips the parity for the next press.
            if (powerSavingFlag % 2 == 0) {
                try {
                    // First choice is the preloaded shared ad. An ad unit value of "11" marks this
                    // placement as disabled.
                    if (HelperResizer.interstitialAd != null
                            && !AdsVariabless.fullscreen_power_popup.equalsIgnoreCase("11")) {

                        // Raised before showing. Both dismissal and a failure to show lower it
                        // again.
                        AdsVariabless.needToShow = true;
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                /*
                                 * Called when fullscreen content is dismissed.
                                 */
                                AdsVariabless.needToShow = false;
                                // Dismissal replaces the consumed shared ad, counts this showing
                                // toward the cap, and only then moves on to the completion screen.
                                HelperResizer.loadInterstitial(getApplicationContext());

                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = WIFIMASTERHELPER_SplashActivity.ads_CountLeft + 1;
                                startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                /*
                                 * Called when fullscreen content failed to show.
                                 */
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());

                                startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                            }

                            // The shared reference is cleared once the ad is visible, so the same
                            // ad object is not shown twice. loadInterstitial in the other
                            // callbacks refills it.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                /*
                                 * Called when fullscreen content is shown.
                                 */
                                HelperResizer.interstitialAd = null;
                            }
                        });

                        // Rate cap: inside the current window, ads show only while fewer than
                        // ads_CountGap have been shown. For example, if the gap is 2 and the count
                        // is 2, no ad shows and the user goes straight on.
                        if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                            } else {
                                startActivity(new Intent(this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                            }
                        } else {
                            // The window has expired, so it restarts now with a zero count, and
                            // the ad is always shown.
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                        }
                    } else {
                        // No preloaded ad is ready. The ad is fetched now, but only if the
                        // placement is enabled and the ads_loading_flg setting is "1". Otherwise
                        // the user moves on at once.
                        if (!AdsVariabless.fullscreen_power_popup.equalsIgnoreCase("11")
                                && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            //On load ad
                            final ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_PowerSavingActivity.this);
                            // Not cancelable, so the user can't dismiss the dialog and act while
                            // the load is in progress.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");

                            // The dialog appears only when the same cap check would let an ad
                            // show. A capped press loads silently and then navigates.
                            if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }

                            // Loads a one-off ad for this placement. The consent helper builds the
                            // request.
                            InterstitialAd.load(WIFIMASTERHELPER_PowerSavingActivity.this, AdsVariabless.fullscreen_power_popup, ConsentSDK.getAdRequest(WIFIMASTERHELPER_PowerSavingActivity.this),
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            // Same callbacks as the preloaded path. The shared ad
                                            // is not cleared on show, because this ad was never
                                            // stored there.
                                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    /*
                                                     * Called when fullscreen content is dismissed.
                                                     */
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());

                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = WIFIMASTERHELPER_SplashActivity.ads_CountLeft + 1;
                                                    startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    /*
                                                     * Called when fullscreen content failed to show.
                                                     */
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());

                                                    startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    /*
                                                     * Called when fullscreen content is shown.
                                                     */
                                                }
                                            });

                                            // The flag is raised only once an ad has actually
                                            // loaded, and the same cap check follows.
                                            AdsVariabless.needToShow = true;

                                            if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                                                } else {
                                                    startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                                            }

                                            // The dialog is closed after show is called. isShowing
                                            // guards the capped case where it never opened.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // A failed load still closes the dialog, requests a
                                            // fresh shared ad and lets the user continue.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());

                                            startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                                        }
                                    });
                        } else {
                            // The placement is disabled or loading on demand is off. A shared ad
                            // is still requested for later screens.
                            HelperResizer.loadInterstitial(getApplicationContext());

                            startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the ad flow falls back to the plain path, so a press on
                    // Apply always leads to the completion screen.
                    HelperResizer.loadInterstitial(getApplicationContext());

                    startActivity(new Intent(WIFIMASTERHELPER_PowerSavingActivity.this, WIFIMASTERHELPER_PowerSavingCompletion.class));
                }
            } else {
                startActivity(new Intent(this, WIFIMASTERHELPER_PowerSavingCompletion.class));
            }
            // Runs as soon as the ad flow is dispatched, before any ad callback fires.
            powerSavingFlag = powerSavingFlag + 1;
        });

        // Missing extras, a missing key or a string with no digits throws, and the catch supplies
        // the default. For example, "5H" and "2H" give 3 hours, and "10M" and "40M" give -30,
        // which borrows to 2 h 30 m.
        try {
            // Non-digit characters are stripped before parsing. An hour is borrowed when the
            // minutes go negative: 30H 0M minus 20H 45M gives 9 h 15 m.
            hour = (Integer.parseInt(getIntent().getExtras().getString("hour").replaceAll("[^0-9]", ""))
                    - Integer.parseInt(getIntent().getExtras().getString("hournormal").replaceAll("[^0-9]", "")));
            min = (Integer.parseInt(getIntent().getExtras().getString("minutes").replaceAll("[^0-9]", ""))
                    - Integer.parseInt(getIntent().getExtras().getString("minutesnormal").replaceAll("[^0-9]", "")));
            if (min < 0) { hour--; min += 60; }
        } catch (Exception e) {
            // Fallback used when the extras can't be parsed.
            hour = 3;
            min = 5;
        }
        // A zero difference would show "+0 h 0 m", so it is replaced with the same 3 h 5 m
        // default.
        if (hour == 0 && min == 0) {
            hour = 3;
            min = 5;
        }

        Log.d("TAG", "onCreate: hour: " + hour);
        Log.d("TAG", "onCreate: min: " + min);

        // Every band's power-saving estimate exceeds its normal one, so the values are already
        // positive; Math.abs only guards the display.
        addedTime.setText("(+" + (Math.abs(hour)) + " h " + (Math.abs(min)) + " m)");
        // The same figures are shown twice: as a short "(+h m)" tag and as a full sentence.
        addedTimeDetail.setText("Extended Battery Up to " + (Math.abs(hour)) + "h " + (Math.abs(min)) + "m");

        // Staggered reveal: starting 500 ms in, each of the four lines waits 1 s longer than the
        // one before. Each fades to full opacity and shifts by the pixel size of the _minus50sdp
        // dimension over 500 ms.
        new Handler().postDelayed(() -> tvFirst.animate().alpha(1).translationYBy(sdpToPixel(this, R.dimen._minus50sdp)).setDuration(500), 500);
        new Handler().postDelayed(() -> tvSecond.animate().alpha(1).translationYBy(sdpToPixel(this, R.dimen._minus50sdp)).setDuration(500), 1500);
        new Handler().postDelayed(() -> tvThird.animate().alpha(1).translationYBy(sdpToPixel(this, R.dimen._minus50sdp)).setDuration(500), 2500);
        new Handler().postDelayed(() -> tvFourth.animate().alpha(1).translationYBy(sdpToPixel(this, R.dimen._minus50sdp)).setDuration(500), 3500);

    }

    /**
     * Screen metrics are read first, then each view gets a width and height pair. ivBack and
     * linearLayout3 also pass true to setSize.
     */
    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHeader, 256, 39);
        WIFIMASTERHELPER_HelperResizer.setSize(topBar, 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(btnApply, 430, 130);
        WIFIMASTERHELPER_HelperResizer.setSize(linearLayout3, 741, 742, true);
    }

    /**
     * Replaces the default back behaviour and never calls super. Each branch ends in finish(),
     * either directly or from an ad callback.
     */
    @Override
    public  void onBackPressed() {
        if(WIFIMASTERHELPER_SplashActivity.powerSaving_avoid_continue_ads_online.equalsIgnoreCase("0")){
            powerSavingFlag = 0;
        }

        // Shares powerSavingFlag with the Apply button, so presses of either one advance the same
        // alternation.
        if (powerSavingFlag % 2 == 0) {
            try {

                // Same gate as the Apply button, but with the back placement's ad unit. "11"
                // disables it here too.
                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_power_saving_back.equalsIgnoreCase("11")) {

                    AdsVariabless.needToShow = true;
                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            AdsVariabless.needToShow = false;
                            HelperResizer.loadInterstitial(getApplicationContext());

                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = WIFIMASTERHELPER_SplashActivity.ads_CountLeft + 1;
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            AdsVariabless.needToShow = false;
                            HelperResizer.loadInterstitial(getApplicationContext());

                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            HelperResizer.interstitialAd = null;
                        }
                    });

                    // Same window and count cap as the Apply button. When the cap is reached the
                    // screen closes without an ad.
                    if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                        } else {
                            finish();
                        }
                    } else {
                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                    }

                } else {

                    // On-demand load for the back placement. It runs only when no preloaded ad
                    // exists, the placement is enabled and loading on demand is on.
                    if (!AdsVariabless.fullscreen_power_saving_back.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                        final ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_PowerSavingActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");

                        if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                progressDialog.show();
                            }
                        } else {
                            progressDialog.show();
                        }

                        // The result arrives asynchronously. Until then the screen stays open
                        // behind the dialog, or with no dialog if the cap is reached.
                        InterstitialAd.load(this, AdsVariabless.fullscreen_power_saving_back, ConsentSDK.getAdRequest(this),
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());

                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = WIFIMASTERHELPER_SplashActivity.ads_CountLeft + 1;
                                                finish();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());

                                                finish();
                                            }

                                            // The one-off ad is not stored in HelperResizer, so
                                            // nothing is cleared here.
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // Called when fullscreen content is shown.
                                            }
                                        });

                                        AdsVariabless.needToShow = true;
                                        if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                                            } else {
                                                finish();
                                            }
                                        } else {
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            interstitialAd.show(WIFIMASTERHELPER_PowerSavingActivity.this);
                                        }

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        HelperResizer.loadInterstitial(getApplicationContext());

                                        // A failed load still closes the screen, after requesting
                                        // a fresh shared ad.
                                        finish();
                                    }
                                });
                    } else {
                        HelperResizer.loadInterstitial(getApplicationContext());
                        // The placement is disabled or loading on demand is off, so the screen
                        // closes without waiting.
                        finish();
                    }
                }
            } catch (Exception e) {
                HelperResizer.loadInterstitial(getApplicationContext());
                finish();

            }
        } else {
            // Odd counter: this press skips the ad.
            finish();
        }
        // Advances the shared alternation after the back press is handled, whichever branch ran.
        powerSavingFlag = powerSavingFlag + 1;
    }


    /**
     * Binds the views from the layout set in onCreate. It must run after setContentView, or every
     * lookup returns null.
     */
    private void initViews() {
        btnApply = findViewById(R.id.btn_apply);
        tvFirst = findViewById(R.id.tv_psa_first);
        tvSecond = findViewById(R.id.tv_psa_second);
        tvThird = findViewById(R.id.tv_psa_third);
        tvFourth = findViewById(R.id.tv_psa_fourth);
        addedTime = findViewById(R.id.tv_psa_added_time);
        addedTimeDetail = findViewById(R.id.tv_psa_added_time_detail);
        ivBack = findViewById(R.id.iv_back);
        ivHeader = findViewById(R.id.iv_header);
        topBar = findViewById(R.id.tb_psa_top_bar);
        linearLayout3 = findViewById(R.id.linearLayout3);

    }


    /**
     * Stores the chosen mode as "powerSaving" under the prefBatteryMode key in a private
     * preferences file of the same name. apply() writes it asynchronously.
     */
    void setPowerMode() {
        SharedPreferences.Editor editor = getSharedPreferences("prefBatteryMode", MODE_PRIVATE).edit();
        editor.putString("prefBatteryMode", "powerSaving");
        editor.apply();
    }

    /**
     * Takes a dimension resource id, not a number of units. getDimensionPixelSize converts it to
     * whole pixels and rounds any non-zero size up to at least 1.
     */
    int sdpToPixel(Context context, int value) {
        return context.getResources().getDimensionPixelSize(value);
    }

    /**
     * Banner Ads
     */

    private void loadBanner() {
        // The banner is added to its container before it has a size. The size is set afterwards,
        // before loadAd, as the ads library requires for banners.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(AdsVariabless.banner_saving);
        adContainerView.addView(adView);
        // Adaptive size computed from the screen width in dp.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = ConsentSDK.getAdRequest(this);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width to dp, the unit the adaptive banner API expects.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates to whole dp. For example, 1080 px at density 2.75 gives 392.7, which becomes
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
