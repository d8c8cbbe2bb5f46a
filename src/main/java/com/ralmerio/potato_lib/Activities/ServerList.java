/*
 * Shows a list of server files, with a "Select Fastest Server" entry on top, and returns the
 * chosen file name to the caller in the "result" extra with RESULT_OK. Tapping an entry shows a
 * blocking dialog and resolves the file on a one-shot background thread: a random pick for the top
 * entry, a download for any other. Back on the UI thread it shows an interstitial before
 * finishing. The interstitialAd field is filled by loadInterstitial and used by both the tap
 * handler and onBackPressed. Back presses reach the ad path on every other press, limited further
 * by the static time window and count held in HelperResizer.
 */
package com.ralmerio.potato_lib.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.ralmerio.potato_lib.Adapters.ServerAdapter;
import com.ralmerio.potato_lib.Models.ServerListModel;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.Utils.HelperResizer;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.ralmerio.potato_lib.databinding.ActivityServerListBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerList extends AppCompatActivity {

    /**
     * Filled once in onCreate with one entry per server file, plus the fastest-server entry at
     * index 0, and handed to the adapter.
     */
    private final List<ServerListModel> allServers = new ArrayList<>();
    /**
     * Label of the synthetic first entry; the tap handler compares the tapped file against it to
     * choose a random server instead of downloading one.
     */
    private final String fastString = "Select Fastest Server";
    /**
     * Static, so its parity carries over between openings of this screen; onBackPressed tries an
     * ad only when it is even and increments it afterwards, giving 0 ad, 1 plain finish, 2 ad.
     */
    public static int server_AdFlag = 0;
    public InterstitialAd interstitialAd;
    /**
     * While this is "0", onBackPressed resets server_AdFlag to 0 first, so every back press takes
     * the ad path.
     */
    public static String server_AdFlagOnline = "0";
    private FrameLayout adContainerView;
    AdView adView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;

    /**
     * Requests an ad only when none is held, so calling it while one is cached does nothing. The
     * callbacks fill or clear the field later, so a tap that comes before loading ends finds it
     * null and loads an ad on demand instead.
     */
    public void loadInterstitial() {
        if(interstitialAd==null) {
            InterstitialAd.load(ServerList.this, AdsVariabless.fullscreen_serverlist, ConsentSDK.getAdRequest(this),
                    new InterstitialAdLoadCallback() {


                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is inflated.
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityServerListBinding binding = ActivityServerListBinding.inflate(getLayoutInflater());
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(binding.getRoot());
        // Opens the same "bdcPref" preferences file that VpnSplash reads its retry flag from.
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        loadBanner();
        loadInterstitial();
        // Each file name becomes an entry whose thumbnail comes from DataManager.getThumb.
        for (String file : DataManager.getAllServerFiles()) {
            allServers.add(new ServerListModel(DataManager.getThumb(file), file));
        }
        // Inserted after the loop so the fastest-server entry stays first; its thumbnail is the
        // drawable resource id written as a string.
        allServers.add(0, new ServerListModel(String.valueOf(R.drawable.ic_earth), fastString));

        // Not cancelable, so the user cannot tap another entry while a file is being resolved; it
        // is dismissed on the UI thread once the work ends.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Log.d("Agast2", "onCreate:1 " + allServers.size());

        // The adapter calls back with the tapped entry's file name.
        ServerAdapter adapter = new ServerAdapter(allServers, file -> {
            dialog.show();
            // A new single-thread executor for each tap; the shutdown below lets its thread end
            // after this one task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                String fileName;
                if (file.equals(fastString)) {
                    // For the fastest entry, a random file is chosen from the full server file
                    // list.
                    fileName = DataManager.chooseRandomFile(DataManager.getAllServerFiles(), ServerList.this);
                } else {
                    // Any other entry is downloaded under the name Utils.chopToName derives from
                    // it.
                    fileName = DataManager.downloadFile(file, Utils.chopToName(file), ServerList.this);
                }
                // Dialogs, setResult and finish must run on the main thread, so the result is
                // posted back there.
                runOnUiThread(() -> {
                    // The isFinishing check avoids dismissing a dialog whose window is already
                    // closing.
                    if (!isFinishing()) dialog.dismiss();
                    // An empty name means neither path produced a file; that case is only logged
                    // and the screen stays open.
                    if (!fileName.isEmpty()) {
                        try {
                            // Three paths lead out: show the cached ad, load one now, or finish at
                            // once. Each ends with the same "result" intent.
                            if (interstitialAd != null) {
                                // When the ad unit id equals "11", ignoring case, no ad is shown
                                // and the result is returned immediately.
                                if (!AdsVariabless.fullscreen_serverlist.equalsIgnoreCase("11")) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            //Called when ad is dismissed.
                                            Intent intent = new Intent();
                                            // The caller reads the chosen file from the "result"
                                            // extra.
                                            intent.putExtra("result", fileName);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            //Called when ad fails to show.
                                            Intent intent = new Intent();
                                            intent.putExtra("result", fileName);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown; drop the reference so it is not shown twice.

                                            interstitialAd = null;
                                        }
                                    });
                                    // finish runs in the dismissed or failed callback, not here,
                                    // so the result goes back only after the ad closes.
                                    interstitialAd.show(ServerList.this);
                                } else {

                                    Intent intent = new Intent();
                                    intent.putExtra("result", fileName);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else if (!AdsVariabless.fullscreen_serverlist.equalsIgnoreCase("11")) {
                                // A second dialog covers the wait while an ad is loaded on demand;
                                // both load callbacks dismiss it.
                                ProgressDialog progressDialog = new ProgressDialog(ServerList.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.show();

                                // Milliseconds since the window start in
                                // HelperResizer.oneMinAds_TimeLeft. This path reads the window and
                                // count but never resets them, unlike onBackPressed.
                                long timeSince = SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeLeft;

                                if (timeSince < HelperResizer.oneMinAds_TimeGap) {
                                    if (HelperResizer.ads_CountLeft < HelperResizer.ads_CountGap) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }
                                // This ad is not stored in the field; it is shown as soon as it
                                // loads.
                                InterstitialAd.load(ServerList.this, AdsVariabless.fullscreen_serverlist, ConsentSDK.getAdRequest(ServerList.this),
                                        new InterstitialAdLoadCallback() {

                                            @Override
                                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        //Called when ad is dismissed.
                                                        Intent intent = new Intent();
                                                        intent.putExtra("result", fileName);
                                                        setResult(RESULT_OK, intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                        //Called when ad fails to show.
                                                        Intent intent = new Intent();
                                                        intent.putExtra("result", fileName);
                                                        setResult(RESULT_OK, intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        // Called when ad is shown.

                                                    }
                                                });
                                                // The wait dialog is dismissed right after show is
                                                // called, while the ad covers the screen.
                                                ad.show(ServerList.this);
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                // A failed load still returns the result, so the
                                                // selection is not lost.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }

                                                Intent intent = new Intent();
                                                intent.putExtra("result", fileName);
                                                setResult(RESULT_OK, intent);
                                                finish();

                                            }
                                        });
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("result", fileName);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.putExtra("result", fileName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        Log.e("TAG1234", "onCreate: something went wrong ");
                    }
                });

            });
            // Lets the executor's thread end once the submitted task completes.
            executor.shutdown();
        });


        // The list size is fixed after onCreate.
        binding.serverRecycle.setHasFixedSize(true);
        binding.serverRecycle.setAdapter(adapter);

        binding.btnBackset.setOnClickListener(view -> onBackPressed());

        resize(binding);
    }

    /**
     * Reads the screen metrics first, then sizes the back button at 90 by 90 and the header at
     * 1080 by 150 through HelperResizer.setSize.
     */
    private void resize(ActivityServerListBinding binding) {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.btnBackset, 90, 90, true);
        HelperResizer.setSize(binding.header, 1080, 150, true);
    }

    /**
     * Sends a view click through onBackPressed, so it follows the same ad rules as the system back
     * action.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Closes the screen, showing an interstitial first on even values of server_AdFlag when the
     * unit id is not "11" and the HelperResizer window allows it. Every branch ends in finish,
     * either directly or from an ad callback.
     */
    @Override
    public void onBackPressed() {

        if (server_AdFlagOnline.equalsIgnoreCase("0")) {
            server_AdFlag = 0;
        }

        // Odd values skip the ad entirely and finish.
        if (server_AdFlag % 2 == 0) {
            try {
                if (interstitialAd != null) {
                    if (!AdsVariabless.fullscreen_serverlist.equalsIgnoreCase("11")) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                //Called when ad is dismissed.
                                finish();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                //Called when ad fails to show.
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown; drop the reference so it is not shown twice.

                                interstitialAd = null;
                            }
                        });

                        // Inside the window, an ad shows only while ads_CountLeft is below
                        // ads_CountGap; otherwise the screen just finishes. Once the window has
                        // passed, the count and start time are reset and the ad shows. For
                        // example, with a 60000 ms gap, 30000 ms elapsed and a count equal to the
                        // cap, no ad is shown.
                        long timeSince = SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeLeft;
                        if (timeSince < HelperResizer.oneMinAds_TimeGap) {
                            if (HelperResizer.ads_CountLeft < HelperResizer.ads_CountGap) {
                                interstitialAd.show(this);
                            } else {
                                finish();
                            }
                        } else {
                            HelperResizer.ads_CountLeft = 0;
                            HelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            interstitialAd.show(this);
                        }
                    } else {
                        finish();
                    }
                } else if (!AdsVariabless.fullscreen_serverlist.equalsIgnoreCase("11")) {
                    // No cached ad: show a wait dialog and load one now.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                    long timeSince = SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeLeft;
                    if (timeSince < HelperResizer.oneMinAds_TimeGap) {
                        if (HelperResizer.ads_CountLeft < HelperResizer.ads_CountGap) {
                            progressDialog.show();
                        }
                    } else {
                        progressDialog.show();
                    }
                    InterstitialAd.load(ServerList.this, AdsVariabless.fullscreen_serverlist, ConsentSDK.getAdRequest(ServerList.this),
                            new InterstitialAdLoadCallback() {

                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd ad) {
                                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            //Called when ad is dismissed.
                                            finish();

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            //Called when ad fails to show.
                                            finish();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.

                                        }
                                    });
                                    // The window is checked again after loading, since time has
                                    // passed while the ad loaded.
                                    if (SystemClock.elapsedRealtime() - HelperResizer.oneMinAds_TimeLeft
                                            < HelperResizer.oneMinAds_TimeGap) {
                                        if (HelperResizer.ads_CountLeft < HelperResizer.ads_CountGap) {
                                            ad.show(ServerList.this);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        HelperResizer.ads_CountLeft = 0;
                                        HelperResizer.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        ad.show(ServerList.this);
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
                                    // A failed load still closes the screen.
                                    finish();

                                }
                            });
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
        // Incremented after every branch, so the next press has the opposite parity.
        server_AdFlag++;

    }


    /**
     * Adds an adaptive banner to the container. Removing old views first keeps repeated calls from
     * stacking banners.
     */
    private void loadBanner() {
        // Create a new ad view.
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.removeAllViews();
        adView = new AdView(this);

        adView.setAdUnitId(AdsVariabless.banner_severlist);

        // Add the ad view to your activity layout.
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Reserves the banner's height, converted from dp to pixels, in layADs before the ad
        // arrives.
        findViewById(R.id.layADs).getLayoutParams()
                .height = (int) HelperResizer.convertDpToPixel(adSize.getHeight(), this);
        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }


    /**
     * Computes the banner width in dp as the screen width in pixels divided by density; for
     * example, 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so a fractional width rounds down.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
