/*
 * Runs the home screen. It shows the connected Wi-Fi network's name, IPv4 address, RSSI and signal
 * percentage, hosts a native ad, and sends taps on its tiles to other screens, often after a
 * full-screen interstitial ad. The Wi-Fi card is filled by getConnectedWifi, which onCreate calls
 * once and the connectivity receiver calls again on each CONNECTIVITY_ACTION broadcast. Every tile
 * listener except the premium button's goes through the same ad gate: an alternating counter in
 * AdsVariabless, plus a time window and a per-window ad count kept as statics on
 * WIFIMASTERHELPER_SplashActivity. Together with either a preloaded interstitial in HelperResizer
 * or one loaded on the spot, these decide whether an ad plays before the destination activity
 * starts. Six of the tiles also need API 23 or higher and either location or overlay permission,
 * and otherwise open WIFIMASTERHELPER_PermissionActivity.
 */
package com.melvatro.wifihelpermaster.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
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
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.WIFIMASTERHELPER_MainActivity;
import com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_ActivityInAppBilling;
import com.melvatro.wifihelpermaster.model.WIFIMASTERHELPER_WiFi;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.Activities.Main;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.text.MessageFormat;
import java.util.ArrayList;

import static com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SplashActivity.home_avoid_continue_ads_online;

/**
 * In the lifecycle, onCreate binds views, requests missing permissions, starts the native ad load,
 * registers the connectivity receiver and wires every click listener. onResume registers the Wi-Fi
 * state receiver and refreshes the VPN status line, and onDestroy unregisters both receivers. Back
 * navigation opens WIFIMASTERHELPER_ExitActivity instead of closing this screen.
 */
public class WIFIMASTERHELPER_HomeActivity extends AppCompatActivity {

    AlertDialog.Builder builder;
    /**
     * Set when the instance is constructed, so it always refers to this activity.
     * The same object as this, kept for use inside anonymous listeners, where "this" refers to the
     * listener.
     * Holds this activity as a Context, for VpnService.prepare in checkVpnPermission.
     */
    Context context = this;

    private ConnectivityManager.NetworkCallback networkCallback;

    private static final String TAG = "MainActivity";
    private static final int REQUEST_CODE_MUST_PERMISSION = 776;
    /**
     * Static, so it outlives one activity instance and is shared by every instance of this class.
     * Null means the repeating 500 ms runnable is not scheduled. onResume creates it only when a
     * VPN is up and none exists yet, and sets it back to null when no VPN is found.
     */
    public static Handler handlerTimeLimit;
    FrameLayout frameLayout;
    ImageView vpnBtn, mainpremium;
    /**
     * Static reference to the time text of the most recently created instance. onResume blanks it
     * whenever no VPN network is connected.
     */
    public static TextView vpnTime;



    ImageView ivConnectionBg;


    ImageView btnSignalStrength, btnWifiDetails,btnBattery, btnQrScanner, btnPasswordGenerator;




    /**
     * Assigned in loadNativeAds before loadAd is called, so the loaded-ad callback, which reads
     * this field, finds it already set.
     */
    private AdLoader adLoader;

    NativeAdView nativeAdView;
    private ConnectivityManager connectivityManager;
    /**
     * Request code for the batch permission request that checkPermissions makes in onCreate.
     */
    private static final int MULTIPLE_PERMISSIONS = 7845;

    /**
     * Rebuilt by checkPermissions on each call, holding only the permissions that were not granted
     * at that moment.
     */
    ArrayList<String> listPermissionsNeeded;
    ImageView ivWifiIcon, ivMainFuncHeader, ivMoreHeader;
    ConstraintLayout clConnectedWifiContainer;
    LinearLayout llConnectedWifiContainer;
    TextView tvWifiName; // 名称
    TextView tvWifiIpAddress; // IP地址
    TextView tvWifiDbm; // 信号强度 单位db
    TextView tvWifiPercent; // 信号强度 百分比
    TextView status;
    ProgressBar wifiProgress;
    /**
     * Queried again on every Wi-Fi details tap, so that tile sees the Wi-Fi state at the time of
     * the tap, not the state read in onCreate.
     */
    ConnectivityManager connManager;
    private WIFIMASTERHELPER_WifiHelper mWifiHelper;
    /**
     * Wi-Fi NetworkInfo fetched once in onCreate. getConnectedWifi reads isConnected from this
     * object, so it must be assigned before getConnectedWifi or the connectivity receiver first
     * runs.
     */
    NetworkInfo networkInfo;

    ImageView btnShowPassword;



    TextView countyname;



    /**
     * The only request code that onActivityResult has a case for.
     */
    private static final int REQUEST_CODE_LOCATION_SERVICE = 762;

    private TextView tv_wifi_name;

