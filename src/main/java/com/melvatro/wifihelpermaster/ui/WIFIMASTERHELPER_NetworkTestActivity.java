/*
 * Measures the connection by downloading one file over HTTP and timing it. It then ranks the speed
 * into a 360P, 720P, 1080p or 4K video tier and marks that tier's dot and connector lines. When
 * the connection check in onCreate passes, downloadInfo queues the request on OkHttp's background
 * threads, computes kilobytes per second there and posts the tier update to the UI thread. Each
 * tier branch then starts the ping runnable on a new thread, which times one ping process and
 * posts setPingResult to rate the connection for games. A native ad goes into a frame that stays
 * hidden until an ad arrives, and a new ad is loaded again once the speed result shows.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.melvatro.wifihelpermaster.R;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen state lives in instance fields. startTime, endTime and fileSize are written and read only
 * on the OkHttp callback thread. timeofping is written on the ping thread and read on the UI
 * thread.
 */
public class WIFIMASTERHELPER_NetworkTestActivity extends AppCompatActivity {

    private static final String TAG = "";
    /**
     * One client for this screen; enqueue runs the download on OkHttp's own threads, so onCreate
     * returns without waiting for it.
     */
    private final OkHttpClient nclient = new OkHttpClient();
    private long startTime;
    private long endTime;
    private long fileSize;
    private TextView mConnected, mSpeed, textView, tv_game_content, tv_video_content;
    private ImageView iv_360, iv_720, iv_1080, iv_4k;
    private View line_720, line_1080, line_4k;
    /**
     * Speed thresholds in kilobytes per second, checked in ascending order so each value is the
     * inclusive upper bound of its tier: up to 320 is 360P, up to 620 is 720P, up to 2000 is
     * 1080p, and anything above is 4K.
     */
    private int POOR_BANDWIDTH = 320;
    private int AVERAGE_BANDWIDTH = 620;
    private int GOOD_BANDWIDTH = 2000;
    /**
     * Ping thresholds in milliseconds. setPingResult checks them from GOOD_PING upward, so a lower
     * time gets a better rating even though the declarations run from poor down to good.
     */
    private int POOR_PING = 150;
    private int AVERAGE_PING = 100;
    private int GOOD_PING = 50;
    SwipeRefreshLayout swipeRefreshLayout;
    Context context;
    /**
     * Last measured ping time in milliseconds, set by the ping runnable on its own thread and read
     * by setPingResult after the runnable posts to the UI thread.
     */
    long timeofping;
    ImageView network_scan_gif;
    boolean userDataMustDelete = false;
    /**
     * Static counter that onBackPressed resets and increments; nothing in this class reads it.
     */
    public static int networkFlag;




