/*
 * Runs a "normal mode" screen that animates a ring from 0 to 100 percent while marking four status
 * lines, then saves the mode in shared preferences and turns on auto-rotation, near-full screen
 * brightness, automatic sync and Wi-Fi. System settings are written only after a write-settings
 * permission check. Without the permission, the system permission screen opens, and onResume
 * applies the settings once the user comes back. The screen leaves through onBackPressed, which
 * may first show an interstitial ad, either preloaded in HelperResizer or loaded on demand,
 * rate-limited by static counters in the splash activity. A native ad loads into a frame that
 * stays hidden until an ad arrives.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class WIFIMASTERHELPER_NormalModeActivity extends AppCompatActivity {

    DecoView normalDecoView;
    ImageView ivBack, ivHeader;
    ConstraintLayout topBar;
    TextView tvFirst, tvSecond, tvThird, tvFourth, tvPercent;
    /**
     * Set to 1 only when the fill animation ends, so onResume ignores the first resume and every
     * resume before the animation has finished.
     */
    int animationDone = 0;
    /**
     * Static, so the count is shared by all instances and survives this screen. onBackPressed
     * shows an ad only when the value is even and increments it on each call.
     */
    public static int normalModeFlag = 0;
    NativeAdView nativeAdView;
    FrameLayout frameLayout;
    /**
     * Kept in a field so the native-ad callback can ask the same loader whether it is still
     * loading.
     */
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, otherwise the platform
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_normal_mode);
        getSupportActionBar().hide();

        initViews();
        resize();
        View adView = findViewById(R.id.native_layout);
        nativeAdView = adView.findViewById(R.id.ad_view);
        frameLayout = adView.findViewById(R.id.flNativeAds);
        // Hidden until onNativeAdLoaded makes it visible, so no empty ad box shows when loading
        // fails.
        frameLayout.setVisibility(View.GONE);
        initNativeAdvanceAds();

        ivBack.setOnClickListener(v -> {

            onBackPressed();

        });
        ivHeader.setImageResource(R.drawable.normal_mode_top_bar);
        final int backColor = Color.parseColor("#E7E7E7");
        // Grey track filled to 100 from the start but invisible until the zero-duration show event
        // below reveals it.
        SeriesItem seriesItemNormalMode = new SeriesItem.Builder(backColor)
                .setRange(0, 100, 100)
                .setLineWidth(20f)
                .setInitialVisibility(false)
                .build();
        normalDecoView.addSeries(seriesItemNormalMode);
        final int color = Color.parseColor("#30a6a6");
        // Foreground arc that starts empty; its listener drives the percent label and the four
        // status lines during the fill.
        SeriesItem seriesItemNormalMode1 = new SeriesItem.Builder(color)
                .setLineWidth(20f)
                .setRange(0, 100, 0)
                .build();
        seriesItemNormalMode1.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float percentFilled) {
                // intValue truncates, so a fill of 62.7 shows "62%".
                tvPercent.setText(Float.valueOf(percentFilled).intValue() + "%");
                // Each band colors a single line, and nothing resets the colors, so lines already
                // marked stay marked. For example, 62 falls in [50, 75) and marks the second line.
                if (percentFilled >= 10 && percentFilled < 50) {
                    tvFirst.setTextColor(Color.parseColor("#30a6a6"));
                    tvFirst.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_dot, 0, 0, 0);
                } else if (percentFilled >= 50 && percentFilled < 75) {
                    tvSecond.setTextColor(Color.parseColor("#30a6a6"));
                    tvSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_dot, 0, 0, 0);
                } else if (percentFilled >= 75 && percentFilled < 90) {
                    tvThird.setTextColor(Color.parseColor("#30a6a6"));
                    tvThird.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_dot, 0, 0, 0);
                } else if (percentFilled >= 90 && percentFilled <= 100) {
                    tvFourth.setTextColor(Color.parseColor("#30a6a6"));
                    tvFourth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_dot, 0, 0, 0);
                }
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
            }
        });
        int series1IndexNormalMode = normalDecoView.addSeries(seriesItemNormalMode1);
        // Shows the background track at once; the empty listener does nothing.
        normalDecoView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(0)
                .setDuration(0)
                .setListener(new DecoEvent.ExecuteEventListener() {
                    @Override
                    public void onEventStart(DecoEvent decoEvent) {
                    }

                    @Override
                    public void onEventEnd(DecoEvent decoEvent) {
                    }
                })
                .build());
        // Animates series 1 to 100 after a one-second delay. When it ends, the mode is saved and
        // the permission check starts, which may apply the settings and leave the screen.
        normalDecoView.addEvent(new DecoEvent.Builder(100).setIndex(series1IndexNormalMode).setDelay(1000).setListener(new DecoEvent.ExecuteEventListener() {
            @Override
            public void onEventStart(DecoEvent decoEvent) {
            }

            @Override
            public void onEventEnd(DecoEvent decoEvent) {
                // Must be set before checkWriteSettingPermission, because onResume relies on it
                // after the user returns from the permission screen.
                animationDone = 1;
                setPowerMode();
                checkWriteSettingPermission();

            }
        }).build());
    }

    private void resize() {
        // Called before the setSize calls so they run after the screen dimensions are read.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHeader, 263, 31);
        WIFIMASTERHELPER_HelperResizer.setSize(topBar, 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(normalDecoView, 570, 570, true);
    }

    /**
     * Writes "normal" under the key "prefBatteryMode" in the preferences file of the same name;
     * apply writes asynchronously.
     */
    void setPowerMode() {

        SharedPreferences.Editor sharedPreferencesEditor =
                getSharedPreferences("prefBatteryMode", MODE_PRIVATE).edit();
        sharedPreferencesEditor.putString("prefBatteryMode", "normal");
        sharedPreferencesEditor.apply();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after the animation finished. Coming back from the permission screen, the settings
        // are applied again and the screen leaves, also when writing throws, for example because
        // the permission is still missing.
        if (animationDone == 1) {

            try {
                enablesAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // A splash setting of "0" resets the counter on every call, so every back press takes the
        // ad branch.
        if (WIFIMASTERHELPER_SplashActivity.normalMode_avoid_continue_ads_online.equalsIgnoreCase("0")) {
            normalModeFlag = 0;
        }
        // Example: the counter at 0 tries an ad and becomes 1; the next press finishes directly
        // and the counter becomes 2.
        if (normalModeFlag % 2 == 0) {
            try {
                // Uses the preloaded interstitial unless the ad id equals "11". needToShow stays
                // true until the ad is dismissed or fails.
                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_normalMode_back.equalsIgnoreCase("11")) {
                    AdsVariabless.needToShow = true;
                    // Both outcomes finish the activity and call HelperResizer.loadInterstitial.
                    // Only a dismissal counts toward ads_CountLeft.
                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                            // Clears the static reference once shown, so the same ad object is not
                            // shown again.
                            HelperResizer.interstitialAd = null;
                        }
                    });
                    // Inside the current window, starting at oneMinAds_TimeLeft and lasting
                    // oneMinAds_TimeGap, an ad shows only while fewer than ads_CountGap have been
                    // dismissed. With a gap of 3 and a count of 3, the screen finishes without an
                    // ad.
                    if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap)

                    {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_NormalModeActivity.this);
                        } else finish();
                    } else {
                        // The window has expired, so a new one starts now with a zero count and
                        // the ad is shown.
                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();

                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_NormalModeActivity.this);
                    }


                } else {
                    // Loads an interstitial on demand only when the id is not "11" and
                    // ads_loading_flg is "1"; otherwise it goes to the plain finish below.
                    if (!AdsVariabless.fullscreen_normalMode_back.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                        // Non-cancelable, and shown only when the same rate check would allow an
                        // ad, so no dialog appears when the result will be an immediate finish.
                        ProgressDialog dialog = new ProgressDialog(WIFIMASTERHELPER_NormalModeActivity.this);
                        dialog.setCancelable(false);
                        dialog.setMessage("Showing Ads...");
                        if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap)

                        {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {

                                dialog.show();


                            }
                        } else {
                            dialog.show();
                        }
                        // Uses the consent-aware request; the callbacks repeat the preloaded
                        // path's dismiss, failure and rate-limit handling.
                        InterstitialAd.load(this, AdsVariabless.fullscreen_normalMode_back, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                                if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap)

                                {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        interstitialAd.show(WIFIMASTERHELPER_NormalModeActivity.this);
                                    } else finish();
                                } else {
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();

                                    interstitialAd.show(WIFIMASTERHELPER_NormalModeActivity.this);
                                }
                                // The dialog is closed after show or finish has been requested,
                                // whichever branch ran.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed load closes the dialog and still leaves the screen.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }
                        });
                    } else {
                        // No ad is attempted; the screen leaves right away.
                        HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }

                }
            } catch (Exception e) {
                // Any exception in the ad logic still leaves the screen, so back never gets stuck.
                HelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }

        } else {
            finish();
        }

        // Runs on every path, including the odd-count finish.
        normalModeFlag++;
    }

    /**
     * Without write permission it opens the system permission screen for this package and returns
     * without changing anything.
     */
    public void setDeviceBrightness(int brightness) {


        if (!Settings.System.canWrite(WIFIMASTERHELPER_NormalModeActivity.this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            return;
        }


        try {
            // In automatic mode the system adjusts brightness itself, so the mode is switched to
            // manual before the fixed value is written.
            int value = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (value == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                // Set screen brightness mode to manual
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // putInt reports success as a boolean; both outcomes are only logged.
        if (Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                brightness)) {
            Log.d("TAG", "Updated System brightness to: " + brightness);
        } else {
            Log.d("TAG", "ERROR: Failed to Updated System brightness to: " + brightness);
        }

    }

    /**
     * Called from checkWriteSettingPermission after canWrite succeeds, and from onResume inside a
     * try. setAutoOrientationEnabled performs no permission check of its own.
     */
    public void enablesAll() {

        setAutoOrientationEnabled(getApplicationContext(), true);
        setDeviceBrightness(254);
        // Turns on the device-wide automatic sync switch for all accounts.
        ContentResolver.setMasterSyncAutomatically(true);
        WifiManager mWifiManager;
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Enables Wi-Fi only when it is off.
        if (!mWifiManager.isWifiEnabled())
            mWifiManager.setWifiEnabled(true);
    }

    /**
     * With the permission granted, it applies the settings and leaves at once. Otherwise it opens
     * the permission screen, and on return onResume finishes the work because animationDone is
     * already 1.
     */
    public void checkWriteSettingPermission() {

        if (Settings.System.canWrite(this)) {
            enablesAll();
            onBackPressed();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // Request code 1 is not read back here; the flow resumes through onResume.
            startActivityForResult(intent, 1);
        }

    }

    /**
     * Writes ACCELEROMETER_ROTATION as 1 for enabled and 0 for disabled.
     */
    public static void setAutoOrientationEnabled(Context context, boolean enabled) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }

    void initViews() {
        normalDecoView = findViewById(R.id.dv_normal_deco_view);
        ivBack = findViewById(R.id.iv_back);
        ivHeader = findViewById(R.id.iv_header);
        topBar = findViewById(R.id.tb_nma_top_bar);
        tvFirst = findViewById(R.id.tv_nma_first);
        tvSecond = findViewById(R.id.tv_nma_sec);
        tvThird = findViewById(R.id.tv_nma_third);
        tvFourth = findViewById(R.id.tv_nma_fourth);
        tvPercent = findViewById(R.id.tv_nma_percent);
    }

    /**
     * The asset views are registered before loading so populateNativeAdView can reach them through
     * the getters. This needs nativeAdView, which onCreate sets before calling this method.
     */
    private void initNativeAdvanceAds() {

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }

    private void loadNativeAds() {
        // Native video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_normalMode)
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // Only logs; the frame stays gone.
                                Log.i("TAG", "onAdFailedToLoad: ");
                            }
                        })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Populates only once the loader reports no load in progress, then reveals
                        // the frame hidden in onCreate.
                        if (!adLoader.isLoading()) {
                            frameLayout.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * The casts assume the registered layout views are a TextView for the headline, body and
     * advertiser, a Button for the call to action, an ImageView for the icon and a RatingBar for
     * the stars.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController mVideoController = nativeAd.getMediaContent().getVideoController();
        // The callback only calls through to the default implementation.
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // Missing optional assets are set INVISIBLE rather than GONE, so the card layout keeps its
        // space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad to the view after all assets are filled in.
        adView.setNativeAd(nativeAd);

    }
}