    /**
     * Registered in onCreate with a filter for CONNECTIVITY_ACTION alone and unregistered in
     * onDestroy, so it refreshes the Wi-Fi card for as long as this instance exists.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("TAG", "onReceive: connection changed");
                // Re-reads the connection and rewrites the name, address, strength, percent and
                // progress bar. The text layout here differs from onCreate's first fill: the
                // labels come first with a black span, and there is no space before the percent
                // sign.
                WIFIMASTERHELPER_WiFi connectedWifi = getConnectedWifi();
                tvWifiName.setText(connectedWifi.getSsid());
                ForegroundColorSpan foreground_color = new ForegroundColorSpan(Color.BLACK);
                int begin_point = 0;
                int len = 11;
                SpannableString ip_address_title = new SpannableString("IP Address: " + connectedWifi.getIpv4());
                ip_address_title.setSpan(foreground_color, begin_point, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvWifiIpAddress.setText(ip_address_title);
                // The span from 0 to 4 covers "dBm:" in text such as "dBm: -55". The not-connected
                // default strength gives "dBm: -127".
                SpannableString dbm_title = new SpannableString("dBm: "+connectedWifi.getStrength());
                dbm_title.setSpan(foreground_color, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvWifiDbm.setText(dbm_title);
                // When connected, getConnectedWifi yields only 0, 25, 50, 75 or 100 here, so
                // MessageFormat never adds a grouping separator. Level 2 gives "50%".
                tvWifiPercent.setText(MessageFormat.format("{0}%", connectedWifi.getPercent()));
                wifiProgress.setProgress(connectedWifi.getPercent());
            }
        }
    };


    private WifiNetworkSpecifier specifier;




    private ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);

        }

        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);

        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);

        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
        }
    };

    /**
     * Registered on every onResume for WIFI_STATE_CHANGED_ACTION and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Wi-Fi state is read but not acted upon
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        }
    };


    /**
     * The order of steps matters here. initViews binds the fields that resize and the listeners
     * dereference. networkInfo is fetched before the first getConnectedWifi call and before the
     * receiver is registered. The native ad frame is hidden before the load starts, so it appears
     * only once an ad arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_home);
        // getSupportActionBar returns null under a theme that has no action bar, and hide() would
        // then throw. This line relies on the activity's theme providing an action bar.
        getSupportActionBar().hide();


        // Opened here because the premium button's lambda captures myEdit. The single editor is
        // created once and reused on every tap.
        final SharedPreferences sh1
                = getSharedPreferences("MySharedPref3",
                MODE_PRIVATE);
        final SharedPreferences.Editor myEdit
                = sh1.edit();

        initViews();
        // resize reads fields that initViews assigns, so these two calls must keep this order.
        resize();
        // Shows the system dialog for any missing location, camera or storage permission. The
        // request is asynchronous, and onCreate carries on without waiting for the answer.
        checkPermissions();

        // The native ad views sit inside the included native_layout. The frame stays INVISIBLE,
        // still taking its space, until the loaded-ad callback makes it VISIBLE.
        View nativeLayout = findViewById(R.id.native_layout);
        nativeAdView = nativeLayout.findViewById(R.id.ad_view);
        frameLayout = nativeLayout.findViewById(R.id.flNativeAds);
        frameLayout.setVisibility(View.INVISIBLE);
        initNativeAdvanceAds();

        vpnBtn = findViewById(R.id.vpn);
        status = findViewById(R.id.show_wifi_txt);
        countyname = findViewById(R.id.show_wifi_cityname_txt);
        vpnTime = findViewById(R.id.show_wifi_time_txt);
        tv_wifi_name = findViewById(R.id.tv_wifi_name);


        // onCreate runs once per instance and this is the only assignment, so the field is null
        // here and a helper bound to this activity is created.
        if (mWifiHelper == null) {
            mWifiHelper = new WIFIMASTERHELPER_WifiHelper(this);
        }

        connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Fetched after connManager is set and before the receiver registration and the
        // getConnectedWifi call below, both of which depend on it.
        networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        btnPasswordGenerator.setSelected(true);
        btnShowPassword.setSelected(true);
        // Paired with unregisterReceiver(receiver) in onDestroy.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


        WIFIMASTERHELPER_WiFi wifi = getConnectedWifi();
        tvWifiName.setText(wifi.getSsid());
        tvWifiIpAddress.setText(wifi.getIpv4());
        tvWifiDbm.setText(MessageFormat.format("{0} dBm", wifi.getStrength()));
        tvWifiPercent.setText(MessageFormat.format("{0} %", wifi.getPercent()));
        wifiProgress.setProgress(wifi.getPercent());
        // Writes "home" under the key "name" in MySharedPref3, then opens the billing screen.
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a reader of the same file in this process sees the value when the next screen starts.
        // No ad gate applies to this button.
        mainpremium.setOnClickListener(v -> {
            myEdit.putString("name", "home");
            myEdit.apply();
            startActivity(new Intent(getApplicationContext(), WIFIMASTERHELPER_ActivityInAppBilling.class));
        });

        // Ad gate used, with only the destination changed, by the other tiles below.
        // AdsVariabless.homeFlag is a static counter: a tap with an even value tries an
        // interstitial first, a tap with an odd value opens the screen directly, and each tap adds
        // one at the end. Starting from 0, the first tap tries an ad and leaves 1, the second
        // opens directly and leaves 2, and the third tries an ad again.
        btnPasswordGenerator.setOnClickListener(view -> {

            // When home_avoid_continue_ads_online equals "0", ignoring case, the counter is reset
            // before the parity test, so every tap takes the ad branch. This call sits outside the
            // try block, so the field must be non-null here.
            if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariabless.homeFlag = 0;
            }
            // 0 % 2 is 0 and 1 % 2 is 1, so only even counters enter the try block. A counter that
            // overflowed to a negative odd value would give -1 and also skip the ad.
            if (AdsVariabless.homeFlag % 2 == 0) {
                try {
                    // Preloaded path: a ready interstitial is held in
                    // HelperResizer.interstitialAd. It is skipped when fullscreen_home equals
                    // "11", ignoring case. The else branch also excludes "11", so in that case the
                    // screen opens with no ad at all.
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                        // Raised before the ad is shown, and lowered in the dismiss and
                        // show-failure callbacks below.
                        AdsVariabless.needToShow = true;
                        // The destination starts from inside these callbacks, so the screen opens
                        // only after the ad closes or fails to appear, not alongside it.
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal path: clear the flag, call
                                // HelperResizer.loadInterstitial, count the ad, then open the
                                // screen.
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                // ads_CountLeft counts the ads dismissed in the current window.
                                // The show-failure callback below does not add to it, so only ads
                                // that actually ran count against the cap.
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure also opens the screen, so the tap still reaches
                                // its destination.
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clears the shared reference once the ad is on screen, so a later
                                // tap cannot call show() on an ad that was already displayed.
                                // Until something stores a new ad there, later taps take the else
                                // branch.
                                HelperResizer.interstitialAd = null;
                            }
                        });
                        // check is true while the current window is still open, meaning the time
                        // since oneMinAds_TimeLeft on the elapsedRealtime clock is below
                        // oneMinAds_TimeGap. elapsedRealtime counts from boot, including deep
                        // sleep, so wall-clock changes do not affect the window. For example, with
                        // a gap of 60000 ms and a window that began at 1000000, a tap at 1030000
                        // is inside (30000 < 60000) and a tap at 1070000 is outside.
                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                        if (check) {
                            // Inside the window, the ad is shown only while fewer than
                            // ads_CountGap ads have been dismissed in it. With a cap of 2 and a
                            // count of 1 the ad is shown; at 2 the cap is reached and the screen
                            // opens without an ad even though the counter was even.
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            } else {
                                // Cap reached: the screen opens right away. needToShow was already
                                // raised above, and only the ad callbacks lower it.
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class));
                            }
                        } else {
                            // Window expired, so the count resets and a new window starts now.
                            // show() is then called without testing the cap, because a count of 0
                            // is below any positive cap.
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                        }
                    } else {
                        // No preloaded ad. An ad is loaded on demand only when fullscreen_home is
                        // not "11" and ads_loading_flg equals "1", both compared ignoring case.
                        // fullscreen_home doubles as the ad unit id passed to InterstitialAd.load.
                        if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            // Not cancelable, so the user cannot dismiss it. Only the load
                            // callbacks close it.
                            ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            // The same window test decides whether the dialog appears: inside the
                            // window below the cap, or after the window has expired. When the cap
                            // is reached, the load still runs but no dialog shows, and onAdLoaded
                            // then opens the screen without the ad.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            // Loads asynchronously. The listener returns at once, and control
                            // resumes in onAdLoaded or onAdFailedToLoad. ConsentSDK.getAdRequest
                            // builds the request from this activity.
                            InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    // Callbacks for the freshly loaded ad.
                                    // onAdShowedFullScreenContent has nothing to clear, because
                                    // this ad was never stored in HelperResizer.interstitialAd.
                                    minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // Raised only once an ad exists. On the load-failure path it
                                    // is never raised.
                                    AdsVariabless.needToShow = true;
                                    // The window test runs again at load time, because loading
                                    // takes time. If the window expired while the ad loaded, the
                                    // count resets and the ad shows. If the window is still open,
                                    // the cap applies as usual.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                    // Runs after show() or after the direct navigation. isShowing
                                    // keeps the dismiss call harmless when the dialog never
                                    // appeared because the cap had been reached.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // Either ads are turned off with "11" or on-demand loading is off, so
                            // loadInterstitial is called and the screen opens at once.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class));
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown synchronously inside the try ends up here, and the
                    // screen still opens. One example is a NullPointerException from a null
                    // fullscreen_home or ads_loading_flg. Exceptions in the ad callbacks are not
                    // caught here, because those callbacks run after this listener has returned.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class));
                }
            } else {
                // Odd counter: there is no ad attempt, and loadInterstitial is not called either.
                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_PasswordGeneratorActivity.class));
            }
            // Runs on every path of this tap, including the ad paths whose navigation happens
            // later inside a callback.
            AdsVariabless.homeFlag++;
        });


        // Same gate as the password generator tile, opening WIFIMASTERHELPER_ShowPasswordActivity.
        // homeFlag is shared, so the alternation runs across tiles: a tap here right after an ad
        // attempt on another tile finds an odd counter and opens directly.
        btnShowPassword.setOnClickListener(view -> {

            // With the "0" setting, the counter is reset before every tap here too, making each
            // tap an ad attempt.
            if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariabless.homeFlag = 0;
            }
            // Even counter means an ad attempt. The try block below turns every synchronous
            // failure into a plain navigation.
            if (AdsVariabless.homeFlag % 2 == 0) {
                try {
                    // Preloaded ad is used unless fullscreen_home is "11". Its callbacks open
                    // ShowPasswordActivity after the ad is dismissed or fails to show.
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                        AdsVariabless.needToShow = true;
                        // The callback is set before show() so the SDK has it by the time the ad
                        // goes full screen.
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                // Only a dismissal counts against the cap. A failure to show
                                // leaves the count as it was.
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // If the ad cannot be shown, the flag drops and the screen opens
                                // anyway.
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The shared ad is released as soon as it is on screen, so it is
                                // never shown twice.
                                HelperResizer.interstitialAd = null;
                            }
                        });


                        // Window test. With a window start of 500000, a gap of 30000 and a tap at
                        // 540000, 40000 is not below 30000, so the else branch resets the count
                        // and starts a new window at 540000.
                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                        if (check) {
                            // Inside an open window, the ad plays only while the dismissed-ad
                            // count is below ads_CountGap. Otherwise the screen opens at once.
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class));
                            }
                        } else {
                            // The window is restarted here and nowhere else on this tile's
                            // preloaded path, so a window lasts from its first ad until the gap
                            // has passed.
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                        }
                    } else {
                        // No preloaded ad: load one now only if ads are not turned off with "11"
                        // and ads_loading_flg is "1". Otherwise the else branch at the end opens
                        // the screen directly.
                        if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            // The dialog is shown only when an ad would be allowed at this moment.
                            // A capped window loads silently and then navigates without the ad.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            // The load result arrives later in one of the two callbacks, which
                            // either show the ad or open ShowPasswordActivity.
                            InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    // The dismissal and failure callbacks mirror the preloaded
                                    // ones, but this ad is local to the callback, so showing it
                                    // clears nothing.
                                    minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // needToShow is raised only after the load succeeded.
                                    AdsVariabless.needToShow = true;
                                    // Evaluated again at load time, so a window that expired
                                    // during loading is restarted here rather than at the tap.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {


                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                    // Closes the non-cancelable dialog whichever way the load
                                    // result went.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // The dialog is closed before navigating, so it does not stay
                                    // over the new screen.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // Ads are off or on-demand loading is off, so the screen opens
                            // immediately.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class));
                        }


                    }
                } catch (Exception e) {
                    // Synchronous failures in the gate still open ShowPasswordActivity.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class));
                }
            } else {
                // Odd counter: the screen opens directly.
                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ShowPasswordActivity.class));
            }
            // Advances the shared counter, so the next tile tap of any kind takes the other
            // parity.
            AdsVariabless.homeFlag++;
        });


        // Same gate again, opening WIFIMASTERHELPER_QrScannerActivity. All the timing and cap
        // state is static on WIFIMASTERHELPER_SplashActivity, so ads shown from any tile count
        // toward the same window.
        btnQrScanner.setOnClickListener(view -> {

            if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariabless.homeFlag = 0;
            }
            // Even counter means this tap may show an ad.
            if (AdsVariabless.homeFlag % 2 == 0) {
                try {
                    // Preloaded interstitial path, used when HelperResizer holds an ad and
                    // fullscreen_home is not "11".
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                        AdsVariabless.needToShow = true;
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                // The dismissed ad is counted before QrScannerActivity starts.
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Dropping the shared reference here means a second tile tapped
                                // quickly afterwards finds null and goes down the on-demand
                                // branch.
                                HelperResizer.interstitialAd = null;
                            }
                        });


                        // Window test on elapsedRealtime. For example, a window started 10000 ms
                        // ago with a gap of 60000 is still open, so the cap test decides.
                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                        if (check) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class));
                            }
                        } else {
                            // Expired window: start counting again from zero with the window
                            // beginning now, then show the ad.
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                        }
                    } else {
                        // On-demand load branch, guarded by the same two string settings as on the
                        // other tiles.
                        if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            // Dialog visibility follows the same rule that decides whether an ad
                            // would be shown.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            // Asynchronous load. QrScannerActivity opens from a callback once the
                            // ad is dismissed, fails, or is skipped by the cap.
                            InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // Raised now that there is an ad to show.
                                    AdsVariabless.needToShow = true;
                                    // Fresh window test at load time. If the load took longer than
                                    // the gap, the window restarts here.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Load failure: close the dialog, request a new load through
                                    // HelperResizer, and open the scanner.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // Ads off or on-demand loading off: no wait, the scanner opens at
                            // once.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class));
                        }


                    }
                } catch (Exception e) {
                    // Catch-all for synchronous exceptions inside the gate. The scanner still
                    // opens.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class));
                }
            } else {
                // Odd counter: no ad attempt for this tap.
                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_QrScannerActivity.class));
            }
            // Shared counter advanced for whichever tile is tapped next.
            AdsVariabless.homeFlag++;
        });


        // Unlike the other tiles, this one first asks connManager for current Wi-Fi NetworkInfo.
        // When Wi-Fi is not connected it only shows a toast and leaves homeFlag unchanged, so a
        // refused tap does not shift the alternation.
        btnWifiDetails.setOnClickListener(view -> {
            // A fresh query on each tap, not the networkInfo captured in onCreate.
            if (connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {

                // The "0" reset applies only once Wi-Fi is known to be connected.
                if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                    AdsVariabless.homeFlag = 0;
                }
                if (AdsVariabless.homeFlag % 2 == 0) {
                    try {
                        // Preloaded ad path leading to WIFIMASTERHELPER_WiFiDetailsActivity.
                        if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                            AdsVariabless.needToShow = true;
                            HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    // Counted first, then the details screen opens.
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // The shared ad is cleared once shown, so it is never shown
                                    // twice.
                                    HelperResizer.interstitialAd = null;
                                }
                            });
                            // Same window rule. With a gap of 45000 and 50000 ms since the window
                            // began, the window is closed, so the count resets and the ad shows.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                } else {
                                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class));
                                }
                            } else {
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            }
                        } else {
                            // On-demand path, taken when no preloaded ad exists, "11" is not set
                            // and ads_loading_flg is "1".
                            if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                // The dialog appears only if an ad could be shown now.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }
                                // Loads the ad. The details screen opens from the callbacks below.
                                InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                        minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        AdsVariabless.needToShow = true;
                                        // Re-evaluated after loading, since the load delay can
                                        // carry the tap past the window's end.
                                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                        if (check) {
                                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            } else {
                                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                                startActivity(intent);
                                            }
                                        } else {
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        }
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // A failed load still opens the details screen after
                                        // closing the dialog.
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class));
                            }


                        }
                    } catch (Exception e) {
                        // Synchronous failure: the details screen opens without an ad.
                        HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class));
                    }
                } else {
                    // Odd counter: open directly.
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_WiFiDetailsActivity.class));
                }
                // Incremented only inside the connected branch.
                AdsVariabless.homeFlag++;
            } else {
                // Shown only when Wi-Fi is not connected. No screen opens and no ad is attempted.
                Toast.makeText(this, "Connect to Wi-Fi to get details", Toast.LENGTH_SHORT).show();
            }
        });

        // Same gate, opening WIFIMASTERHELPER_SignalStrengthActivity.
        btnSignalStrength.setOnClickListener(view -> {

            if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariabless.homeFlag = 0;
            }
            // Even counter: ad attempt inside the try block.
            if (AdsVariabless.homeFlag % 2 == 0) {
                try {
                    // Preloaded ad, used unless fullscreen_home equals "11" ignoring case.
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                        AdsVariabless.needToShow = true;
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                // Only dismissed ads add to ads_CountLeft.
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Shared ad released when it appears.
                                HelperResizer.interstitialAd = null;
                            }
                        });
                        // Window test. For example, a window started 59999 ms ago with a gap of
                        // 60000 is still open, while 60000 ms is closed, since the comparison is
                        // strictly less than.
                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                        if (check) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class));
                            }
                        } else {
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                        }
                    } else {
                        // On-demand load branch.
                        if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            // Dialog shown only when the ad would be allowed.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            // The signal strength screen starts from one of the callbacks below.
                            InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // Raised once the load has produced an ad.
                                    AdsVariabless.needToShow = true;
                                    // Window and cap are checked again now that the ad has
                                    // arrived.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {

                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Load failed: close the dialog and open the screen so the tap
                                    // still works.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // No ad attempt when ads are off or on-demand loading is off.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class));
                        }


                    }
                } catch (Exception e) {
                    // Any synchronous failure falls back to opening the screen.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class));
                }
            } else {
                // Odd counter: open directly.
                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_SignalStrengthActivity.class));
            }
            // Counter advanced on every path of this tap.
            AdsVariabless.homeFlag++;
        });

        // Same gate, opening WIFIMASTERHELPER_BatteryActivity.
        btnBattery.setOnClickListener(view -> {
            // Four static flags on other activities are set to 0 before the gate, so they are
            // reset even when the battery screen opens later from an ad callback.
            WIFIMASTERHELPER_MoreInfoActivity.moreInfoFlag = 0;
            WIFIMASTERHELPER_NormalModeActivity.normalModeFlag = 0;
            WIFIMASTERHELPER_PowerSavingActivity.powerSavingFlag = 0;
            WIFIMASTERHELPER_PowerSavingPopUp.powerPopupFlag = 0;
            // The "0" reset comes after the flag resets, and neither depends on the other.
            if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariabless.homeFlag = 0;
            }
            if (AdsVariabless.homeFlag % 2 == 0) {
                try {
                    // Preloaded ad path leading to BatteryActivity.
                    if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                        AdsVariabless.needToShow = true;
                        HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                // Counted before the battery screen starts.
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdsVariabless.needToShow = false;
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Shared ad cleared once shown.
                                HelperResizer.interstitialAd = null;
                            }
                        });


                        // Window test. With a gap of 30000 and a window begun 20000 ms ago, the
                        // window is open, so the cap decides.
                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                        if (check) {
                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class));
                            }
                        } else {
                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                        }
                    } else {
                        // On-demand load branch, under the same string settings.
                        if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                            ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            // The dialog appears only if the ad could be shown now.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            // BatteryActivity opens later, from the load or ad callbacks.
                            InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                    minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // Raised only when a loaded ad exists.
                                    AdsVariabless.needToShow = true;
                                    // Checked again after loading.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {


                                            Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                            startActivity(intent);
                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Load failure closes the dialog before the battery screen
                                    // opens.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // Ads off or on-demand loading off: direct navigation.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class));
                        }


                    }
                } catch (Exception e) {
                    // Synchronous exception: open BatteryActivity anyway.
                    HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class));
                }
            } else {
                // Odd counter: direct navigation.
                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_BatteryActivity.class));
            }
            // Shared counter advanced.
            AdsVariabless.homeFlag++;
        });

        // Speed test tile. It uses the same ad gate, but every route to the screen also passes a
        // permission test and resolves the activity class by name.
        findViewById(R.id.tv_speed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings.canDrawOverlays exists from API 23, which is why the whole body sits
                // inside this test. On older releases the tap does nothing and homeFlag stays
                // where it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The "0" setting resets the counter, so every tap tries an ad.
                    if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariabless.homeFlag = 0;
                    }
                    // Even counter: ad attempt.
                    if (AdsVariabless.homeFlag % 2 == 0) {
                        try {
                            // Preloaded ad path. Its callbacks decide between the speed test and
                            // the permission screen.
                            if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                AdsVariabless.needToShow = true;
                                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        // The destination depends on the permissions at the moment
                                        // the ad closes. Location permission through
                                        // check(context), or overlay permission, is enough. With
                                        // neither, WIFIMASTERHELPER_PermissionActivity opens
                                        // instead.
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            try {
                                                // The class is looked up by its full name at run
                                                // time. If it cannot be found, the exception is
                                                // printed and no screen opens, although the ad count
                                                // has already been updated.
                                                Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                            } catch (ClassNotFoundException e) {
                                                // No other fallback: the user stays on this screen.
                                                e.printStackTrace();
                                            }

                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        // A show failure applies the same permission test before
                                        // navigating.
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            try {
                                                Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Shared ad cleared once it is on screen.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                                // Window test, as on the other tiles. A window begun 5000 ms ago
                                // with a gap of 60000 is open.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    } else {
                                        // !check && !canDraw is the negation of check || canDraw
                                        // used in the callbacks, so both forms choose the same
                                        // screen for the same permissions.
                                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                        } else {
                                            try {
                                                Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                } else {
                                    // Expired window: reset the count, restart the window, show
                                    // the ad.
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                }
                            } else {
                                // On-demand load branch under the usual two settings.
                                if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Showing Ads...");
                                    // Dialog shown only if an ad would be allowed now.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }
                                    // Speed test or permission screen opens from the callbacks
                                    // below.
                                    InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    // Same permission choice after the freshly loaded ad
                                                    // is dismissed.
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        try {
                                                            Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                                        } catch (ClassNotFoundException e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        try {
                                                            Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                                        } catch (ClassNotFoundException e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });

                                            AdsVariabless.needToShow = true;
                                            // Checked again at load time.
                                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                            if (check) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                } else {
                                                    // Here the local boolean check is in scope, yet
                                                    // check(context) still calls the method, because
                                                    // Java keeps method names and variable names apart.
                                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                                    } else {
                                                        try {
                                                            Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                                        } catch (ClassNotFoundException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            // Load failure: close the dialog, then the same
                                            // permission choice.
                                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                            } else {
                                                try {
                                                    Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // No ad attempt: permission choice, then navigate.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                    } else {
                                        try {
                                            Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A synchronous exception also routes through the permission choice.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                            } else {
                                try {
                                    Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                    startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                                } catch (ClassNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Odd counter: permission choice without an ad.
                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                        } else {
                            try {
                                Class c = Class.forName("com.melvatro.wifihelpermaster." + "ui." + "WIFIMASTERHELPER_SpeedTestActivity");
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, c));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Inside the API 23 branch, so taps on older releases never advance the
                    // counter.
                    AdsVariabless.homeFlag++;


                }
            }
        });

        // Network test tile. It follows the same ad and permission pattern as the speed tile but
        // opens WIFIMASTERHELPER_NetworkTestActivity directly by class.
        findViewById(R.id.tv_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before the version test, so it is reset even on releases below API 23,
                // where nothing else happens.
                WIFIMASTERHELPER_NetworkTestActivity.networkFlag = 0;

                // Required for Settings.canDrawOverlays in the permission tests below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariabless.homeFlag = 0;
                    }
                    // Even counter: ad attempt.
                    if (AdsVariabless.homeFlag % 2 == 0) {
                        try {
                            // Preloaded ad path.
                            if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                AdsVariabless.needToShow = true;
                                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        // After the ad, either permission opens the network test.
                                        // With neither, the permission screen opens.
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Shared ad cleared when shown.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                                // Window test on elapsedRealtime. If the window is closed, it
                                // restarts in the else branch.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    } else {
                                        // Cap reached within the window: navigate without an ad,
                                        // after the permission check.
                                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                        } else {
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                        }

                                    }
                                } else {
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                }
                            } else {
                                // On-demand load branch.
                                if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Showing Ads...");
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }
                                    // Network test or permission screen opens from the callbacks
                                    // below.
                                    InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });

                                            // Raised once the ad has loaded.
                                            AdsVariabless.needToShow = true;
                                            // Evaluated again after loading.
                                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                            if (check) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                } else {
                                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                                    } else {
                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                                    }
                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            // Load failed: the permission choice decides the
                                            // screen.
                                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                            } else {
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                            }
                                        }
                                    });

                                } else {
                                    // Ads off or on-demand loading off: permission choice only.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                    } else {
                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Synchronous exception: permission choice only.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                            }
                        }
                    } else {
                        // Odd counter: no ad, permission choice.
                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                        } else {
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_NetworkTestActivity.class));
                        }

                    }
                    // Counter advanced only on API 23 and above.
                    AdsVariabless.homeFlag++;

                }
            }
        });

        // Wi-Fi list tile, opening WIFIMASTERHELPER_showActivity through the same ad and
        // permission pattern.
        findViewById(R.id.button_wifi_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two static flags on other activities are reset before anything else, even below
                // API 23.
                WIFIMASTERHELPER_PasswordActivity.passwordFlag = 0;
                WIFIMASTERHELPER_wifiActivity.wifiFlag = 0;

                // Logs the location permission result before any branch, so check(context) runs
                // even when the rest is skipped.
                Log.d("MainActivity", "onClick: " + check(context));
                // API 23 is required for the overlay test used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariabless.homeFlag = 0;
                    }
                    // Even counter: ad attempt.
                    if (AdsVariabless.homeFlag % 2 == 0) {
                        try {
                            // Preloaded ad path.
                            if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                AdsVariabless.needToShow = true;
                                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        // After dismissal, either permission opens the list
                                        // screen. With neither, the permission screen opens.
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Shared ad cleared when shown.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                                // Window test. A window begun 90000 ms ago with a gap of 60000 is
                                // closed, so the else branch restarts it.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    } else {
                                        // Cap reached: skip the ad and apply the permission
                                        // choice.
                                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                        } else {
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                        }

                                    }
                                } else {
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                }
                            } else {
                                // On-demand load branch.
                                if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Showing Ads...");
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }
                                    // The list screen or the permission screen opens from these
                                    // callbacks.
                                    InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });

                                            AdsVariabless.needToShow = true;
                                            // Checked again after loading.
                                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                            if (check) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                } else {
                                                    // Capped at load time: navigate without showing the
                                                    // loaded ad.
                                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                                    } else {
                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                                    }
                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            // Load failure still reaches a screen.
                                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                            } else {
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                            }
                                        }
                                    });

                                } else {
                                    // Ads off or on-demand loading off: no wait.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                    } else {
                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Synchronous exception: permission choice, then navigate.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                            }
                        }
                    } else {
                        // Odd counter: no ad.
                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                        } else {
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_showActivity.class));
                        }

                    }
                    // Counter advanced only inside the API 23 branch.
                    AdsVariabless.homeFlag++;

                }
            }
        });

        // Security tile. It opens WIFIMASTERHELPER_wifiActivity with the boolean extra "isShow"
        // set to false, and every path that reaches that screen passes the same extra.
        findViewById(R.id.tv_security).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before the version test, so it also happens on older releases.
                WIFIMASTERHELPER_wifiActivity.wifiFlag = 0;
                // API 23 is needed for Settings.canDrawOverlays below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariabless.homeFlag = 0;
                    }
                    if (AdsVariabless.homeFlag % 2 == 0) {
                        try {
                            // Preloaded ad path.
                            if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                AdsVariabless.needToShow = true;
                                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            // The extra is attached on this call, so wifiActivity
                                            // receives isShow = false.
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Shared ad cleared when shown.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                                // Window test, as on the other tiles.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    } else {
                                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                        } else {
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                        }

                                    }
                                } else {
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                }
                            } else {
                                // On-demand load branch.
                                if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Showing Ads...");
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }
                                    // Screen chosen later by the callbacks below.
                                    InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });

                                            AdsVariabless.needToShow = true;
                                            // Checked again at load time.
                                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                            if (check) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                } else {
                                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                                    } else {
                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                                    }
                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            // Load failure: close the dialog, then the permission
                                            // choice, still passing isShow = false.
                                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                            } else {
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                            }
                                        }
                                    });

                                } else {
                                    // Ads off or on-demand loading off: navigate at once.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                    } else {
                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Synchronous exception: navigate without an ad.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                            }
                        }
                    } else {
                        // Odd counter: no ad.
                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                        } else {
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_wifiActivity.class).putExtra("isShow", false));
                        }

                    }
                    // Counter advanced only inside the API 23 branch.
                    AdsVariabless.homeFlag++;


                }
            }
        });

        // Settings tile. It is the only tile that needs an internet connection but no API or
        // permission check.
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connected active network, a toast appears and the listener returns
                // before homeFlag is read or changed.
                if (!isNetworkConnected()) {
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The "0" reset happens only after the network test passed.
                if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                    AdsVariabless.homeFlag = 0;
                }
                // Even counter: ad attempt.
                if (AdsVariabless.homeFlag % 2 == 0) {
                    try {
                        // Preloaded ad path leading to WIFIMASTERHELPER_SettingActivity.
                        if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                            AdsVariabless.needToShow = true;
                            HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                    // The intent is built from the context field, which refers to
                                    // this activity.
                                    Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    AdsVariabless.needToShow = false;
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Shared ad cleared when shown.
                                    HelperResizer.interstitialAd = null;
                                }
                            });


                            // Window test. With a gap of 60000 and 61000 ms since the window
                            // began, the window is closed, so the else branch restarts it.
                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                            if (check) {
                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                } else {
                                    Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                            }
                        } else {
                            // On-demand load branch.
                            if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }
                                // SettingActivity opens from the callbacks below.
                                InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                        minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                AdsVariabless.needToShow = false;
                                                HelperResizer.loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });

                                        AdsVariabless.needToShow = true;
                                        // Checked again after loading.
                                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                        if (check) {
                                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            } else {
                                                Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                                startActivity(intent);
                                            }
                                        } else {
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                            WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                            minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        }
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // Load failure: request a new load and open the settings
                                        // screen.
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                // Ads off or on-demand loading off: settings open at once.
                                HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                                startActivity(intent);
                            }


                        }
                    } catch (Exception e) {
                        // Synchronous exception: settings still open.
                        HelperResizer.loadInterstitial(getApplicationContext());
                        Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Odd counter: no ad.
                    Intent intent = new Intent(context, WIFIMASTERHELPER_SettingActivity.class);
                    startActivity(intent);
                }
                // Reached only after the network test passed.
                AdsVariabless.homeFlag++;


            }
        });


        // "More" tile, opening WIFIMASTERHELPER_MainActivity. It needs a connected network, API
        // 23, and location or overlay permission.
        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network test comes before the version test, so the toast can appear even on
                // releases below API 23.
                if (!isNetworkConnected()) {
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Required for the overlay test in the permission choice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariabless.homeFlag = 0;
                    }
                    // Even counter: ad attempt.
                    if (AdsVariabless.homeFlag % 2 == 0) {
                        try {
                            // Preloaded ad path.
                            if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                AdsVariabless.needToShow = true;
                                HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                        // After dismissal, either permission opens MainActivity.
                                        // Otherwise the permission screen opens.
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        AdsVariabless.needToShow = false;
                                        HelperResizer.loadInterstitial(getApplicationContext());
                                        if (check(context) || Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                        } else {
                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Shared ad cleared when shown.
                                        HelperResizer.interstitialAd = null;
                                    }
                                });

                                // Window test.
                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                if (check) {
                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    } else {
                                        // Cap reached: skip the ad and apply the permission
                                        // choice.
                                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                        } else {
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                        }

                                    }
                                } else {
                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                }
                            } else {
                                // On-demand load branch.
                                if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                    ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Showing Ads...");
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            progressDialog.show();
                                        }
                                    } else {
                                        progressDialog.show();
                                    }
                                    // MainActivity or the permission screen opens from these
                                    // callbacks.
                                    InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                            minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    AdsVariabless.needToShow = false;
                                                    HelperResizer.loadInterstitial(getApplicationContext());
                                                    if (check(context) || Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                                    } else {
                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));

                                                    }
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }
                                            });

                                            AdsVariabless.needToShow = true;
                                            // Checked again after loading.
                                            boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                            if (check) {
                                                if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                } else {
                                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                                    } else {
                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                                    }
                                                }
                                            } else {
                                                WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            // Load failure: close the dialog, then the permission
                                            // choice.
                                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                            } else {
                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                            }
                                        }
                                    });

                                } else {
                                    // Ads off or on-demand loading off: no wait.
                                    HelperResizer.loadInterstitial(getApplicationContext());
                                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                                    } else {
                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Synchronous exception: permission choice and navigate.
                            HelperResizer.loadInterstitial(getApplicationContext());
                            if (!check(context) && !Settings.canDrawOverlays(context)) {

                                startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                            } else {
                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                            }
                        }
                    } else {
                        // Odd counter: no ad.
                        if (!check(context) && !Settings.canDrawOverlays(context)) {

                            startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                        } else {
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_MainActivity.class));
                        }

                    }
                    // Counter advanced only when the network test passed on API 23 or higher.
                    AdsVariabless.homeFlag++;


                }
            }
        });

        // VPN tile. It runs three checks in order (VPN consent, internet connection, permissions)
        // before the ad gate, then opens Main from the potato_lib library.
        vpnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // VPN consent comes first. If the system consent screen had to be launched,
                    // the tap ends here. Its result arrives under request code 1, for which
                    // onActivityResult has no case, so the user taps again once consent is given.
                    if (!checkVpnPermission()) {
                        return;
                    }
                    // Runs only after consent is in place. Without a connected network, a toast
                    // appears and nothing else happens.
                    if (!isNetworkConnected()) {
                        Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Here the permission test comes before the ad gate. With neither permission
                    // the permission screen opens, no ad is attempted and homeFlag does not
                    // change.
                    if (!check(context) && !Settings.canDrawOverlays(context)) {

                        startActivity(new Intent(context, WIFIMASTERHELPER_PermissionActivity.class));
                    } else {

                        // The "0" reset applies only once all three checks have passed.
                        if (home_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                            AdsVariabless.homeFlag = 0;
                        }
                        if (AdsVariabless.homeFlag % 2 == 0) {
                            try {
                                // Preloaded ad path leading to Main.
                                if (HelperResizer.interstitialAd != null && !AdsVariabless.fullscreen_home.equalsIgnoreCase("11")) {

                                    AdsVariabless.needToShow = true;
                                    HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());
                                            WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;

                                            // Main starts only after the ad is dismissed.
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            AdsVariabless.needToShow = false;
                                            HelperResizer.loadInterstitial(getApplicationContext());

                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Shared ad cleared when shown.
                                            HelperResizer.interstitialAd = null;
                                        }
                                    });

                                    // Window test, as on the other tiles.
                                    boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                    if (check) {
                                        if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                            HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                        } else {

                                            // Cap reached: Main opens without an ad.
                                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));

                                        }
                                    } else {
                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                        HelperResizer.interstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                    }
                                } else {
                                    // On-demand load branch.
                                    if (!AdsVariabless.fullscreen_home.equalsIgnoreCase("11") && AdsVariabless.ads_loading_flg.equalsIgnoreCase("1")) {
                                        ProgressDialog progressDialog = new ProgressDialog(WIFIMASTERHELPER_HomeActivity.this);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setMessage("Showing Ads...");
                                        boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                        if (check) {
                                            if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                progressDialog.show();
                                            }
                                        } else {
                                            progressDialog.show();
                                        }
                                        // Main opens from one of the callbacks below.
                                        InterstitialAd.load(WIFIMASTERHELPER_HomeActivity.this, AdsVariabless.fullscreen_home, ConsentSDK.getAdRequest(WIFIMASTERHELPER_HomeActivity.this), new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                                                minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        AdsVariabless.needToShow = false;
                                                        HelperResizer.loadInterstitial(getApplicationContext());
                                                        WIFIMASTERHELPER_SplashActivity.ads_CountLeft++;

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        AdsVariabless.needToShow = false;
                                                        HelperResizer.loadInterstitial(getApplicationContext());

                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));

                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {

                                                    }
                                                });

                                                AdsVariabless.needToShow = true;
                                                // Checked again after loading.
                                                boolean check = SystemClock.elapsedRealtime() - WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft < WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeGap;
                                                if (check) {
                                                    if (WIFIMASTERHELPER_SplashActivity.ads_CountLeft < WIFIMASTERHELPER_SplashActivity.ads_CountGap) {
                                                        minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                    } else {


                                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));

                                                    }
                                                } else {
                                                    WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
                                                    WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                                    minterstitialAd.show(WIFIMASTERHELPER_HomeActivity.this);
                                                }
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Load failure: close the dialog, request a new
                                                // load, open Main.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                HelperResizer.loadInterstitial(getApplicationContext());

                                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                                            }
                                        });

                                    } else {
                                        // Ads off or on-demand loading off: Main opens at once.
                                        HelperResizer.loadInterstitial(getApplicationContext());

                                        startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                                    }
                                }
                            } catch (Exception e) {
                                // Synchronous exception: Main still opens.
                                HelperResizer.loadInterstitial(getApplicationContext());

                                startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));
                            }
                        } else {
                            // Odd counter: no ad.
                            startActivity(new Intent(WIFIMASTERHELPER_HomeActivity.this, Main.class));

                        }
                        // Inside the permitted branch, so only taps that passed all three checks
                        // advance the counter.
                        AdsVariabless.homeFlag++;


                    }
                }


            }
        });

    }

    /**
     * Builds a new WiFi model on each call, with three outcomes. Connected with a non-empty SSID
     * fills all four fields from WifiManager. Connected but with no connection info or an empty
     * SSID returns the model with none of its fields set here. Not connected returns fixed
     * placeholders.
     */
    public WIFIMASTERHELPER_WiFi getConnectedWifi() {
        WIFIMASTERHELPER_WiFi wifi = new WIFIMASTERHELPER_WiFi();
        if (this.networkInfo.isConnected()) {
            // The application context is used so the WifiManager is not tied to this activity's
            // lifetime.
            WifiInfo connectionInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                // calculateSignalLevel with 5 levels maps the RSSI onto 0 to 4, and the percent
                // below is derived from that level.
                int signalLevel = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
                // getSSID wraps a UTF-8 name in double quotes, so "\"HomeNet\"" becomes HomeNet.
                // Every quote is removed, including any inside the name itself.
                wifi.setSsid(connectionInfo.getSSID().replaceAll("\"", ""));
                // getIpAddress returns the IPv4 address as an int with the first octet in the low
                // byte. formatIpAddress turns 0x0501A8C0 into 192.168.1.5.
                wifi.setIpv4(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                // Raw RSSI in dBm, usually negative, for example -55.
                wifi.setStrength(connectionInfo.getRssi());
                // The float cast keeps the level-to-percent division from truncating to 0. With
                // five levels, calculateSignalLevel returns 0 to 4, so the level is divided by 4:
                // level 4 gives 100 and level 3 gives 3 / 4 * 100 = 75.
                wifi.setPercent((int) (((float) signalLevel / 4) * 100.0f));
            }
        } else {
            // Placeholders shown while Wi-Fi is not connected. With the -127 strength, onCreate's
            // format reads "-127 dBm" and the receiver's reads "dBm: -127".
            wifi.setSsid("<unknown_ssid>");
            wifi.setIpv4("0.0.0.0");
            wifi.setStrength(-127);
            wifi.setPercent(0);
        }
        return wifi;
    }

