/*
 * Shows the device's current WiFi details and measures download speed by timing one HTTP fetch,
 * then lights a row of speed-tier indicators and loads a native ad. onCreate binds the views and
 * starts the ad load. When a network is active, it also starts the download, whose background
 * callback works out kilobytes per second and switches to the UI thread to pick a tier. The WiFi
 * rows are filled from WifiManager on the main thread, whatever the download does. startTime,
 * endTime and fileSize are fields shared between the start of the request and its callback, and
 * the scan overlay stays visible until a tier is chosen.
 */
package com.melvatro.wifihelpermaster.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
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
import androidx.core.app.ActivityCompat;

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
 * Shows the current WiFi connection details and the speed of a single download, with a native ad
 * below them.
 */
public class WIFIMASTERHELPER_wifiActivity extends AppCompatActivity {
    private static final String TAG = "";
    public static int wifiFlag;
    public static String wifi_avoid_continue_ads_online = "1";
    private AdLoader adLoader;
    ConstraintLayout constraintLayout;
    private long endTime;
    private long fileSize;
    private FrameLayout flNativeAds;
    boolean isShow;
    private ImageView iv_1080;
    private ImageView iv_360;
    private ImageView iv_4k;
    private ImageView iv_720;
    /**
     * One client per activity instance, and downloadInfo enqueues its single speed request on it.
     */
    private final OkHttpClient nclient = new OkHttpClient();
    public NativeAdView nativeAdView;
    ImageView network_scan_gif;
    private View line_1080;
    private View line_4k;
    private View line_720;
    private TextView mConnected;
    private TextView mSpeed;
    private WIFIMASTERHELPER_WifiHelper mWifiHelper;
    /**
     * The three tier limits are in kilobytes per second, since the callback compares them against
     * the rounded kilobytePerSec value.
     */
    private int POOR_BANDWIDTH = 20;
    private int AVERAGE_BANDWIDTH = 400;
    private int GOOD_BANDWIDTH = 1500;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList();
    /**
     * Set just before the request is enqueued, so the measured time includes connection setup as
     * well as the transfer.
     */
    private long startTime;
    private TextView tv_wifi_ip;
    private TextView tv_wifi_linkSpeed;
    private TextView tv_wifi_mac;
    private TextView tv_wifi_name;
    WifiInfo wifiInfo;
    WifiManager wifiManager;


