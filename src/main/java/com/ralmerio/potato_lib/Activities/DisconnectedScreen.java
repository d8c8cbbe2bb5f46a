/*
 * An activity that shows the server used by the current OpenVPN profile as a country label and a
 * flag image. It also shows a native ad and two buttons that open network screens looked up by
 * class name. onCreate preloads an interstitial into the interstitialAd field, starts the native
 * ad load and wires the buttons. Both buttons and the back press follow one pattern: show the
 * preloaded interstitial if there is one, otherwise load one on demand, then continue once the ad
 * is dismissed or fails. When the interstitial ad unit string equals "11", ignoring case, these
 * three paths skip the ad and continue at once.
 */
package com.ralmerio.potato_lib.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.Utils.HelperResizer;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.ralmerio.potato_lib.databinding.DisconnectedScreenBinding;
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

public class DisconnectedScreen extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    /**
     * View binding inflated in onCreate; resize() and the profile label/flag code reach views
     * through it, so it must be set before either runs.
     */
    DisconnectedScreenBinding binding;
    private FrameLayout flNativeAds;
    /**
     * Holds the interstitial preloaded by loadInterstitial(). It is set to null once shown, so
     * later taps fall through to the load-on-demand branch.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set in initNativeAdvanceAds(); populateNativeAdView fills it when a native ad arrives.
     */
    public NativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = DisconnectedScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().hide();

        // Starts preloading now so an ad is usually ready by the time a button or back is pressed;
        // the load is asynchronous and this line does not wait.
        loadInterstitial();
        flNativeAds = findViewById(R.id.flNativeAds);
        // INVISIBLE rather than GONE keeps the ad container's space in the layout; it becomes
        // VISIBLE only in onNativeAdLoaded.
        flNativeAds.setVisibility(View.INVISIBLE);
        // Colours come from strings in AdsVariabless; Color.parseColor throws
        // IllegalArgumentException if a string is not a valid colour.
        flNativeAds.setBackgroundColor(Color.parseColor(AdsVariabless.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));
        // Must run after flNativeAds is assigned, because the load callback makes that container
        // visible.
        initNativeAdvanceAds();

        resize();

        if (OpenVPNService.getProfile() != null) {
            // Runs 300 ms later on the thread that created the Handler. It reads the profile again
            // at that moment rather than reusing the earlier check; it may have been cleared by then.
            new Handler().postDelayed(() -> {
                String mUsername = OpenVPNService.getProfile() != null ? OpenVPNService.getProfile().mUsername : null;
                if (mUsername != null && !mUsername.isEmpty()) {
                    String name = Utils.chopToName(mUsername);
                    // Cuts the name at its last '.', e.g. "a_Germany_x.ovpn" becomes
                    // "a_Germany_x". If the name has no '.', lastIndexOf gives -1 and substring
                    // throws.
                    name = name.substring(0, name.lastIndexOf("."));
                    name = name.replace(".opvn", "");
                    // The limit of 3 keeps later underscores in the last field. For example,
                    // "a_Germany_x_y" gives ["a", "Germany", "x_y"], and the label becomes
                    // "Germany". A name with no '_' is a single field, shown whole.
                    String[] parts = name.split("_", 3);
                    if (parts[0] != null) {
                        binding.tvSelectedCountry.setText(parts[parts.length > 1 ? 1 : 0]);
                    }
                }
            }, 300);

            // Unlike the label, the flag is requested immediately using the profile read now;
            // Glide shows ic_earth until the image is loaded.
            Glide.with(this).load(DataManager.getThumb(OpenVPNService.getProfile().mUsername)).placeholder(R.drawable.ic_earth).into(binding.flag);

        }


        // Routes the on-screen back button through onBackPressed so it gets the same
        // ad-then-finish handling as the system back key.
        binding.btnBackset.setOnClickListener(view -> onBackPressed());

        // Three cases: a preloaded ad is shown and the test screen opens after it is dismissed or
        // fails to show; with no preloaded ad, one is loaded and shown on arrival; with the unit
        // "11", the screen opens directly.
        binding.effectNetTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && !AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    // The target is resolved by class name at run time; if that
                                    // class is not in the app, ClassNotFoundException is printed
                                    // and nothing opens.
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                try {
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Drops the reference once the ad is on screen so the same ad
                                // object is not shown twice; loadInterstitial is not called again
                                // here.
                                interstitialAd = null;
                            }
                        });
                        // The next screen is started from the callbacks above, not here, so it
                        // opens only after the ad closes or fails.
                        interstitialAd.show(DisconnectedScreen.this);
                    } else if (!AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                        // The user waits for this load; on success the ad is shown straight away,
                        // and on failure the screen still opens.
                        InterstitialAd.load(DisconnectedScreen.this, AdsVariabless.fullscreen_disconnectionreport, ConsentSDK.getAdRequest(DisconnectedScreen.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd minterstitialAd) {
                                minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        try {
                                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        try {
                                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                // This ad is shown at once and never stored in interstitialAd, so
                                // each later tap loads a new one.
                                minterstitialAd.show(DisconnectedScreen.this);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                try {
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        try {
                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ignore) {
                    // Any exception in the ad handling above, such as a null ad unit string, falls
                    // back to opening the screen without an ad.
                    try {
                        startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity")));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Same three-way ad flow as the net-test button, but the destination is the Wi-Fi
        // information screen.
        binding.effectNetworkInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (interstitialAd != null && !AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                try {
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // As with the other button, the shown ad is dropped so the next
                                // press loads a fresh one on demand.
                                interstitialAd = null;
                            }
                        });
                        interstitialAd.show(DisconnectedScreen.this);
                    } else if (!AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                        InterstitialAd.load(DisconnectedScreen.this, AdsVariabless.fullscreen_disconnectionreport, ConsentSDK.getAdRequest(DisconnectedScreen.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd minterstitialAd) {
                                minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        try {
                                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        try {
                                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                minterstitialAd.show(DisconnectedScreen.this);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                try {
                                    startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            // Reached only when the ad unit is "11"; the screen opens with no ad.
                            startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));

                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ignore) {
                    try {
                        // Fallback for any exception raised while showing or loading the ad.
                        startActivity(new Intent(DisconnectedScreen.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity")));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Sets the fixed view sizes; getheightandwidth is called before the setSize calls, which run
     * in this order.
     */
    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.btnBackset, 90, 90, true);
        HelperResizer.setSize(binding.header, 1080, 150, true);
        HelperResizer.setSize(binding.crBox1, 960, 650, true);
        HelperResizer.setSize(binding.flag, 218, 155, true);
        HelperResizer.setSize(binding.effectNetTest, 450, 230, true);
        HelperResizer.setSize(binding.effectNetworkInformation, 450, 230, true);
   }

    /**
     * Replaces default back handling: super is never called, so the activity closes only through
     * finish(). That happens after the ad is dismissed or fails to show, when an on-demand load
     * fails, directly for unit "11", or on any exception.
     */
    public void onBackPressed() {

        try {
            if (interstitialAd != null && !AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // finish() runs only after the user closes the ad, so the activity stays
                        // under the ad while it is shown.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared so the same ad object is not shown twice, though the activity is
                        // finishing anyway.
                        interstitialAd = null;
                    }
                });
                interstitialAd.show(DisconnectedScreen.this);
            } else if (!AdsVariabless.fullscreen_disconnectionreport.equalsIgnoreCase("11")) {
                // No preloaded ad is available, so back is delayed until this load either shows an
                // ad or fails.
                InterstitialAd.load(this, AdsVariabless.fullscreen_disconnectionreport, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd minterstitialAd) {
                        minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        minterstitialAd.show(DisconnectedScreen.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load must still close the screen, otherwise back would appear
                        // to do nothing.
                        finish();
                    }
                });
            } else {
                finish();

            }
        } catch (Exception ignore) {
            // Any exception still closes the activity, so back always has an effect.
            finish();

        }
    }

    /**
     * Kept as a field so onNativeAdLoaded can ask the loader whether it is still loading.
     */
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    /**
     * Asset views are registered on the NativeAdView before loading so that populateNativeAdView
     * can read them back through getHeadlineView() and the other getters. Each id must exist
     * inside ad_view, or the getter returns null and the later cast-and-set fails.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();

    }

    private void loadNativeAds() {
        // Video native ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // The loader uses the native ad unit, not the interstitial one, and is not skipped by the
        // "11" check. On failure only super is called, so the ad container stays invisible.
        adLoader = new AdLoader.Builder(this, AdsVariabless.native_disconnectionreport).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // The ad is displayed only when the loader reports it is not still loading; an ad
                // that arrives while isLoading() is true is not shown.
                if (adLoader.isLoading()) {
                } else {

                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd, nativeAdView);
                }
            }
        }).build();

        // Uses the same ConsentSDK request as the interstitial loads.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));

    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Registers video lifecycle callbacks; onVideoEnd only defers to the default behaviour.
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        // The call-to-action background uses the same colour string as the ad attribution label
        // set in onCreate.
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon is hidden with INVISIBLE, which keeps its space so the layout around it
        // does not shift.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // getStarRating() returns a Double that may be null; it is unboxed with floatValue() only
        // in the non-null branch.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.getAdvertiser() == null) {
            // A missing advertiser uses GONE, so unlike the icon and stars its space collapses.
            adView.getAdvertiserView().setVisibility(View.GONE);

        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after all assets are filled in, so the view is registered with the ad once its
        // contents are in place.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads only when no ad is held, so it never replaces a preloaded one. A loaded ad is stored
     * for the handlers to show, and a failed load leaves the field null so they load on demand.
     */
    public void loadInterstitial() {
        if (interstitialAd == null) {
            InterstitialAd.load(this, AdsVariabless.fullscreen_disconnectionreport, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd minterstitialAd) {
                    interstitialAd = minterstitialAd;

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            });

        }
    }
}