    /**
     * Binds the Wi-Fi card, tiles, premium button and header images. resize and every listener in
     * onCreate dereference these fields, so this runs first.
     */
    private void initViews(){
        tvWifiName = findViewById(R.id.tv_wifi_name);
        tvWifiIpAddress = findViewById(R.id.tv_wifi_ip);
        tvWifiDbm = findViewById(R.id.tv_wifi_dbm);
        tvWifiPercent = findViewById(R.id.tv_wifi_percent);
        wifiProgress = findViewById(R.id.pb_wifi_progress);

        btnPasswordGenerator = findViewById(R.id.btn_mfc_pwd_gen);
        btnShowPassword = findViewById(R.id.btn_mfc_show_pwd);
        btnQrScanner = findViewById(R.id.btn_more_qr_scanner);
        btnWifiDetails = findViewById(R.id.btn_more_wifi_details);
        btnSignalStrength = findViewById(R.id.btn_more_signal_strength);
        btnBattery = findViewById(R.id.btn_more_battery);
        mainpremium = findViewById(R.id.mainpremium);
        ivConnectionBg = findViewById(R.id.iv_connection_bg);
        clConnectedWifiContainer = findViewById(R.id.cl_connected_wifi_container);
        llConnectedWifiContainer = findViewById(R.id.ll_connected_wifi_container);
        ivWifiIcon = findViewById(R.id.iv_wifi_icon);
        ivMainFuncHeader =findViewById(R.id.iv_mfc_header);
        ivMoreHeader =findViewById(R.id.iv_more_header);
    }