    /**
     * Binds all views, starts the native ad request, runs the connectivity check that may start
     * the download, fills the WiFi rows, and sizes the layout. The download and ad results arrive
     * later through callbacks that write into the views bound here.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_wifi);
        getSupportActionBar().hide();

        // The helper is only created here, so later code in onCreate can use it for the DHCP
        // lookup.
        if (this.mWifiHelper == null) {
            this.mWifiHelper = new WIFIMASTERHELPER_WifiHelper(this);
        }
        // Defaults to true when the launching intent carries no isShow extra.
        this.isShow = getIntent().getBooleanExtra("isShow", true);
        this.flNativeAds = findViewById(R.id.flNativeAds);
        // The ad container starts hidden and is only shown by the loaded-ad callback, so a failed
        // ad load leaves no empty frame.
        this.flNativeAds.setVisibility(View.GONE);
        // flNativeAds must already be bound at this point, because the ad callback uses it to show
        // the container.
        initNativeAdvanceAds();
        this.tv_wifi_name = findViewById(R.id.tv_name);
        this.tv_wifi_linkSpeed = findViewById(R.id.tv_link_speed);
        this.tv_wifi_ip = findViewById(R.id.tv_ip);
        this.tv_wifi_mac = findViewById(R.id.tv_adress);
        this.mSpeed = findViewById(R.id.tv_speed);
        this.constraintLayout = findViewById(R.id.netwoek_scan_layout);
        this.network_scan_gif = findViewById(R.id.network_scan_gif);
        this.mConnected = findViewById(R.id.txtConnect);
        this.iv_360 = findViewById(R.id.iv_360);

        this.iv_720 = findViewById(R.id.iv_720);
        this.iv_1080 = findViewById(R.id.iv_1080);
        this.iv_4k = findViewById(R.id.iv_4k);

        this.line_720 = findViewById(R.id.line_720);
        this.line_1080 = findViewById(R.id.line_1080);
        this.line_4k = findViewById(R.id.line_4k);

        Glide.with(this).asGif().load(R.drawable.net_information_gif).into(this.network_scan_gif);
        // This overlay with the animated GIF is hidden only in the tier branches of the download
        // callback, so it stays on screen when offline or when the request fails.
        this.constraintLayout.setVisibility(View.VISIBLE);


        // When there is no active network, no download is started, the speed reads 0, and the
        // indicators keep their layout drawables.
        if (isConnected(this)) {
            this.mConnected.setText("Connected");
            this.mConnected.setTextColor(getResources().getColor(R.color.success));
            // Starts an asynchronous request and returns immediately; results are applied later on
            // the UI thread.
            downloadInfo();
        } else {
            this.mConnected.setText("No active internet,\n Please connect to mobile network or WiFI");
            this.mConnected.setTextColor(getResources().getColor(R.color.error));
            this.mSpeed.setText("0");
        }

        this.wifiManager = (WifiManager) getApplicationContext().getSystemService( WIFI_SERVICE);
        // The connection details are read once here and are not refreshed while the activity stays
        // open.
        this.wifiInfo = this.wifiManager.getConnectionInfo();
        // Only a completed supplicant handshake fills the name, link speed, IP and MAC rows;
        // otherwise only the name row changes.
        if (this.wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            // Quote characters are replaced with spaces, not removed, so "Home" in quotes displays
            // as " Home " after the colon.
            this.tv_wifi_name.setText(": " + this.wifiInfo.getSSID().replace("\"", " "));
            this.tv_wifi_linkSpeed.setText(": " + this.wifiInfo.getLinkSpeed() + " Mbps");
            DhcpInfo dhcpInfo = this.mWifiHelper.getDhcpInfo();
            // The IP comes from the DHCP info held by the helper as an int and is turned into
            // display text by the support class.
            this.tv_wifi_ip.setText(": " + WIFIMASTERHELPER_WifiSupport.getIpAddressString(dhcpInfo.ipAddress));
            // Without fine location the MAC row is left unchanged.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.tv_wifi_mac.setText(": " + this.wifiInfo.getMacAddress());
            }
        } else {
            this.tv_wifi_name.setText(": Not Connected");
        }

        // Both back controls route through onBackPressed, which finishes the activity.
        findViewById(R.id.network_scan_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WIFIMASTERHELPER_wifiActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WIFIMASTERHELPER_wifiActivity.this.onBackPressed();
            }
        });

        // The measuring call comes before every setSize call in this block; each setSize call
        // passes a view, a width and a height, and all but the net_speed_bg_all call also pass
        // true.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.network_scan_back), 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.network_scan_gif), 700, 700, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.security_text), 711, 114, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_top), 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.network_topbar), 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_back), 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.speed_text_bg), 500, 120, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.net_speed_bg_all), 840, 206);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_speed), 950, 561, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_360), 143, 143, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_720), 71, 5, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_720), 143, 143, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_1080), 71, 5, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_1080), 143, 143, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.line_4k), 71, 5, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_4k), 143, 143, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_bottom), 950, 510, true);
    }

    /**
     * Finishes directly instead of calling the superclass, so both on-screen back buttons and the
     * system back key close the activity the same way.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Times one full download of a fixed file and turns bytes and elapsed milliseconds into a
     * speed tier. The OkHttp callbacks run off the main thread, which is why every view update is
     * posted with runOnUiThread.
     */
    private void downloadInfo() {
        Log.d("", "downloadInfo: iN downloadInfo");
        Request request = new Request.Builder().url("https://downloads.example/files/sample.zip").build();
        this.startTime = System.currentTimeMillis();
        this.nclient.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("", "downloadInfo: iN failure");

                WIFIMASTERHELPER_wifiActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        WIFIMASTERHELPER_wifiActivity.this.mConnected.setText("Device connected to internet but no Internet detected");
                        WIFIMASTERHELPER_wifiActivity.this.mSpeed.setText("0");
                    }
                });
            }

            // Reads the whole body into memory to count its bytes, then derives the speed figures
            // from that count and the elapsed time.
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("", "downloadInfo: iN success");

                // A non-2xx response is closed and reported as a failure.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    Log.d("", headers.name(i) + ": " + headers.value(i));
                }
                // The stream is closed in the finally block even if a read throws, and that
                // exception then propagates out of onResponse.
                InputStream byteStream = response.body().byteStream();
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = byteStream.read(buffer)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byteArrayOutputStream.toByteArray();
                    // fileSize is the byte count actually received, not a declared length, so a
                    // shorter body lowers the computed speed.
                    WIFIMASTERHELPER_wifiActivity.this.fileSize = byteArrayOutputStream.size();
                } finally {
                    byteStream.close();
                }
                // endTime is taken after the stream is fully read and closed, so reading and
                // copying time count toward the download time.
                WIFIMASTERHELPER_wifiActivity.this.endTime = System.currentTimeMillis();

                // Time taken to complete the download operation in milliseconds
                double timeTaken = Math.floor(WIFIMASTERHELPER_wifiActivity.this.endTime - WIFIMASTERHELPER_wifiActivity.this.startTime);

                // Kilobytes downloaded per second of elapsed time
                final double speed = (WIFIMASTERHELPER_wifiActivity.this.fileSize / 1024.0d) / (timeTaken / 1000.0d);
                // Worked example: 1048576 bytes in 2000 ms give 1024 / 2.0 = 512.0, rounded to 512.
                // If the call completes within the same millisecond, timeTaken is 0 and speed is
                // Infinity. Math.round then yields Long.MAX_VALUE, so the top tier is chosen.
                final float kilobytePerSec = Math.round(speed);
                // Megabytes per second come from the rounded kilobyte figure: 512 KB/s gives 512 /
                // 1024 = 0.5, displayed as "0.5MB/s".
                final float megabytePersec = Math.round(speed) / (float) 1024;
                // Bytes per millisecond, used only in the log: 1048576 bytes in 2000 ms gives
                // 524.288, rounded to 524.
                double downloadSpeed = Math.round(WIFIMASTERHELPER_wifiActivity.this.fileSize / timeTaken);
                // At most two fraction digits are shown, so 1500 KB/s, which is 1.46484375 MB/s,
                // displays as 1.46.
                final DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                Log.d(WIFIMASTERHELPER_wifiActivity.TAG, "Time taken in secs: " + (timeTaken % 1000));
                Log.d(WIFIMASTERHELPER_wifiActivity.TAG, "Kb per sec: " + kilobytePerSec);
                Log.d(WIFIMASTERHELPER_wifiActivity.TAG, "Download Speed: " + downloadSpeed);
                Log.d(WIFIMASTERHELPER_wifiActivity.TAG, "File size in kb: " + WIFIMASTERHELPER_wifiActivity.this.fileSize);
                // Resets a static counter on the resizer class after each successful download,
                // before the UI work is posted.
                WIFIMASTERHELPER_HelperResizer.cnthomesowingads = 0;
                WIFIMASTERHELPER_wifiActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Resets a static flag in the ads library's shared variables on the UI
                        // thread.
                        AdsVariabless.homeFlag = 0;


                        // Tiers are tested in ascending order, so each branch covers the range
                        // above the previous limit, in kilobytes per second: 20 or below, 400 or
                        // below, 1500 or below, and above.
                        if (kilobytePerSec <= WIFIMASTERHELPER_wifiActivity.this.POOR_BANDWIDTH) {
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setText("Connected");

                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setText((df.format(megabytePersec)) + "MB/s");
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));

                            // The lowest tier changes only the first indicator icon and leaves
                            // every connecting line unchanged.
                            WIFIMASTERHELPER_wifiActivity.this.iv_360.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_chat_unpress));

                            WIFIMASTERHELPER_wifiActivity.this.flNativeAds.setVisibility(View.GONE);
                            // Each tier requests a new native ad, which rebinds the ad view and
                            // replaces the adLoader field with a new loader.
                            WIFIMASTERHELPER_wifiActivity.this.initNativeAdvanceAds();

                            WIFIMASTERHELPER_wifiActivity.this.constraintLayout.setVisibility(View.GONE);

                        } else if (kilobytePerSec <= WIFIMASTERHELPER_wifiActivity.this.AVERAGE_BANDWIDTH) {
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setText("Connected");

                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setText((df.format(megabytePersec)) + "MB/s");
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.line_720.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));

                            WIFIMASTERHELPER_wifiActivity.this.iv_360.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_chat_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_720.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_wifi_unpress));

                            WIFIMASTERHELPER_wifiActivity.this.flNativeAds.setVisibility(View.GONE);
                            WIFIMASTERHELPER_wifiActivity.this.initNativeAdvanceAds();

                            WIFIMASTERHELPER_wifiActivity.this.constraintLayout.setVisibility(View.GONE);
                         } else if (kilobytePerSec <= WIFIMASTERHELPER_wifiActivity.this.GOOD_BANDWIDTH) {
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setText("Connected");

                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setText((df.format(megabytePersec)) + "MB/s");
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.line_720.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));
                            WIFIMASTERHELPER_wifiActivity.this.line_1080.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));

                            WIFIMASTERHELPER_wifiActivity.this.iv_360.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_chat_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_720.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_wifi_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_1080.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_game_unpress));

                            WIFIMASTERHELPER_wifiActivity.this.flNativeAds.setVisibility(View.GONE);
                            WIFIMASTERHELPER_wifiActivity.this.initNativeAdvanceAds();

                            WIFIMASTERHELPER_wifiActivity.this.constraintLayout.setVisibility(View.GONE);
                        } else if (kilobytePerSec >= WIFIMASTERHELPER_wifiActivity.this.GOOD_BANDWIDTH) {
                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setText("Connected");

                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setText((df.format(megabytePersec)) + "MB/s");

                            WIFIMASTERHELPER_wifiActivity.this.mConnected.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.mSpeed.setTextColor(WIFIMASTERHELPER_wifiActivity.this.getResources().getColor(R.color.black));
                            WIFIMASTERHELPER_wifiActivity.this.line_720.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));
                            WIFIMASTERHELPER_wifiActivity.this.line_1080.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));
                            WIFIMASTERHELPER_wifiActivity.this.line_4k.setBackground(WIFIMASTERHELPER_wifiActivity.this.getDrawable(R.drawable.security_line_press));

                            WIFIMASTERHELPER_wifiActivity.this.iv_360.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_chat_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_720.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_wifi_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_1080.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_game_unpress));
                            WIFIMASTERHELPER_wifiActivity.this.iv_4k.setImageDrawable(WIFIMASTERHELPER_wifiActivity.this.getResources().getDrawable(R.drawable.security_video_unpress));

                            WIFIMASTERHELPER_wifiActivity.this.flNativeAds.setVisibility(View.GONE);
                            WIFIMASTERHELPER_wifiActivity.this.initNativeAdvanceAds();

                            WIFIMASTERHELPER_wifiActivity.this.constraintLayout.setVisibility(View.GONE);
                        }


                    }
                });
            }
        });
    }

    /**
     * Returns true only when the context is non-null, the connectivity service exists, and there
     * is an active network that reports itself connected. This includes mobile data, not just
     * WiFi.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Maps each asset view inside the ad layout to the NativeAdView, so that populateNativeAdView
     * can later find them through the getters, and then starts a load.
     */
    private void initNativeAdvanceAds() {
        this.nativeAdView = findViewById(R.id.ad_view);
        this.nativeAdView.setHeadlineView(this.nativeAdView.findViewById(R.id.ad_headline));
        this.nativeAdView.setBodyView(this.nativeAdView.findViewById(R.id.ad_body));
        this.nativeAdView.setCallToActionView(this.nativeAdView.findViewById(R.id.ad_call_to_action));
        this.nativeAdView.setIconView(this.nativeAdView.findViewById(R.id.ad_icon));
        this.nativeAdView.setStarRatingView(this.nativeAdView.findViewById(R.id.ad_stars));
        this.nativeAdView.setAdvertiserView(this.nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();
    }

    /**
     * Builds a loader for the WiFi screen's ad unit and sends a request built by the consent
     * library. A failed load is only logged, so the container stays hidden.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdsVariabless.nativeid_wifi);
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("TAG", "onAdFailedToLoad: ");
            }
        });



        // Video ads are configured to start with sound on.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad is shown only once the loader reports it is no longer loading. The
                // callback reads the adLoader field at the time it runs.
                if (!WIFIMASTERHELPER_wifiActivity.this.adLoader.isLoading()) {
                    WIFIMASTERHELPER_wifiActivity.this.flNativeAds.setVisibility(View.VISIBLE);
                    WIFIMASTERHELPER_wifiActivity.this.populateNativeAdView(nativeAd, WIFIMASTERHELPER_wifiActivity.this.nativeAdView);
                }
            }
        });
        this.adLoader = builder.build();
        this.adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Copies the ad's text, icon, rating and advertiser into the registered views. The casts rely
     * on the layout types behind the IDs bound in initNativeAdvanceAds.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The lifecycle callback only passes the video-end event to the default handler.
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // Missing optional assets are set INVISIBLE rather than GONE, so they keep their space
            // and the ad layout does not shift.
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
        // The ad is attached only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }
}
