/*
 * Builds a settings screen whose auto-connect switch flips a boolean in a private preferences file
 * and redraws its on/off image from that stored value, so the image follows the preference rather
 * than its own state. The other buttons open a policy page in an embedded WebView, send the user
 * to the app's store listing or a share chooser, and close the screen. One native ad is requested
 * in onCreate. Its container stays hidden until the loader delivers an ad, which is then written
 * into the asset views registered before loading.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.databinding.ActivityWifimasterhelperSettingBinding;
import com.melvatro.wifihelpermaster.databinding.SmallNativeAdLayoutBinding;
import com.ralmerio.potato_lib.ads.AdsVariabless;

/**
 * Settings: the auto-connect switch, the privacy policy, rating and sharing the app.
 */
public class WIFIMASTERHELPER_SettingActivity extends AppCompatActivity {

    /**
     * Preferences file and key. The switch state lives only here and is read with a default of
     * false, so a fresh install starts switched off.
     */
    private static final String PREFS = "settingPref";
    private static final String KEY_AUTO_CONNECT = "auto_connect";

    private ActivityWifimasterhelperSettingBinding binding;
    private SharedPreferences preferences;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityWifimasterhelperSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // Opened before showAutoConnect, which reads it to pick the first image.
        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        showAutoConnect();
        binding.autoConnect.setOnClickListener(v -> {
            // Reads the current value and writes its negation, so each tap flips it: false → true
            // → false. apply() updates the in-memory value at once and writes to disk in the
            // background, so the showAutoConnect call right after already sees the new value.
            preferences.edit().putBoolean(KEY_AUTO_CONNECT, !preferences.getBoolean(KEY_AUTO_CONNECT, false)).apply();
            showAutoConnect();
        });

        binding.btnPrivacyPolicy.setOnClickListener(v -> {
            // The page opens inside the WebView instead of handing the link to a browser.
            binding.privacyWebview.setWebViewClient(new WebViewClient());
            // The WebView stays hidden until the first tap, and each tap reloads the page.
            binding.privacyWebview.setVisibility(View.VISIBLE);
            binding.privacyWebview.loadUrl(getString(R.string.privacy_link));
        });

        binding.btnRateApp.setOnClickListener(v -> {
            try {
                // Tries the store app's market scheme first. If no installed app handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // listing as a web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        binding.btnShareApp.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The shared text is the listing address built from this package's name.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));
        });

        // onBackPressed is overridden below to only finish the activity.
        binding.back.setOnClickListener(v -> onBackPressed());

        // Hidden so the ad area takes no space unless an ad arrives. The load callback is the only
        // place that makes it visible.
        binding.nativeLayout.flNativeAds.setVisibility(View.GONE);
        initNativeAdvanceAds();

        // Runs before the setSize calls that follow, as in every activity here.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.hmScTopbar, 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.back, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.autoConnect, 150, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.btnPrivacyPolicy, 980, 170, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.btnRateApp, 980, 170, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.btnShareApp, 980, 170, true);
    }

    /**
     * Called at start and after each toggle. Both paths read the same key with the same false
     * default, so the image and the stored value agree.
     */
    private void showAutoConnect() {
        binding.autoConnect.setImageResource(preferences.getBoolean(KEY_AUTO_CONNECT, false) ? R.drawable.on : R.drawable.off);
    }

    private void initNativeAdvanceAds() {
        // The asset views are registered on the NativeAdView before any ad is loaded, so the ad
        // knows which view shows which asset.
        SmallNativeAdLayoutBinding ad = binding.nativeLayout;
        ad.adView.setHeadlineView(ad.adHeadline);
        ad.adView.setBodyView(ad.adBody);
        ad.adView.setCallToActionView(ad.adCallToAction);
        ad.adView.setIconView(ad.adIcon);
        ad.adView.setStarRatingView(ad.adStars);
        ad.adView.setAdvertiserView(ad.adAdvertiser);

        // Video assets start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The ad unit id comes from AdsVariabless. The load callback reads adLoader through this
        // field, which build() sets before loadAd starts the request.
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_setting)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves the container GONE, so the screen still works
                        // without an ad.
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(nativeAd -> {
                    // The ad is shown only when the loader reports it is no longer loading.
                    if (!adLoader.isLoading()) {
                        ad.flNativeAds.setVisibility(View.VISIBLE);
                        populateNativeAdView(nativeAd, ad.adView);
                    }
                })
                .build();
        // The request object comes from ConsentSDK.getAdRequest.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Fills the asset views through the binding and hands the ad to the NativeAdView last, after
     * every asset is set.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        SmallNativeAdLayoutBinding ad = binding.nativeLayout;
        ad.adHeadline.setText(nativeAd.getHeadline());
        ad.adBody.setText(nativeAd.getBody());
        ad.adCallToAction.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // A null optional asset is made INVISIBLE, not GONE, so the ad row keeps its layout. Each
        // branch sets visibility explicitly either way.
        if (icon == null) {
            ad.adIcon.setVisibility(View.INVISIBLE);
        } else {
            ad.adIcon.setImageDrawable(icon.getDrawable());
            ad.adIcon.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            ad.adStars.setVisibility(View.INVISIBLE);
        } else {
            // getStarRating returns a Double, and floatValue converts it for the RatingBar.
            ad.adStars.setRating(nativeAd.getStarRating().floatValue());
            ad.adStars.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            ad.adAdvertiser.setVisibility(View.INVISIBLE);
        } else {
            ad.adAdvertiser.setText(nativeAd.getAdvertiser());
            ad.adAdvertiser.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, with no extra handling.
        finish();
    }
}
