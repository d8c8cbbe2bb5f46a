/*
 * Reads the current Wi-Fi connection from WifiManager on every onResume and writes each field into
 * its own TextView. It turns the frequency into a channel number and, by API level, shows either
 * separate transmit/receive speeds or the single link speed. The binding's native-ad views are
 * looked up and registered with the NativeAdView in onCreate, then one ad is requested. Its
 * container stays GONE until the loader delivers an ad, which populateNativeAdView writes into the
 * registered views through the NativeAdView getters.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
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

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityWiFiDetailsBinding;
import com.ralmerio.potato_lib.ads.AdsVariabless;

/**
 * Shows the connected network's BSSID, channel, IP, link speed, MAC, transmit/receive speed and
 * RSSI, read from WifiManager.getConnectionInfo() each time the screen resumes.
 */
public class WIFIMASTERHELPER_WiFiDetailsActivity extends AppCompatActivity {

    WifimasterhelperActivityWiFiDetailsBinding binding;

    NativeAdView nativeAdView;
    /**
     * The load callback reads adLoader, which is why it is kept as a field rather than a local.
     */
    private AdLoader adLoader;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivityWiFiDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        resize();

        // These assignments must come before initNativeAdvanceAds, which reads nativeAdView to
        // find and register the asset views.
        nativeAdView = binding.nativeLayout.adView;
        frameLayout = binding.nativeLayout.flNativeAds;
        // Hidden unless an ad arrives; onNativeAdLoaded is the only place that shows it.
        frameLayout.setVisibility(View.GONE);
        initNativeAdvanceAds();

        binding.tbWdaTopBar.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        // Reading here rather than in onCreate refreshes the values each time the screen returns
        // to the front, for example after the user changes network.
        super.onResume();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();

        // With no network connected, the values can be placeholders: a frequency that maps to "-"
        // and an IP of 0, which prints as 0.0.0.0.
        binding.tvWdaBssidValue.setText(info.getBSSID());
        binding.tvWdaChNoValue.setText(frequencyToChannel(info.getFrequency()));
        // getIpAddress is the IPv4 address in little-endian order; this prints it dotted.
        binding.tvWdaIpValue.setText(Formatter.formatIpAddress(info.getIpAddress()));
        // getLinkSpeed is already in Mbps, so the unit is appended directly.
        binding.tvWdaLinkSpeedValue.setText(info.getLinkSpeed() + " Mbps");
        binding.tvWdaMacValue.setText(info.getMacAddress());
        binding.tvWdaNetSpeedValue.setText(netSpeed(info));
        // RSSI is a negative dBm value, for example -55 dBm; a value closer to zero means a
        // stronger signal.
        binding.tvWdaRssidValue.setText(info.getRssi() + " dBm");
    }

    /**
     * 2.4 GHz channels are 5 MHz apart from 2412 (channel 1), except 2484, which is channel 14;
     * 5 GHz channels are counted from 5000 MHz, e.g. 5180 → 36. Other values show "-".
     */
    static String frequencyToChannel(int frequency) {
        // Checked first because channel 14 is off the 5 MHz step: (2484 - 2407) / 5 would give 15.
        if (frequency == 2484) return "14";
        // Subtracting 2407 makes 2412 land on channel 1. Likewise 2437 → 30 / 5 = 6, and 2472 →
        // 13.
        if (frequency >= 2412 && frequency < 2484) return String.valueOf((frequency - 2407) / 5);
        // For example, 5500 → 500 / 5 = 100. Integer division drops any remainder.
        if (frequency >= 5000 && frequency < 6000) return String.valueOf((frequency - 5000) / 5);
        // Anything else, including 6 GHz and an unknown frequency, falls through to "-".
        return "-";
    }

    /**
     * The current transmit and receive speeds (Android 10 and later), or the link speed when
     * either is unknown.
     */
    static String netSpeed(WifiInfo info) {
        // The API-level check comes first, so && stops before the Tx/Rx getters, which exist only
        // from Android 10. Each getter returns a negative value when the speed is unknown, which
        // fails the >= 0 test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && info.getTxLinkSpeedMbps() >= 0 && info.getRxLinkSpeedMbps() >= 0) {
            // For example, Tx 433 and Rx 390 give "Tx 433 / Rx 390 Mbps".
            return "Tx " + info.getTxLinkSpeedMbps() + " / Rx " + info.getRxLinkSpeedMbps() + " Mbps";
        }
        // Older versions, or an unknown Tx or Rx, fall back to the single link speed, for example
        // "144 Mbps".
        return info.getLinkSpeed() + " Mbps";
    }

    private void resize() {
        // Runs before the setSize calls that follow.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbWdaTopBar.getRoot(), 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbWdaTopBar.ivBack, 90, 90, true);
    }

    /**
     * Registers each asset view with the NativeAdView before loading. populateNativeAdView later
     * gets them back through the getters.
     */
    private void initNativeAdvanceAds() {
        // Each view is looked up by id inside the NativeAdView, so these ids must exist in that
        // layout. populateNativeAdView casts them to TextView, Button, ImageView and RatingBar, so
        // the views must be of those types.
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
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The ad unit id comes from AdsVariabless. build() assigns adLoader before loadAd below
        // starts the request whose callback reads it.
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_wifiDetail)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The container stays GONE, so the screen works without an ad.
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Shown only once the loader has finished.
                        if (!adLoader.isLoading()) {
                            frameLayout.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        // The request object comes from ConsentSDK.getAdRequest.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The video controller belongs to the ad's media content, which shows in the media view
        // registered in initNativeAdvanceAds.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Missing optional assets are made INVISIBLE rather than GONE, so the layout keeps its
        // shape.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // getStarRating is a Double and is null when the ad has no rating. floatValue converts it
        // for the RatingBar.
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

        // Called after every asset view is filled, so the ad is attached only once its views are
        // ready.
        adView.setNativeAd(nativeAd);
    }
}
