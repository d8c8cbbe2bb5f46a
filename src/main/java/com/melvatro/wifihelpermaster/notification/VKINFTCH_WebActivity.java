/*
 * Opens a URL handed in by an Intent inside a WebView, but only after an ad step that may show a
 * full-screen interstitial, while a native ad loads in parallel into a placeholder frame. onCreate
 * reads the "link" extra and two ad unit ids from the "bdcPref" preferences, then next() starts
 * both ad paths; a 3000 ms Handler delay leads to showAdThenPage(). Each branch of
 * showAdThenPage() leads to loadwebview(link), either directly or from a dismiss, show-failure or
 * load-failure callback. Back presses use a similar chooser that ends in
 * WIFIMASTERHELPER_ExitActivity or finishAffinity(). The static AdsVariabless.needToShow flag and
 * the static HelperResizer.interstitialAd are shared with other screens: the flag is set true
 * before showing and false after a dismissal or show failure.
 */
package com.melvatro.wifihelpermaster.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_ExitActivity;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.ads.AdsVariabless;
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

import java.util.ArrayList;
import java.util.List;

public class VKINFTCH_WebActivity extends AppCompatActivity {

     /**
      * link is the URL passed to loadwebview() once the ad step ends; it stays null when the
      * Intent carries no "link" extra.
      */
     String link, type;
    public  WebView webView;
    /**
     * Static, so every instance shares the same ids; onCreate overwrites both from preferences,
     * and the value "11", the default when a key is absent, makes the interstitial paths skip ad
     * loading.
     */
    public  static String interstitial = "0",nativeAdId="1";
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private FrameLayout flNativeAds;
    /**
     * Kept as a field so the loaded listener can ask the same loader whether more ads are still
     * coming.
     */
    private AdLoader adLoader;
    /**
     * Rebuilt on each showads() call by initProgressDialog(), then hidden by the delayed runnable.
     */
    public  ProgressDialog pd;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    RelativeLayout rl_loadingscreen;
    public NativeAdView nativeAdView;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread;
     * onDestroy clears its queue.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.vkinftch_activity_web);
        getSupportActionBar().hide();
        Log.e("getmetype","web ");
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.e("getmetype","next ");


        Intent intent = getIntent();
        // Both extras stay null if the activity is started without an Intent.
        if (intent != null) {
            link = intent.getStringExtra("link");
            type = getIntent().getStringExtra("type");

        }

        // Marks ads as allowed before any ad path runs; ad callbacks later reset it.
        AdsVariabless.needToShow = true;

        webView = findViewById(R.id.webView1);

        // Overview mode plus a wide viewport scale the page so its full width fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        rl_loadingscreen = findViewById(R.id.rl_loadingscreen);
        // The loading screen covers the WebView until loadwebview() hides it.
        rl_loadingscreen.setVisibility(View.VISIBLE);

        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // Missing keys fall back to "11", which disables the interstitial loading branches.
        interstitial = sharedPreferences.getString("wfull_webnotiff", "11");
        nativeAdId = sharedPreferences.getString("wnat_webnotif", "11");
        flNativeAds = findViewById(R.id.flNativeAds);
        // INVISIBLE rather than GONE keeps the frame's space, so the layout does not shift when a
        // native ad appears.
        flNativeAds.setVisibility(View.INVISIBLE);
        // Starts the delayed interstitial step and the native ad load together.
        next();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 3000 ms runnable so showAdThenPage() cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A "1" under "isFromVpnFinish" restarts the ad flow. The flag is set back to "0" with
            // a synchronous commit() first, so a later resume does not repeat it. Any exception
            // here is swallowed.
            if (getSharedPreferences("bdcPref", Context.MODE_PRIVATE).getString("isFromVpnFinish", "0").equalsIgnoreCase("1")) {
                getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("isFromVpnFinish", "0").commit();
                next();
            }
        } catch (Exception unused) {
        }
    }


    /**
     * Neither call waits for the other: the interstitial step is delayed, while the native load
     * starts at once.
     */
    void next() {
        showads();
        initNativeAdvanceAds();
    }

    private void initNativeAdvanceAds() {
        // Registering each asset view with the NativeAdView must happen before
        // populateNativeAdView(), which reads these views back through the getters and casts them.
        nativeAdView = findViewById(R.id.ad_view);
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
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The loader uses nativeAdId read in onCreate, so a new unit id takes effect only on the
        // next onCreate.
        adLoader = new AdLoader.Builder(this, nativeAdId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failure is only passed to super, so flNativeAds stays invisible and
                        // the page flow is unaffected.
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // To update the ui
                        if (adLoader.isLoading()) {
                            // The AdLoader is still loading ads.
                            // Expect more adLoaded or onAdFailedToLoad callbacks.
                        } else {
                            // The ad is shown only once the loader reports it has finished, which
                            // avoids filling the view while further callbacks are still expected.
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        // The request comes from ConsentSDK.getAdRequest, so consent handling is decided there.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Copies ad assets into the bound views. The casts rely on the layout types: TextView for
     * headline, body and advertiser, Button for call to action, ImageView for icon and RatingBar
     * for stars.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The lifecycle callback only delegates to super at video end; it performs no extra work.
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
        NativeAd.Image icon = nativeAd.getIcon();
        // Optional assets that are null are made INVISIBLE so they keep their space; present ones
        // are set and made VISIBLE again, because the same view may be reused.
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
        // Called last, after every asset is filled, to attach the ad to the view.
        adView.setNativeAd(nativeAd);
    }

    public void showads() {
        initProgressDialog();
        // The 3000 ms delay runs before showAdThenPage() decides which ad path to take. The Handler
        // is created on the main thread, so run() executes there too; onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is hidden before the ad choice so it does not sit over the
                // interstitial or the WebView.
                pd.hide();
                showAdThenPage();
            }
        }, 3000);

    }


    /**
     * Hides the loading screen, installs a WebViewClient that shows a loading dialog, enables
     * JavaScript, then loads the URL. The client must be set before loadUrl so the first page uses
     * it.
     */
    private void loadwebview(String url) {
        rl_loadingscreen.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {

            // Created lazily on the first resource request and kept for the life of this client,
            // so later resource loads reuse the same dialog instead of stacking new ones.
            public ProgressDialog loadingDialog;

            @Override
            public void onLoadResource(WebView view, String url) {
                if (loadingDialog == null) {

                    loadingDialog = new ProgressDialog(VKINFTCH_WebActivity.this);
                    loadingDialog.setMessage("Loading...");
                    loadingDialog.setCancelable(true);
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Closes the dialog when a page finishes. Because the field is not cleared, later
                // page loads in this client do not open a new dialog.
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }




    /**
     * Not cancelable, so the user cannot close it while the delay runs.
     */
    public void initProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setTitle("Showing Ads");
        pd.setMessage("Please wait...");
        pd.setCancelable(false);

    }


    /**
     * Picks an interstitial path and then opens link. If "vk_full_notific" is not "1", the page
     * loads directly. Otherwise it uses the cached HelperResizer.interstitialAd when present,
     * loads a new ad with the interstitial unit, or skips ads when that unit is "11".
     */
    public void showAdThenPage() {
        if (sharedPreferences.getString("vk_full_notific", "0").equalsIgnoreCase("1")) {
            try {
                // The cached ad is used only when it exists and the unit id is not the "11"
                // default.
                if (HelperResizer.interstitialAd != null&&!interstitial.equalsIgnoreCase("11")) {
                    AdsVariabless.needToShow = true;
                    HelperResizer.interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    // After dismissal a new interstitial is requested for later
                                    // screens, then the page opens.
                                    HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                    loadwebview(link);

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                    loadwebview(link);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // The shared cached ad is cleared as soon as it is on screen,
                                    // so no other screen shows the same instance.
                                    HelperResizer.interstitialAd = null;
                                }
                            }
                    );
                    HelperResizer.interstitialAd.show(this);

                } else {
            // No cached ad: a new one is loaded on demand, behind a non-cancelable "Showing
            // Ads..." dialog.
            if (!interstitial.equalsIgnoreCase("11")) {
                AdsVariabless.needToShow = true;
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Showing Ads...");
                progressDialog.show();

                InterstitialAd.load(this, interstitial, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Callbacks are attached before show(), so the dismiss or failure path is
                        // ready when the ad closes.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                        loadwebview(link);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                        loadwebview(link);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                }
                        );
                        AdsVariabless.needToShow = true;
                        interstitialAd.show(VKINFTCH_WebActivity.this);
                        // The dialog is closed only after show() is called, so it covers the gap
                        // between load and display.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }


                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // If loading fails, the page still opens and a background reload is
                        // requested for the next screen.
                        HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                        loadwebview(link);
                    }
                });

            } else {
                // With unit "11" no ad is requested here; the page opens at once after the
                // HelperResizer.loadInterstitial call.
                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                loadwebview(link);
            }


        }






            } catch (Exception e) {
                // Any exception thrown while choosing or showing an ad falls back to requesting a
                // new interstitial and opening the page.
                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                loadwebview(link);
            }


        }else{
            loadwebview(link);
        }

        // Logged after every call, whichever branch ran.
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }

    /**
     * Back handling depends on preferences. With "vk_full_onexitnotifi" set to "1", it shows a
     * cached or newly loaded interstitial and then starts WIFIMASTERHELPER_ExitActivity. With only
     * "vk_notifi_exitin" set to "1", it opens that activity directly. Otherwise finishAffinity()
     * closes this task's activities. super.onBackPressed() is never called, so this activity stays
     * under the exit screen.
     */
    @Override
    public void onBackPressed() {
        if (sharedPreferences.getString("vk_full_onexitnotifi", "0").equalsIgnoreCase("1")) {
            try{
                // Same cached-ad test as showAdThenPage(), but the result is the exit screen
                // instead of the WebView.
                if (HelperResizer.interstitialAd != null&&!interstitial.equalsIgnoreCase("11")) {
                    AdsVariabless.needToShow = true;
                    HelperResizer.interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext(),interstitial);

                                    Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                                    startActivity(i);


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext(),interstitial);

                                    Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clears the shared cached ad once shown, matching the forward
                                    // path.
                                    HelperResizer.interstitialAd = null;
                                }
                            }
                    );
                    HelperResizer.interstitialAd.show(this);

                } else {
                    // A new ad is loaded on exit only when the unit is not "11" and
                    // "bluetooth_ads_loading_all" is also "1"; otherwise the exit screen opens
                    // without an ad.
                    if (!interstitial.equalsIgnoreCase("11")&&sharedPreferences.getString("bluetooth_ads_loading_all", "0").equalsIgnoreCase("1")) {
                        final ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();
                        InterstitialAd.load(this, interstitial, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                                Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                                                startActivity(i);

                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                                Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        }
                                );
                                AdsVariabless.needToShow = true;
                                // needToShow is set again right before show(); the dismiss or
                                // failure callback resets it to false.
                                interstitialAd.show(VKINFTCH_WebActivity.this);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }


                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                                // On load failure the dialog closes first, then the exit screen
                                // opens and a background reload is requested.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                                Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                                startActivity(i);
                            }
                        });


                    } else {
                        HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                        Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                        startActivity(i);

                    }


                }

            }catch (Exception e){
                // Any exception on the exit path still opens the exit screen after requesting a
                // new interstitial.
                HelperResizer.loadInterstitial(getApplicationContext(),interstitial);
                Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
                startActivity(i);
            }
        }else if (sharedPreferences.getString("vk_notifi_exitin", "0").equalsIgnoreCase("1")) {
            Intent i = new Intent(VKINFTCH_WebActivity.this, WIFIMASTERHELPER_ExitActivity.class);
            startActivity(i);
        }else{
            // Without either exit flag, every activity below this one in the same task with the
            // same affinity is finished too, closing the app's stack.
            finishAffinity();
        }


    }


}
