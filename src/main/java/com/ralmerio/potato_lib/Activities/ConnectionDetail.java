/*
 * Shows a detail screen for the current VPN connection, with its elapsed time, download and upload
 * figures, the profile's country and flag, a native ad and two tiles that open other screens.
 * onCreate builds the views, starts preloading an interstitial, requests the native ad, and fills
 * in the country and flag when a VPN profile exists. While the activity is resumed, a local
 * broadcast receiver for "connectionState" passes duration and byte counts to
 * updateConnectionStatus. Both tiles and the back action use one interstitial field: a preloaded
 * ad is shown and then cleared, otherwise an ad is loaded on demand. Navigation or finish happens
 * after the ad is dismissed or fails, or at once when the ad id is "11".
 */
package com.ralmerio.potato_lib.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.Utils.HelperResizer;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.ralmerio.potato_lib.databinding.ActivityConnectionDetailBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose ad state lives in fields, so the tile listeners and onBackPressed see the same
 * interstitialAd reference.
 */
public class ConnectionDetail extends AppCompatActivity {
    /**
     * Bound in initNativeAdvanceAds to the layout's ad view, then filled by populateNativeAdView
     * once an ad arrives.
     */
    public NativeAdView nativeAdView;
    /**
     * Set only by loadInterstitial's load callback and cleared in onAdShowedFullScreenContent, so
     * a preloaded ad is shown at most once. Later taps take the on-demand load path instead.
     */
    public InterstitialAd interstitialAd;
    /**
     * Kept as a field so the native-ad callback can ask it whether loading is still in progress.
     */
    private AdLoader adLoader;
    /**
     * Frame around the native ad, made visible only when an ad is actually displayed.
     */
    private FrameLayout flNativeAds;
    /**
     * Preferences file "bdcPref" and its editor are opened in onCreate.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private ActivityConnectionDetailBinding binding;
    /**
     * Handles each "connectionState" broadcast in two separate try blocks, so an exception while
     * handling the state string does not stop the timing and traffic figures from updating.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The "state" extra may be null and is passed to checkStatus as is.
                String status = intent.getStringExtra("state");
                checkStatus(status);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");
                // Missing extras get display defaults. A broadcast with no duration shows
                // "00:00:00", and with no byte figures each label shows "Download" or "Upload"
                // followed by a blank line.
                if (duration == null)
                    duration = "00:00:00";
                // Defaulted to "0" and passed along, but updateConnectionStatus does not show this
                // value.
                if (lastPacketReceive == null)
                    lastPacketReceive = "0";
                if (byteIn == null)
                    byteIn = " ";
                if (byteOut == null)
                    byteOut = " ";
                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied before the content view is set, so the layout is measured
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityConnectionDetailBinding.inflate(getLayoutInflater());
        // Hides the theme's action bar, since the layout supplies its own header and back button.
        getSupportActionBar().hide();
        setContentView(binding.getRoot());

        // Starts loading the interstitial early, so one may be ready by the time the user taps a
        // tile or goes back.
        loadInterstitial();
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        flNativeAds = findViewById(R.id.flNativeAds);
        // INVISIBLE rather than GONE, so the ad area keeps its space and the layout does not shift
        // when the ad appears.
        flNativeAds.setVisibility(View.INVISIBLE);
        // Ad colours come from AdsVariabless as strings. Color.parseColor throws
        // IllegalArgumentException if a string is not a valid colour, which would end onCreate.
        flNativeAds.setBackgroundColor(Color.parseColor(AdsVariabless.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));
        // Must run after setContentView, because it looks up the ad asset views in the inflated
        // layout.
        initNativeAdvanceAds();
        // The country label and flag keep their layout defaults when no VPN profile is active.
        if (OpenVPNService.getProfile() != null) {
            Handler handler = new Handler();
            // Runs 300 ms later on the main thread, reading the profile again at that point; it
            // may have been cleared by then.
            handler.postDelayed(() -> {
                String username = OpenVPNService.getProfile() != null ? OpenVPNService.getProfile().mUsername : null;

                if (username != null && !username.isEmpty()) {
                    // After chopToName, the text is cut at its last '.' and any ".opvn" left in it
                    // is removed. For example, "a_Germany.ovpn" becomes "a_Germany".
                    username = Utils.chopToName(username);
                    username = username.substring(0, username.lastIndexOf("."));
                    username = username.replace(".opvn", "");
                    // The limit of 3 keeps any further underscores in the last segment. For
                    // example, "a_Germany_x_y" gives ["a", "Germany", "x_y"], and segment 1 is
                    // shown as the country. A name with no '_' yields a single segment, shown
                    // whole.
                    String[] segments = username.split("_", 3);
                    if (segments[0] != null) {
                        binding.tvSelectedCountry.setText(segments[segments.length > 1 ? 1 : 0]);
                    }
                }
            }, 300);

            // Loads at once, unlike the delayed country text. The thumbnail is looked up from the
            // same username, and ic_earth is shown until Glide delivers the image.
            Glide.with(this)
                    .load(DataManager.getThumb(OpenVPNService.getProfile().mUsername)).placeholder(R.drawable.ic_earth)
                    .into(binding.flag);

        }


        // The header back button goes through onBackPressed, so it takes the same
        // interstitial-then-finish path as the system back key.
        binding.btnBackset.setOnClickListener(view -> onBackPressed());

        // The network-test tile opens a screen resolved by class name at run time. There are three
        // paths: show the preloaded interstitial, load one on demand, or open directly when the ad
        // id is "11".
        binding.effectNetTest.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            // Uses the ad preloaded in onCreate. The next screen opens after the
                            // ad is dismissed or fails to show.
                            if (interstitialAd != null && !AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        try {
                                            // Class.forName resolves the target at run time. If
                                            // the class is not present, the ClassNotFoundException
                                            // is only printed and no screen opens.
                                            startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        try {
                                            startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared as soon as the ad shows, so a second tap cannot
                                        // reuse an ad that has already been displayed.
                                        interstitialAd = null;
                                    }
                                });
                                interstitialAd.show(ConnectionDetail.this);
                            } else {


                                // No preloaded ad is held, so a fresh one is requested now. The
                                // tap has no visible effect until that load succeeds or fails.
                                if (!AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {

                                    InterstitialAd.load(ConnectionDetail.this, AdsVariabless.fullscreen_connectionreport, ConsentSDK.getAdRequest(ConnectionDetail.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    try {
                                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                                    } catch (ClassNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    try {
                                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                                    } catch (ClassNotFoundException e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                // Left empty because this ad lives only in the
                                                // callback's local variable and is never stored in
                                                // the field.
                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });
                                            minterstitialAd.show(ConnectionDetail.this);
                                        }

                                        // A failed load still opens the target, so the tile never
                                        // stays dead because of ads.
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            try {
                                                startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // With the ad id set to "11", the target opens straight away
                                    // without any ad request.
                                    try {
                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            try {
                                startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                            } catch (ClassNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
        );

        // Same three-path structure as the network-test tile, but it opens the Wi-Fi information
        // screen. Because both tiles share the interstitialAd field, whichever is tapped first
        // uses the preloaded ad.
        binding.effectNetworkInformation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // Only an ad loaded by loadInterstitial in onCreate reaches this
                            // branch. Once either tile or back has shown it, the field stays null.
                            if (interstitialAd != null && !AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        try {
                                            startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        try {
                                            startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing here also affects the other tile and
                                        // onBackPressed, which then load ads on demand.
                                        interstitialAd = null;
                                    }
                                });
                                interstitialAd.show(ConnectionDetail.this);
                            } else {


                                if (!AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {

                                    InterstitialAd.load(ConnectionDetail.this, AdsVariabless.fullscreen_connectionreport, ConsentSDK.getAdRequest(ConnectionDetail.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    try {
                                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                                    } catch (ClassNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    try {
                                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                                    } catch (ClassNotFoundException e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });
                                            // This on-demand ad is shown at once and not kept.
                                            // Each later tap without a preloaded ad starts a new
                                            // request.
                                            minterstitialAd.show(ConnectionDetail.this);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            try {
                                                startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // Ads are off for this screen, so the target opens directly.
                                    try {
                                        startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            try {
                                startActivity(new Intent(ConnectionDetail.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                            } catch (ClassNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
        );
        // Runs after all views exist, so every binding field given to setSize has been inflated.
        resize();

    }

    /**
     * Scales the header, back button, flag, traffic boxes and tiles with HelperResizer.
     * getheightandwidth must come first, because setSize relies on the screen measurements it
     * records. The number pairs are width and height in the helper's units, with the header at
     * 1080 by 150.
     */
    private void resize() {

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.btnBackset, 90, 90, true);

