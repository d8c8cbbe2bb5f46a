/*
 * Screen that shows a Wi-Fi network name taken from the launching intent and, depending on the
 * shared directpassword setting, either collects a password and returns it with the SSID as an
 * activity result or opens the system Wi-Fi settings. Back and cancel both go through
 * onBackPressed, which may show an interstitial before finishing. Whether an ad shows is governed
 * by static counters and timestamps on WIFIMASTERHELPER_SplashActivity, by the static
 * passwordFlag, and by a shared interstitial held in HelperResizer. When the password field is
 * hidden, a native ad is loaded and revealed in the included ad layout once it arrives.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class WIFIMASTERHELPER_PasswordActivity extends AppCompatActivity {

    /**
     * Intent extra keys: EXTRA_SSID is read from the incoming intent, and both keys are written
     * into the result intent returned to the caller.
     */
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_SSID = "name";
    /**
     * Static, so it survives across instances of this screen for the life of the process.
     * onBackPressed increments it on every call and only tries an ad when it is even, so ads are
     * attempted on alternate back presses (0, 2, 4 and so on).
     */
    public static int passwordFlag = 0;
    /**
     * Image views that act as the OK and Cancel buttons.
     */
    private ImageView mBtnCancel, mBtnOk;
    private EditText mEtPassword;
    private ImageView pass_show;

    private TextView tv_name;
    /**
     * Kept in a field so the native ad loaded callback can ask whether loading has finished.
     */
    private AdLoader adLoader;
    /**
     * Both views come from the included native ad layout. The frame starts hidden and is only made
     * visible after a native ad loads.
     */
    NativeAdView nativeAdView;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifimasterhelper_activity_password);
        getSupportActionBar().hide();

        // find views
        mEtPassword = findViewById(R.id.et_password);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel = findViewById(R.id.btn_cancel);
        pass_show = findViewById(R.id.pass_show);

        tv_name = findViewById(R.id.tv_name);

        View include = findViewById(R.id.native_layout);
        nativeAdView = include.findViewById(R.id.ad_view);
        frameLayout = include.findViewById(R.id.flNativeAds);
        // Hidden first so an empty ad container never shows before an ad arrives.
        frameLayout.setVisibility(View.GONE);

        // directpassword decides the mode. When it is "1", the input and its visibility toggle are
        // shown and no native ad is requested. Otherwise they are made invisible, which keeps
        // their layout space, and the native ad load starts.
        if (AdsVariabless.directpassword.equalsIgnoreCase("1")) {
            mEtPassword.setVisibility(View.VISIBLE);
            pass_show.setVisibility(View.VISIBLE);
            frameLayout = include.findViewById(R.id.flNativeAds);
            frameLayout.setVisibility(View.GONE);
        } else {
            mEtPassword.setVisibility(View.INVISIBLE);
            pass_show.setVisibility(View.INVISIBLE);
            frameLayout = include.findViewById(R.id.flNativeAds);
            frameLayout.setVisibility(View.GONE);
            initNativeAdvanceAds();

        }


        // extras
        final Bundle extras = getIntent().getExtras();
        // Extras may be absent. In that case the name label keeps the text from the layout.
        if (extras != null) {

            String wifiName = (String) extras.get(EXTRA_SSID);
            tv_name.setText("Wifi Name: " + wifiName);
        }

        //back btn
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // btn cancel
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // btn ok
        mBtnOk.setOnClickListener(v -> {
            if (AdsVariabless.directpassword.equalsIgnoreCase("1")) {
                if (mEtPassword.length() >= 8) {
                    // get password
                    String password = mEtPassword.getEditableText().toString();

                    // get wifi name
                    String name = (String) extras.get(EXTRA_SSID);

                    // pack data
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_PASSWORD, password);
                    intent.putExtra(EXTRA_SSID, name);

                    // send result & finish
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "Please Enter Minimum 8 letter Or Digit", Toast.LENGTH_SHORT).show();
                }

            } else {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }

        });

        //resizer
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        // The resizer is initialised with this activity before any view is sized. Each setSize
        // call then passes a fixed width and height pair, for example 348 by 116 for both action
        // buttons.
        WIFIMASTERHELPER_HelperResizer.FS2(this);

        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_top), 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_back), 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.imageView), 299, 299, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.et_password), 729, 102, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.pass_show), 57, 53, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.btn_cancel), 348, 116, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.btn_ok), 348, 116, true);

    }

    /**
     * Toggles masking by comparing the current transformation with the shared
     * PasswordTransformationMethod instance. If the field is masked, it switches to
     * HideReturnsTransformationMethod so the text shows and sets the pass_hidden icon. Otherwise
     * it restores masking and the pass_show icon. Clicks from any view other than pass_show are
     * ignored.
     */
    public void ShowHidePass(View view) {

        if (view.getId() == R.id.pass_show) {
            if (mEtPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.pass_hidden);
                //Show Password
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.pass_show);
                //Hide Password
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void onBackPressed() {

        // When this setting is "0", the counter is reset on every call, so the even check below
        // always passes. Combined with the increment at the end, the flag reads 1 after each call
        // and drops back to 0 on the next one.
        if(WIFIMASTERHELPER_SplashActivity.password_avoid_continue_ads_online.equalsIgnoreCase("0")){
            passwordFlag = 0;
        }

        // Odd values skip all ad handling and close the screen at once.
        if (passwordFlag % 2 == 0) {
            try {

                // First path: a preloaded shared interstitial exists and the ad unit setting is
                // not "11". needToShow stays true while the ad is pending. Each callback clears
                // it, requests a fresh shared interstitial and finishes this screen. Only
                // dismissal increments ads_CountLeft, so a failed show does not use up the quota.
                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_pass_back.equalsIgnoreCase("11")) {
                    AdsVariabless.needToShow = true;
                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AdsVariabless.needToShow = false;
                            HelperResizer.loadInterstitial(getApplicationContext());
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft += 1;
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
                            // The shared reference is cleared as soon as the ad shows, so the same
                            // object is never shown twice. The reload in the dismissal callback
                            // fills it again.
                            HelperResizer.interstitialAd = null;
                        }
                    });

                    // Rate limit: within oneMinAds_TimeGap milliseconds of the window start, an ad
                    // shows only while ads_CountLeft is below ads_CountGap; otherwise the screen
                    // finishes without one. Example: gap 60000, count gap 2, window started 30000
                    // ms ago, count 2, so the screen finishes. Once the window has passed, the
                    // count resets to 0, the window restarts now and the ad shows.
                    if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PasswordActivity.this);
                        } else {
                            finish();
                        }
                    } else {
                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_PasswordActivity.this);
                    }

                } else if (!AdsVariabless.fullscreen_pass_back.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                    final ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_PasswordActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");

                    if ((SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft) < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            progressDialog.show();
                        }
                    } else {
                        progressDialog.show();
                    }

                    // After loading, the rate test runs again using the time of load completion,
                    // which can differ from the time the dialog decision was made. The dialog is
                    // dismissed whether the ad shows or the screen finishes.
                    InterstitialAd.load(this, AdsVariabless.fullscreen_pass_back, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft += 1;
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
                                    minterstitialAd.show(WIFIMASTERHELPER_PasswordActivity.this);
                                } else {
                                    finish();
                                }
                            } else {
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                minterstitialAd.show(WIFIMASTERHELPER_PasswordActivity.this);
                            }

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            HelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }
                    });
                } else {
                    // No ad can be shown: refresh the shared interstitial and leave.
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

        // Runs after every branch, even when an ad callback will call finish later.
        passwordFlag++;

    }

    /**
     * Looks up ad_view from the activity root, replacing the reference taken from the include. It
     * then registers each asset view before starting the load. This must happen first because
     * populateNativeAdView reads these views back through the getters.
     */
    private void initNativeAdvanceAds() {

        nativeAdView = findViewById(R.id.ad_view);

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }

    private void loadNativeAds() {
        // Video assets start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // Loads from the nativeid_password ad unit. A failure is only logged, and the container
        // stays GONE.
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_password)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Fills the views only once the loader reports it is no longer loading.
                        // The container becomes visible just before the assets are set.
                        if (!adLoader.isLoading()) {
                            frameLayout.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                }).build();

        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // The lifecycle callback only defers to the default behaviour when a video ends.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) (nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) (nativeAdView.getBodyView())).setText(nativeAd.getBody());
        ((Button) (nativeAdView.getCallToActionView())).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // Icon, star rating and advertiser are optional. A null asset makes its view INVISIBLE,
        // keeping its space, and a present asset is filled in and made visible. Headline, body and
        // call to action are set without a null check.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) (nativeAdView.getIconView())).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) (nativeAdView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) (nativeAdView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