    /**
     * Scales views through WIFIMASTERHELPER_HelperResizer, a different class from the utils
     * HelperResizer that holds the interstitial ad. getheightandwidth is called before the setSize
     * calls, each of which passes two integer sizes for one view, some with an extra true
     * argument.
     */
    private void resize(){
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        // The seven tiles wired in onCreate are looked up here by id rather than through fields.
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_security),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_test),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_more),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.setting),120,120, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_speed),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.vpn),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.button_wifi_list),230,261, true);

        // The fields below must already be set by initViews, or setSize receives null.
        WIFIMASTERHELPER_HelperResizer.setSize( ivConnectionBg,1080,610, true);
        WIFIMASTERHELPER_HelperResizer.setSize( llConnectedWifiContainer,900,350);
        WIFIMASTERHELPER_HelperResizer.setSize( ivWifiIcon,303,184);
        WIFIMASTERHELPER_HelperResizer.setSize( wifiProgress,450,10);
        WIFIMASTERHELPER_HelperResizer.setSize( ivMainFuncHeader,313,49);
        WIFIMASTERHELPER_HelperResizer.setSize( ivMoreHeader,144,49);
        WIFIMASTERHELPER_HelperResizer.setSize( btnPasswordGenerator,230,261);
        WIFIMASTERHELPER_HelperResizer.setSize( btnShowPassword,230,261);
        WIFIMASTERHELPER_HelperResizer.setSize( btnQrScanner,482,213);
        WIFIMASTERHELPER_HelperResizer.setSize( btnWifiDetails,482,213);
        WIFIMASTERHELPER_HelperResizer.setSize( btnSignalStrength,482,213);
        WIFIMASTERHELPER_HelperResizer.setSize( btnBattery,482,213);
        WIFIMASTERHELPER_HelperResizer.setSize( mainpremium,120,120, true);
    }

    /**
     * VpnService.prepare returns null when this app already has VPN consent, and otherwise an
     * Intent for the system consent screen. When there is an Intent, the screen is launched under
     * request code 1 and false tells the caller to stop. True means the VPN flow may go on.
     */
    private boolean checkVpnPermission() {
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            startActivityForResult(intent, 1);
            return false;
        }
        return true;
    }

    /**
     * Returns true when any listed permission is denied, so true means something is still missing,
     * not that everything is granted.
     */
    public boolean check_permission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED;
    }

    public boolean check_overlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
        return Settings.canDrawOverlays(this);
    }

    /**
     * True only when an active network exists and reports connected. With no active network,
     * getActiveNetworkInfo returns null and && stops before the second call, giving false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Location permission test used in every permission choice, where it is combined with
     * Settings.canDrawOverlays so that either permission is enough.
     */
    public boolean check(Context context) {
        return WIFIMASTERHELPER_WifiSupport.isLocationPermissionGranted(context);
    }
    private void startScanWifi(final Boolean permissionGranted) {
        // Location permissions are requested only when null is passed; true and false do nothing
        // here. The result returns under REQUEST_CODE_MUST_PERMISSION.
        if (permissionGranted == null) {
            ActivityCompat.requestPermissions(this, WIFIMASTERHELPER_WifiSupport.LOCATION_PERMISSIONS, REQUEST_CODE_MUST_PERMISSION);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE_LOCATION_SERVICE is handled. Its result is ignored, and the toast
        // depends only on whether location services are on now.
        switch (requestCode) {
            case REQUEST_CODE_LOCATION_SERVICE:

                if (!WIFIMASTERHELPER_WifiSupport.isLocationServiceEnabled(this)) {
                    Toast.makeText(this, "Location services are not turned on", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * onCreate registers receiver and onResume registers broadcastReceiver, so in the normal
     * lifecycle both are registered by the time this runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(receiver);
    }

    /**
     * Does not call super, so back never finishes this activity here. It resets a counter on
     * WIFIMASTERHELPER_HelperResizer and opens WIFIMASTERHELPER_ExitActivity on top.
     */
    @Override
    public void onBackPressed() {
        WIFIMASTERHELPER_HelperResizer.cnthomesowingadstwo =0;
        Intent mainIntent = new Intent(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ExitActivity.class));
        startActivity(mainIntent);
    }

    /**
     * Runs on first start and on every return, so the status line reflects the VPN state after,
     * for example, coming back from Main.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume. The only matching unregister is in onDestroy.
        IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(this.broadcastReceiver,  intentFilter);
        // checkVPNStatus returns a Boolean that the comparison unboxes. It is never null, because
        // both of its returns are non-null.
        if(checkVPNStatus()==true)
        {
            status.setText("Connected Successful");
            // One handler is shared across instances. If an earlier resume already started it,
            // this resume leaves it running.
            if (handlerTimeLimit == null) {

                handlerTimeLimit = new Handler();
                Log.d("MainActivity", "Handler reseted....:)");

                // Keeps reposting itself every 500 ms while the handler is active
                handlerTimeLimit.postDelayed(new Runnable() {
                    public void run() {
                        if (handlerTimeLimit != null) {
                            handlerTimeLimit.postDelayed(this, 500);
                        }
                    }
                }, 500);
            }

        }
        else
        {
            status.setText("Disconnected");
            // Removes the pending runnable and clears the static field, so the next resume with a
            // VPN up starts a fresh handler.
            if (handlerTimeLimit != null) {
                handlerTimeLimit.removeCallbacksAndMessages(null);
                handlerTimeLimit = null;
            }
            vpnTime.setText("");
        }
    }

    /**
     * The TYPE_VPN NetworkInfo is null when no VPN network is known, which gives false.
     * isConnectedOrConnecting counts a VPN that is still connecting as connected, so onResume may
     * show "Connected Successful" before the tunnel is fully up.
     */
    public Boolean checkVPNStatus(){
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo vpn = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (vpn == null) return Boolean.FALSE;
        return vpn.isConnectedOrConnecting();
    }


    /**
     * Registers each asset view with nativeAdView before loading, because populateNativeAdView
     * reads them back through getHeadlineView, getBodyView and the other getters. A view that was
     * not registered would come back null.
     */
    private void initNativeAdvanceAds() {
        // Looks up ad_view from the whole activity layout, replacing the reference onCreate found
        // through native_layout.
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


    /**
     * Builds an AdLoader for the home native unit in AdsVariabless.nativeid_home, with video
     * starting unmuted. A failed load is only logged, so the frame stays invisible.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder builder = new AdLoader.Builder(this, AdsVariabless.nativeid_home);
        // The loader is stored in the field before loadAd runs, and the loaded-ad callback reads
        // it from there.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.i("TAG", "onAdFailedToLoad: " );
            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad is displayed only when the loader reports that it is no longer loading.
                // The frame hidden in onCreate is made visible just before it is filled.
                if (adLoader.isLoading()){
                }else {
                    frameLayout.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd,nativeAdView);
                }
            }
        }).build();
        // The request comes from ConsentSDK, the same source the interstitial loads use.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Headline, body and call to action are set unconditionally, so the layout must hold them as a
     * TextView, a TextView and a Button. Icon, star rating and advertiser are optional: their
     * views become INVISIBLE, keeping their space, when the ad lacks them. setNativeAd is called
     * last, once the views hold the ad's content.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView){
        // A video controller is present even for ads without video, so the callback can be set in
        // either case.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        TextView headlineView = (TextView) nativeAdView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());
        TextView bodyView = (TextView) nativeAdView.getBodyView();
        bodyView.setText(nativeAd.getBody());
        Button callToActionView = (Button) nativeAdView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    private void setupView(){

    }

    /**
     * Picks out which of four permissions are not granted and requests them together under
     * MULTIPLE_PERMISSIONS. For example, with location granted and camera and storage denied, the
     * dialog asks only for CAMERA and WRITE_EXTERNAL_STORAGE.
     */
    private void checkPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            // Each permission is checked on its own, so a partial grant from an earlier run is
            // respected.
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        // Only permissions not yet granted are requested, under MULTIPLE_PERMISSIONS. If all are
        // granted, no dialog is shown.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    MULTIPLE_PERMISSIONS);
        }
    }

    private String getWifiStateDes(final int wifiState) {
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLED:
                return "Wi-Fi is off";
            case WifiManager.WIFI_STATE_DISABLING:
                return "closing...";
            case WifiManager.WIFI_STATE_ENABLING:
                return "opening…";
            case WifiManager.WIFI_STATE_ENABLED:
                return "Wi-Fi opened";
            case WifiManager.WIFI_STATE_UNKNOWN:
            default:
                return "";
        }
    }
}
