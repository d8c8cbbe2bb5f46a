package com.melvatro.wifihelpermaster.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityPowerSavingCompletionBinding;
import com.ralmerio.potato_lib.ads.AdsVariabless;

/**
 * Opened by the power saving screen's Apply, after it stored "powerSaving". Fills the ring while
 * its four lines light up, then applies the power-saving settings (asking for the write-settings
 * permission first when it is missing) and closes.
 */
public class WIFIMASTERHELPER_PowerSavingCompletion extends AppCompatActivity {

    WifimasterhelperActivityPowerSavingCompletionBinding binding;
    // Set to 1 when the ring is full, so onResume knows the user came back from the settings page.
    int animationDone = 0;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivityPowerSavingCompletionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        resize();
        // Hidden until a native ad arrives.
        binding.nativeLayout.flNativeAds.setVisibility(View.GONE);
        loadNativeAds();

        binding.tbPscaTopBar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tbPscaTopBar.ivHeader.setImageResource(R.drawable.power_saving_top_bar);
        // One line for each setting applySavingSettings changes.
        binding.tvPscaFirst.setText("Lowering screen brightness");
        binding.tvPscaSecond.setText("Shortening screen timeout");
        binding.tvPscaThird.setText("Turning off auto-rotate");
        binding.tvPscaFourth.setText("Turning off auto-sync");

        // Grey full track, shown by the zero-length EVENT_SHOW below.
        binding.dvPscaDecoView.addSeries(new SeriesItem.Builder(Color.parseColor("#E7E7E7"))
                .setRange(0, 100, 100)
                .setLineWidth(20f)
                .setInitialVisibility(false)
                .build());
        SeriesItem fill = new SeriesItem.Builder(Color.parseColor("#30a6a6"))
                .setLineWidth(20f)
                .setRange(0, 100, 0)
                .build();
        fill.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float percentFilled) {
                binding.tvPscaPercent.setText(Float.valueOf(percentFilled).intValue() + "%");
                // Same thresholds as Normal mode (10, 50, 75, 90); a line stays lit once reached.
                if (percentFilled >= 10) light(binding.tvPscaFirst);
                if (percentFilled >= 50) light(binding.tvPscaSecond);
                if (percentFilled >= 75) light(binding.tvPscaThird);
                if (percentFilled >= 90) light(binding.tvPscaFourth);
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
            }
        });
        int fillIndex = binding.dvPscaDecoView.addSeries(fill);
        binding.dvPscaDecoView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(0)
                .setDuration(0)
                .build());
        // Fills the ring to 100 after 1000 ms; then the settings are applied, or the permission
        // page opens.
        binding.dvPscaDecoView.addEvent(new DecoEvent.Builder(100).setIndex(fillIndex).setDelay(1000).setListener(new DecoEvent.ExecuteEventListener() {
            @Override
            public void onEventStart(DecoEvent decoEvent) {
            }

            @Override
            public void onEventEnd(DecoEvent decoEvent) {
                // The user may have left with back while the ring was filling.
                if (isFinishing()) return;
                animationDone = 1;
                checkWriteSettingPermission();
            }
        }).build());
    }

    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbPscaTopBar.ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbPscaTopBar.ivHeader, 256, 39);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbPscaTopBar.getRoot(), 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.dvPscaDecoView, 570, 570, true);
    }

    void light(TextView line) {
        line.setTextColor(Color.parseColor("#30a6a6"));
        line.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_dot, 0, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the write-settings page: apply if it was granted, then leave either way.
        if (animationDone == 1) {
            if (Settings.System.canWrite(this)) {
                applySavingSettings(this, 60, 30000);
            }
            finish();
        }
    }

    public void checkWriteSettingPermission() {
        if (Settings.System.canWrite(this)) {
            applySavingSettings(this, 60, 30000);
            finish();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * The counterpart of Normal mode's enablesAll: brightness (0–255, in manual mode so the system
     * does not override it) and screen timeout (ms) go down, auto-rotate and auto-sync go off.
     * Needs the write-settings permission. Also used by WIFIMASTERHELPER_ApplyingUltra.
     */
    static void applySavingSettings(Context context, int brightness, int screenTimeout) {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
        WIFIMASTERHELPER_NormalModeActivity.setAutoOrientationEnabled(context, false);
        ContentResolver.setMasterSyncAutomatically(false);
    }

    private void loadNativeAds() {
        NativeAdView nativeAdView = binding.nativeLayout.adView;
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(binding.nativeLayout.adHeadline);
        nativeAdView.setBodyView(binding.nativeLayout.adBody);
        nativeAdView.setCallToActionView(binding.nativeLayout.adCallToAction);
        nativeAdView.setIconView(binding.nativeLayout.adIcon);
        nativeAdView.setStarRatingView(binding.nativeLayout.adStars);
        nativeAdView.setAdvertiserView(binding.nativeLayout.adAdvertiser);
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_powerComp)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .forNativeAd(nativeAd -> {
                    if (!adLoader.isLoading()) {
                        binding.nativeLayout.flNativeAds.setVisibility(View.VISIBLE);
                        populateNativeAdView(nativeAd, nativeAdView);
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Missing optional assets are INVISIBLE rather than GONE, so the layout keeps its shape.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
        // Last, so the ad binds to the filled views.
        adView.setNativeAd(nativeAd);
    }
}