        HelperResizer.setSize(binding.header, 1080, 150, true);

        HelperResizer.setSize(binding.crBox1, 960, 650, true);

        HelperResizer.setSize(binding.flag, 218, 155, true);

        HelperResizer.setSize(binding.downlaodContainer, 367, 163, true);

        HelperResizer.setSize(binding.uploadContainer, 367, 163, true);

        HelperResizer.setSize(binding.icDownload, 90, 111, true);

        HelperResizer.setSize(binding.icUpload, 90, 111, true);
        HelperResizer.setSize(binding.effectNetTest, 450, 230, true);
        HelperResizer.setSize(binding.effectNetworkInformation, 450, 230, true);
    }

    @Override
    protected void onResume() {
        // Registering in onResume and unregistering in onPause limits updates to while the screen
        // is in the foreground. The two calls must stay paired so the receiver is never registered
        // twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();

    }

    /**
     * Each figure is shown under its label on a second line. For example, byteIn "1.2 MB" displays
     * as "Download" over "1.2 MB". The duration string is shown as received.
     */
    public void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn, String byteOut) {

        binding.downloadSpeed.setText("Download\n" + byteIn);
        binding.uploadSpeed.setText("Upload\n" + byteOut);
        binding.reportTime.setText(duration);
    }

    private void checkStatus(String status) {
    }


    /**
     * Closes the screen at once, skipping the interstitial path that onBackPressed uses.
     */
    public void onBack(View view) {

        finish();
    }

    /**
     * Does not call super. The activity finishes only through finish() calls reached on every
     * branch: after the ad is dismissed or fails, after a failed load, when the ad id is "11", or
     * on an exception.
     */
    @Override
    public void onBackPressed() {
        try {

            // An ad unit id of "11" means the interstitial is switched off
            if (interstitialAd != null && !AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {
                // The screen finishes only after the ad closes, so the ad is shown over this
                // activity rather than over the previous one.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ConnectionDetail.this.finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        ConnectionDetail.this.finish();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing here means that if the ad is dismissed without finishing, a
                        // later back press or tile tap will load a new ad.
                        interstitialAd = null;
                    }
                });
                interstitialAd.show(ConnectionDetail.this);
            } else {


                // While this on-demand load is pending the screen stays open, and each further
                // back press starts another load.
                if (!AdsVariabless.fullscreen_connectionreport.equalsIgnoreCase("11")) {

                    InterstitialAd.load(ConnectionDetail.this, AdsVariabless.fullscreen_connectionreport, ConsentSDK.getAdRequest(ConnectionDetail.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd minterstitialAd) {
                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ConnectionDetail.this.finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    ConnectionDetail.this.finish();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                            minterstitialAd.show(ConnectionDetail.this);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load still closes the screen, so the back action always
                            // completes.
                            ConnectionDetail.this.finish();

                        }
                    });
                } else {
                    ConnectionDetail.this.finish();
                }
            }
        } catch (Exception e) {
            // Any exception while setting up or showing the ad still closes the screen.
            finish();
        }
    }


    /**
     * Registers each asset view with the NativeAdView so the ad SDK knows which views hold the
     * headline, body, button, icon, rating and advertiser. populateNativeAdView later casts these
     * views, so the layout must declare them as TextView, Button, ImageView, RatingBar and
     * TextView.
     */
    private void initNativeAdvanceAds() {

        nativeAdView = findViewById(R.id.ad_view);

        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();


    }

    /**
     * Builds an AdLoader for the native_connectionreport ad id, with video set to start unmuted,
     * and sends a request built by ConsentSDK. The result arrives later in the callbacks below.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // set ads listener and Builds AdLoader.
        adLoader = new AdLoader.Builder(this, AdsVariabless.native_connectionreport)
                .withAdListener(new AdListener() {
                    // On failure the frame stays INVISIBLE, so the reserved space is left empty.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        if (adLoader.isLoading()) {
                        } else {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);

                        }
                    }

                })
                .build();
        // Starts loading the Google Mobile Ads SDK ads.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Copies the ad's text, colours, icon, rating and advertiser into the registered views, then
     * attaches the ad. It relies on initNativeAdvanceAds having registered every asset view, or
     * the getters return null and the casts fail.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Get the video controller from the native ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // Set a lifecycle callback
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));

        // Get the icon and star rating assets.
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon or rating becomes INVISIBLE, which keeps its space. A missing advertiser
        // becomes GONE, which collapses its space.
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
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests an interstitial only when none is held, and stores it when the load succeeds. The
     * load is asynchronous: a tap before it completes still finds the field null and takes the
     * on-demand path.
     */
    public void loadInterstitial() {
        if (interstitialAd == null) {
            InterstitialAd.load(this, AdsVariabless.fullscreen_connectionreport, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd minterstitialAd) {
                    interstitialAd = minterstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // A failed load leaves the field null. Nothing retries here, so the tiles and
                    // back action fall back to loading on demand.
                    interstitialAd = null;
                }
            });
        }
    }


}