    /**
     * Times one ping and hands the result to the UI. It blocks while the process runs, so each
     * speed result branch starts it on a new Thread rather than running it on the UI thread.
     */
    public Runnable ping = new Runnable() {
        @Override
        public void run() {
            Runtime runtime = Runtime.getRuntime();
            try {
                // Timestamps are reduced modulo 100000 so that start and end fall in the same 0 to
                // 99999 window; the branch below undoes a wrap past the window's end.
                long startMs = System.currentTimeMillis() % 100000;

                // The device's ping in Android's root folder (/system), to the host that the
                // "ping.host" property names (8.8.8.8 unless a run points it elsewhere).
                Process ipProcess = runtime.exec(Environment.getRootDirectory() + "/bin/ping -c 1 " + System.getProperty("ping.host", "8.8.8.8"));
                // waitFor blocks until the process exits. Its exit code is not read, so the
                // measured span is the whole run of the process, including its start-up.
                ipProcess.waitFor();
                long endMs = System.currentTimeMillis() % 100000;

                // elapsed time, handling wrap-around of the 100000 ms window
                if (endMs <= startMs) {
                    // Example: a start of 99950 and an end of 30 give (100000 - 99950) + 30 = 80
                    // ms.
                    timeofping = (100000 - startMs) + endMs;
                }else {
                    timeofping = endMs - startMs;
                }

            } catch (IOException e) {
                // A ping that could not run has no time: nothing is reported, rather than 0 ms.
                e.printStackTrace();
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }


            // Views may only be changed on the main thread, so the result is posted there.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            setPingResult(timeofping);
                        }
                    });
        }
    };

    private FrameLayout flNativeAds;
    public NativeAdView nativeAdView;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    ConstraintLayout constraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_network_test);
        getSupportActionBar().hide();

        context = this;

        flNativeAds = findViewById(R.id.flNativeAds);
        // The ad frame starts hidden and takes no space; onNativeAdLoaded makes it visible only
        // once an ad has arrived.
        flNativeAds.setVisibility(View.GONE);

        initNativeAdvanceAds();

        mConnected = findViewById(R.id.txtConnect);
        swipeRefreshLayout=findViewById(R.id.swiperefresh);
        constraintLayout=findViewById(R.id.netwoek_scan_layout);


        mSpeed = findViewById(R.id.tv_speed);
        tv_video_content = findViewById(R.id.tv_video_content);
        iv_360 = findViewById(R.id.iv_360);
        iv_720 = findViewById(R.id.iv_720);
        iv_1080 = findViewById(R.id.iv_1080);
        iv_4k = findViewById(R.id.iv_4k);
        line_720 = findViewById(R.id.line_720);
        line_1080 = findViewById(R.id.line_1080);
        line_4k = findViewById(R.id.line_4k);

        textView = findViewById(R.id.tv_router);
        tv_game_content = findViewById(R.id.tv_game_content);

        network_scan_gif=findViewById(R.id.network_scan_gif);
        Glide.with(this).asGif().load(R.drawable.network_design_gif).into(network_scan_gif);
        // The scan animation layout covers the results while the test runs. Only a successful
        // download hides it, so on failure or with no network it stays on screen.
        constraintLayout.setVisibility(View.VISIBLE);

        // The download test starts only with an active connection. Otherwise the user sees a
        // cancellable dialog and the same message in the status text, and neither speed nor ping
        // is measured.
        if (isConnected(this)) {

            // Shown in the success colour until a speed result replaces it in black, or a failed
            // download replaces it with an error in the error colour.
            mConnected.setText("Connected");
            mConnected.setTextColor(getResources().getColor(R.color.success));

            downloadInfo();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage("No active internet,\n Please connect to mobile network or WiFI")
                    .setCancelable(true)
                    .create()
                    .show();
            mConnected.setText("No active internet,\n Please connect to mobile network or WiFI");
            mConnected.setTextColor(getResources().getColor(R.color.error));
        }


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A refresh reruns the whole test by finishing this instance and starting a fresh one of
        // the same activity. overridePendingTransition(0, 0) around both calls suppresses the exit
        // and enter animations, so the restart shows no transition.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final Intent intent = new Intent(WIFIMASTERHELPER_NetworkTestActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Clears the spinner on this instance's layout, which is closing; the new instance
                // builds its own layout and starts its own test.
                swipeRefreshLayout.setRefreshing(false);


            }
        });

        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.net_text),540,114,true);

        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.network_scan_gif),700,700,true);

        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_top),1080,150,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.img_top),1080,150,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_back),90,90,true);

        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.network_scan_back),90,90,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_game_bg),950,600,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_game_icon),130,130,true);

        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_video_bg),939,504,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.vide_p_bg),840,170,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_video_icon),130,130,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_360),79,79,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_720),90,5,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_720),79,79,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_1080),90,5,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_1080),79,79,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_4k),90,5,true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_4k),79,79,true);



    }

    /**
     * Downloads the test file once and turns its size and elapsed time into a speed tier. Every
     * callback runs on an OkHttp background thread, so each view change is posted with
     * runOnUiThread.
     */
    private void downloadInfo() {
        Log.d(TAG, "downloadInfo: iN downloadInfo");
        Request request = new Request.Builder()
                .url("https://speedtest.example/Videos/Defscape.zip")
                .build();
        // The clock starts before enqueue, so the timing includes queueing, connection setup and
        // response headers as well as the body transfer.
        startTime = System.currentTimeMillis();
        nclient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "downloadInfo: iN failure");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnected.setText("Device connected to internet/ Router but no Internet detected");
                        mConnected.setTextColor(getResources().getColor(R.color.error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "downloadInfo: iN success");
                // A non-success status is closed and reported as a failure.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                Headers responseHeaders = response.headers();
                // Logs every response header at debug level, one line each.
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    Log.d(TAG, responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }

                // The whole body is read into memory in 1024-byte chunks, and only the total byte
                // count in fileSize is kept. The stream is closed in finally even when a read
                // throws.
                InputStream input = response.body().byteStream();

                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int nRead;
                    byte[] data = new byte[1024];
                    while ((nRead = input.read(data)) != -1) {
                        buffer.write(data, 0, nRead);
                    }

                    buffer.toByteArray();

                    fileSize = buffer.size();
                } finally {
                    input.close();
                }

                // The clock stops only after the last byte is read, so the span covers the
                // complete transfer.
                endTime = System.currentTimeMillis();

                // Elapsed milliseconds as a double, so the divisions below keep their fractions.
                final double timeTaken = Math.floor(endTime - startTime);

                // Kilobytes downloaded per second. 1048576 bytes in 2000 ms give 1024 / 2 = 512,
                // which falls in the 720P tier and shows as 512 / 1024 = 0.5 MB/s.
                double speedKbps = (fileSize / 1024.0) / (timeTaken / 1000);
                // Math.round of a double returns a long, stored here as a float. A zero elapsed
                // time makes speedKbps infinite, which rounds to Long.MAX_VALUE and lands in the
                // 4K branch. Zero bytes in zero time gives NaN, which rounds to 0 and lands in the
                // 360P branch.
                float kilobytePerSec = Math.round(speedKbps);
                // Converts the rounded kilobytes to megabytes for display. df keeps at most two
                // decimals, so 512 KB/s shows as 0.5 and 1000 KB/s (0.9765625) shows as 0.98.
                final float megaBytesPerec = Math.round(speedKbps) / 1024f;
                // Bytes per millisecond, used only in the log line below.
                double downloadSpeed = Math.round(fileSize / timeTaken);

                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);

                Log.d(TAG, "Time taken in secs: " + (timeTaken % 1000));
                Log.d(TAG, "Kb per sec: " + kilobytePerSec);
                Log.d(TAG, "Download Speed: " + downloadSpeed);
                Log.d(TAG, "File size in kb: " + fileSize);

                WIFIMASTERHELPER_HelperResizer.cnthomesowingads=0;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdsVariabless.homeFlag=0;
                        // Tiers are checked from the lowest upward, so each branch covers speeds
                        // above the previous threshold up to its own. The checks compare the
                        // rounded kilobytePerSec, not the megabyte value shown.
                        if (kilobytePerSec <= POOR_BANDWIDTH) {
                            mConnected.setText("Connected");
                            mSpeed.setText("Network speed is " + df.format(megaBytesPerec) + "MB/s");
                            tv_video_content.setText("According to your speed,We recommend 360P Videos");
                            mConnected.setTextColor(getResources().getColor(R.color.black));
                            mSpeed.setTextColor(getResources().getColor(R.color.black));
                            // The lowest tier marks only the 360P dot; the other dots and lines
                            // keep their layout drawables.
                            iv_360.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_press));
                            // Each tier branch ends the same way: start the ping on a new thread,
                            // hide the ad frame, load a fresh native ad into it, and hide the scan
                            // layout to reveal the results.
                            new Thread(ping).start();
                            flNativeAds.setVisibility(View.GONE);
                            initNativeAdvanceAds();
                            constraintLayout.setVisibility(View.GONE);

                        } else if (kilobytePerSec <= AVERAGE_BANDWIDTH) {
                            mConnected.setText("Connected");
                            mSpeed.setText("Network speed is " + df.format(megaBytesPerec) + "MB/s");
                            tv_video_content.setText("According to your speed,We recommend 720P Videos");
                            mConnected.setTextColor(getResources().getColor(R.color.black));
                            mSpeed.setTextColor(getResources().getColor(R.color.black));
                            // Higher tiers switch every connector line and dot below them to the
                            // line_unpress and dot_unpress drawables, then set the reached tier's
                            // dot to dot_press.
                            line_720.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            iv_360.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_720.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_press));
                            new Thread(ping).start();
                            flNativeAds.setVisibility(View.GONE);
                            initNativeAdvanceAds();
                            constraintLayout.setVisibility(View.GONE);


                        } else if (kilobytePerSec <= GOOD_BANDWIDTH) {
                            mConnected.setText("Connected");
                            mSpeed.setText("Network speed is " + df.format(megaBytesPerec) + "MB/s");
                            tv_video_content.setText("According to your speed,We recommend 1080p Videos");
                            mConnected.setTextColor(getResources().getColor(R.color.black));
                            mSpeed.setTextColor(getResources().getColor(R.color.black));
                            line_720.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            line_1080.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            iv_360.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_720.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_1080.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_press));
                            new Thread(ping).start();
                            flNativeAds.setVisibility(View.GONE);
                            initNativeAdvanceAds();
                            constraintLayout.setVisibility(View.GONE);


                        } else if (kilobytePerSec >= GOOD_BANDWIDTH) {
                            mConnected.setText("Connected");
                            mSpeed.setText("Network speed is " + df.format(megaBytesPerec) + "MB/s");
                            tv_video_content.setText("According to your speed,We recommend 4KP Videos");
                            mConnected.setTextColor(getResources().getColor(R.color.black));
                            mSpeed.setTextColor(getResources().getColor(R.color.black));
                            line_720.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            line_1080.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            line_4k.setBackground(getDrawable(R.drawable.network_test_line_unpress));
                            iv_360.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_720.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_1080.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_unpress));
                            iv_4k.setImageDrawable(getResources().getDrawable(R.drawable.network_test_dot_press));
                            new Thread(ping).start();
                            flNativeAds.setVisibility(View.GONE);
                            initNativeAdvanceAds();
                            constraintLayout.setVisibility(View.GONE);

                        }


                    }
                });

            }
        });
    }

    /**
     * Rates the ping for games. It reads the timeofping field, which the ping runnable set before
     * posting this call, and shows the same value in the text. Example: 120 ms is above 50 and 100
     * but not above 150, so it reads as poor. Only times above 150 ms reach the lag message.
     */
    void setPingResult(long pingtime) {
        textView.setText("Ping Rate: " + timeofping + "ms");
        if (timeofping <= GOOD_PING) {
            tv_game_content.setText("The game can be played good speed");

        } else if (timeofping <= AVERAGE_PING) {
            tv_game_content.setText("The game can be played Average speed");

        } else if ((timeofping <= POOR_PING)) {
            tv_game_content.setText("The game can be played Poor speed");

        } else if (timeofping >= POOR_PING) {
            tv_game_content.setText("The game definite lag");

        }
    }

    /**
     * Returns false for a null context, when no ConnectivityManager is available, or when there is
     * no active network or it is not connected. It does not show whether the internet is
     * reachable; downloadInfo tests that afterwards.
     */
    public static boolean isConnected(Context context) {
        boolean connected = false;
        if (context == null) {
            return connected;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isConnected();
        }
        return connected;
    }

    @Override
    public void onBackPressed() {
        // When the splash screen's setting equals "0", ignoring case, the counter is reset first,
        // so after the increment it is 1 on every back press. Otherwise it grows by one each time.
        if(WIFIMASTERHELPER_SplashActivity.network_avoid_continue_ads_online.equalsIgnoreCase("0"))
        {    networkFlag=0;

        }
        finish();
        networkFlag++;

    }

    /**
     * Binds each asset view inside ad_view by id, so populateNativeAdView can reach them through
     * the getters. It runs once from onCreate and again from each speed result branch, and each
     * run starts a new load.
     */
    private void initNativeAdvanceAds() {
        nativeAdView=findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();
    }

    private void loadNativeAds() {
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // The ad unit id comes from AdsVariabless and the request from ConsentSDK. A failed load
        // is only logged, so the frame stays hidden.
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_networkTest)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // adLoader is the field, so after a later loadNativeAds call this checks
                        // the newest loader. The ad is shown only when no load on that loader is
                        // still in progress.
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Copies the ad's text and images into the bound views, then registers the ad with setNativeAd
     * as the last step, after the views are filled.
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

        // Optional assets that the ad lacks are made INVISIBLE rather than GONE, so they keep
        // their space and the layout does not shift. Headline, body and call to action are set
        // without a null check.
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

        adView.setNativeAd(nativeAd);
    }

}
