/*
 * Shows live battery readings (charge percent, charging state, health, time to full charge,
 * temperature, voltage) on a full-screen page, with a native ad block and an interstitial ad on
 * leaving. A battery broadcast receiver is registered in onResume and removed in onPause, and it
 * writes each update into text views found in initViews. Those views are sized by resize right
 * after the layout is inflated. Leaving through onBackPressed may show an interstitial first,
 * using a rate limit kept in static counters on WIFIMASTERHELPER_SplashActivity that other screens
 * share.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WIFIMASTERHELPER_MoreInfoActivity extends AppCompatActivity
{

    TextView tvBatteryPercent, tvIsBatteryCharging, tvBatteryHealth, tvTimeRemaining;
    TextView tvBatteryTemp, tvBatteryVoltage, tvIsBatteryPresent;
    ImageView ivBatteryPercent, ivIsBatteryCharging, ivBatteryHealth, ivTimeRemaining;

    ImageView ivDivider10, ivDivider11, ivDivider12, ivDivider13, ivDivider14, ivDivider15;
    ImageView ivBack, ivHeader, ivBackground,ivBatteryTemp, ivBatteryVoltage, ivIsBatteryPresent;
    ConstraintLayout topBar;


    /**
     * Static, so it keeps counting across instances of this activity. onBackPressed tries an
     * interstitial only when the value is even, then increments it, so ads are attempted on every
     * other exit unless the splash setting resets it to 0.
     */
    public static int moreInfoFlag;
    FrameLayout frameLayout;
    NativeAdView nativeAdView;
    private AdLoader adLoader;



    /**
     * Order matters: the window flags and content view come first, then view lookup, then
     * resizing, which needs the views found by initViews.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_more_info);
        getSupportActionBar().hide();

        initViews();
        resize();

        View nativeAds = findViewById(R.id.native_layout);
        nativeAdView = nativeAds.findViewById(R.id.ad_view);
        frameLayout = nativeAds.findViewById(R.id.flNativeAds);
        // The native ad container stays hidden until an ad is loaded; onNativeAdLoaded makes it
        // visible.
        frameLayout.setVisibility(View.GONE);
        initNativeAdvanceAds();

        // back button for more info activity
        ivBack.setOnClickListener(view -> onBackPressed());

        // Presence is always shown as "True"; the receiver never updates this field.
        tvIsBatteryPresent.setText("True");

    }

    /**
     * The activity finishes on every path, but where an ad is shown or loaded, finish happens
     * later in its callbacks, after dismissal or failure, not right away.
     */
    @Override
    public void onBackPressed ()
    {
        // Forcing the flag to 0 makes the even check below pass on every press. Example: with any
        // other value, flag 0 tries an ad and becomes 1, the next press finishes directly and the
        // flag becomes 2.
        if (WIFIMASTERHELPER_SplashActivity.moreInfo_avoid_continue_ads_online.equalsIgnoreCase("0")){
            moreInfoFlag = 0;
        }

        if (moreInfoFlag%2==0){
            try {
                // A cached interstitial is used when present; the "11" comparison on the back-ad
                // id turns both ad branches off.
                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_moreInfo_back.equalsIgnoreCase("11")) {
                    // Set before showing and cleared again in the dismiss and fail callbacks, so
                    // other code can see an interstitial is being shown.
                    AdsVariabless.needToShow = true;

                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AdsVariabless.needToShow = false;
                            HelperResizer.loadInterstitial(getApplicationContext());
                            // The shared count only grows after an ad has actually been dismissed,
                            // so failed shows do not use up the quota.
                            ++WIFIMASTERHELPER_SplashActivity.ads_CountLeft;
                            finish();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            AdsVariabless.needToShow = false;
                            HelperResizer.loadInterstitial(getApplicationContext());
                            finish();


                        }

                        // The cached ad is cleared once shown so a later screen does not show the
                        // same ad again.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            HelperResizer.interstitialAd = null;
                        }
                    });

                    // Rate limit: while still inside the time window that began at
                    // oneMinAds_TimeLeft, an ad shows only if fewer than ads_CountGap were
                    // dismissed in it; otherwise the activity simply finishes. Once the window has
                    // passed, the count and window start are reset and the ad shows.
                    if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            //displays the ad
                            HelperResizer.interstitialAd.show(this);
                        }else {
                            finish();
                        }
                    } else {
                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                        HelperResizer.interstitialAd.show(this);
                    }

                } else if (!AdsVariabless.fullscreen_moreInfo_back.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                    // Used when there is no cached ad but loading on demand is enabled; the dialog
                    // cannot be cancelled, so the user waits until the load callback dismisses it.
                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_MoreInfoActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");

                    // The dialog appears only when the rate limit would allow the ad to show, so a
                    // press that will end in a plain finish does not flash the loading message.
                    if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                            progressDialog.show();
                        }
                    }else {
                        progressDialog.show();
                    }

                    // Loads a fresh interstitial with the back-specific id and the consent-aware
                    // request from ConsentSDK.
                    InterstitialAd.load(this, AdsVariabless.fullscreen_moreInfo_back, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    ++WIFIMASTERHELPER_SplashActivity.ads_CountLeft;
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
                            // Set only after a successful load, unlike the cached path which sets
                            // it before the load check.
                            AdsVariabless.needToShow = true;

                            // Same rate limit as the cached path, checked again at load time
                            // because time has passed while loading.
                            if (SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    interstitialAd.show(WIFIMASTERHELPER_MoreInfoActivity.this);
                                }else {
                                    finish();
                                }
                            } else {
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                interstitialAd.show(WIFIMASTERHELPER_MoreInfoActivity.this);
                            }


                            // Checked because the dialog may never have been shown when the rate
                            // limit blocked it.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // A failed load still refills the shared cache for the next screen
                            // before leaving.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }
                    });


                } else {
                    HelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }
            }catch (Exception e){
                // Any exception in the ad code still refills the cache and leaves the screen, so
                // back never gets stuck.
                HelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }
        }else {
            finish();
        }

        // Incremented after every branch, including the one that finished at once.
        ++moreInfoFlag;
    }

    /**
     * Registration here is paired with unregisterReceiver in onPause; registering twice without
     * that pairing would stack receivers.
     */
    @Override
    protected void onResume ()
    {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the last battery state is delivered
        // right after registering and the screen fills without waiting for a change.
        IntentFilter intentfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(broadcastreceiver,intentfilter);
    }

    /**
     * Runs on the main thread, so it can write to the views directly.
     */
    BroadcastReceiver broadcastreceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if(action.equals(Intent.ACTION_BATTERY_CHANGED))
            {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);


                // Level divided by scale as a float, then scaled to percent. Example: level 57,
                // scale 100 gives 57.0, shown as "57%" after the int cast drops any fraction.
                float batteryPct = (float) level / scale * 100;

                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                // The platform reports temperature in tenths of a degree Celsius; the default 0 is
                // used when the extra is missing.
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

                tvBatteryPercent.setText((int)batteryPct + "%");
                if (isCharging)
                {
                    tvIsBatteryCharging.setText("True");
                }
                else
                {
                    tvIsBatteryCharging.setText("False");

                }

                // Health codes not listed here leave the previous text in place.
                switch (health)
                {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        tvBatteryHealth.setText("Cold");
                        break;

                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        tvBatteryHealth.setText("Dead");
                        break;

                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        tvBatteryHealth.setText("Good");
                        break;

                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        tvBatteryHealth.setText("Overheat");
                        break;

                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        tvBatteryHealth.setText("Over Voltage");
                        break;

                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        tvBatteryHealth.setText("Unknown");
                        break;

                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        tvBatteryHealth.setText("Unspecified Failure");
                        break;
                }
                BatteryManager mBatteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);

                // computeChargeTimeRemaining exists only from API 28, so on older devices the
                // field keeps its layout text. The milliseconds are split into hours, leftover
                // minutes and leftover seconds. Example: 5,025,000 ms is 1 hour, 83 minus 60 = 23
                // minutes and 5025 minus 4980 = 45 seconds, shown as "01:23:45".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tvTimeRemaining.setText(String.format(Locale.getDefault(),
                            "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(mBatteryManager.computeChargeTimeRemaining()),
                            TimeUnit.MILLISECONDS.toMinutes(mBatteryManager.computeChargeTimeRemaining())
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mBatteryManager.computeChargeTimeRemaining())),
                            TimeUnit.MILLISECONDS.toSeconds(mBatteryManager.computeChargeTimeRemaining())
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mBatteryManager.computeChargeTimeRemaining()))));

                    // Logs the same formatted value, calling computeChargeTimeRemaining again for
                    // each part.
                    Log.d("TAG", "onReceive: " + String.format(Locale.getDefault(),
                            "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(mBatteryManager.computeChargeTimeRemaining()),
                            TimeUnit.MILLISECONDS.toMinutes(mBatteryManager.computeChargeTimeRemaining())
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mBatteryManager.computeChargeTimeRemaining())),
                            TimeUnit.MILLISECONDS.toSeconds(mBatteryManager.computeChargeTimeRemaining())
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mBatteryManager.computeChargeTimeRemaining()))));

                }




                // Dividing by 10f gives one decimal. Example: 312 becomes "31.2℃". Voltage is
                // shown as the raw integer from the extra, with no unit.
                tvBatteryTemp.setText(temperature/10f + "\u2103");
                tvBatteryVoltage.setText(String.valueOf(voltage));
            }
        }
    };

    /**
     * Each call passes a fixed width and height pair for one view; the divider rows all share one
     * size.
     */
    private void resize()
    {
        // Called before any setSize call in this method.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBatteryPercent, 376, 38);
        WIFIMASTERHELPER_HelperResizer.setSize(ivIsBatteryCharging, 353, 40);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBatteryHealth, 277, 40);
        WIFIMASTERHELPER_HelperResizer.setSize(ivTimeRemaining, 309, 39);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBatteryTemp, 401, 38);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBatteryVoltage, 303, 40);
        WIFIMASTERHELPER_HelperResizer.setSize(ivIsBatteryPresent, 338, 38);

        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider10, 900, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider11, 900, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider12, 900, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider13, 900, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider14, 900, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider15, 900, 1);

        WIFIMASTERHELPER_HelperResizer.setSize(ivBack,90,90,true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBackground,950,966);
        WIFIMASTERHELPER_HelperResizer.setSize(topBar,1080,150);


    }

    /**
     * The label views are ImageViews even though their ids say "tv"; each value text view is
     * paired with the label image next to it.
     */
    private void initViews()
    {
        tvBatteryPercent = findViewById(R.id.tv_battery_percent_value);
        ivBatteryPercent = findViewById(R.id.tv_battery_percent_label);

        tvIsBatteryCharging = findViewById(R.id.tv_is_charging_value);
        ivIsBatteryCharging = findViewById(R.id.tv_is_charging_label);

        tvBatteryHealth = findViewById(R.id.tv_battery_health_value);
        ivBatteryHealth = findViewById(R.id.tv_battery_health_label);

        tvTimeRemaining = findViewById(R.id.tv_time_remaining_value);
        ivTimeRemaining = findViewById(R.id.tv_time_remaining_label);

        tvBatteryTemp = findViewById(R.id.tv_battery_temp_value);
        ivBatteryTemp = findViewById(R.id.tv_battery_temp_label);

        tvBatteryVoltage = findViewById(R.id.tv_battery_voltage_value);
        ivBatteryVoltage = findViewById(R.id.tv_battery_voltage_label);

        tvIsBatteryPresent = findViewById(R.id.tv_is_battery_present_value);
        ivIsBatteryPresent = findViewById(R.id.tv_is_battery_present_label);

        ivDivider10 = findViewById(R.id.divider_10);
        ivDivider11 = findViewById(R.id.divider_11);
        ivDivider12 = findViewById(R.id.divider_12);
        ivDivider13 = findViewById(R.id.divider_13);
        ivDivider14 = findViewById(R.id.divider_14);
        ivDivider15 = findViewById(R.id.divider_15);

        ivBack = findViewById(R.id.iv_mia_back);
        topBar = findViewById(R.id.tb_mia_top_bar);
        ivBackground = findViewById(R.id.iv_mia_bg);
    }

    /**
     * Stops battery updates while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(broadcastreceiver);
    }

    /**
     * Asset views must be registered on the NativeAdView before populateNativeAdView reads them
     * back through the getters.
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
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The failure listener only logs, so the ad container stays hidden when no ad arrives.
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_moreInfo)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    // The isLoading check skips an ad that arrives while the loader is still busy.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // only show the ad once the loader has finished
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
     * Required assets (headline, body, call to action) are set unconditionally; the optional ones
     * are handled one by one below.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when an
        // optional asset is missing.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is filled, to bind the ad to this view.
        adView.setNativeAd(nativeAd);
    }
}
