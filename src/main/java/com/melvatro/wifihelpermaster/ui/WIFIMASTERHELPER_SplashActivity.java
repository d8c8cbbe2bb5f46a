/*
 * A splash screen that builds this process's ad and behaviour configuration, then hands off to the
 * first real screen. It loads stored values from the "bdcPref" preferences and, when a network is
 * up, fetches a '#'-separated key$value text file. It applies the entries, saves most of them
 * back, and adjusts several settings by the user's country. The call order is fixed: getOnlineIds,
 * then next(), which may detour through the VpnSplash screen, then nextafterV for the EEA consent
 * check, then goToMain. goToMain shows a splash interstitial or an app-open ad, or neither, before
 * nextactivity. All results live in public static fields, here and in the statically imported
 * AdsVariabless, so they are visible process-wide after this activity is gone.
 */
package com.melvatro.wifihelpermaster.ui;

import static com.ralmerio.potato_lib.ads.AdsVariabless.*;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.melvatro.wifihelpermaster.MyApplication;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.VPNPRXY_SplashViewModel;
import com.melvatro.wifihelpermaster.iap.inAppBilling.InAppBillingSpHelp;
import com.melvatro.wifihelpermaster.iap.inAppBilling.InAppBillingUtils;
import com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_StartFreeActivity;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.Activities.VpnSplash;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.utils.TotalTraffic;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The public static fields below belong to the class, not to an instance. A second launch of the
 * splash in the same process starts from the values the previous one left, not from the
 * initializers.
 */
public class WIFIMASTERHELPER_SplashActivity extends AppCompatActivity {
    /**
     * Both are assigned in getOnlineIds, which onCreate calls before returning. onResume, next,
     * onActivityResult and vpnLauncher therefore can rely on myEdit being set.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private static final String TAG = "splshscrscfjs";
    /**
     * Captured at construction so the Toast in onRequestPermissionsResult has a context to use.
     */
    Context context = this;
    boolean isConnected = false;
    /**
     * Only onRequestPermissionsResult compares against this. checkVpnPermission also uses 1, but
     * its answer arrives through onActivityResult, a separate callback.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Rebuilt by initConsentSDK every time nextafterV runs, so its publisher id is the pubid known
     * at that moment.
     */
    private ConsentSDK consentSDK;
    /**
     * True when the user's country appears in the wlisf list. next() writes it and also saves it
     * to bdcPref under "hasMatch".
     */
    public static boolean hasMatch = false;

    /**
     * Set only from the remote config and not saved. next() passes it to
     * HelperResizer.splitEqually with 2 and checks the resulting list for the user's country to
     * decide whether to open VpnSplash.
     */
    public static String wlisf = "";
    /**
     * Country list; when it contains the user's country, next() raises ads_CountGap to 5000 for
     * this process.
     */
    public static String wcnlstoneminaction = "0";
    /**
     * Country list; when it contains the user's country, next() sets seven of the eight
     * *_avoid_continue_ads_online flags to "0", leaving the wifi one as loaded.
     */
    public static String wcnlstbackaction = "0";
    /**
     * Both flags are inverted against the config: a remote value of "0" makes them true and any
     * other value makes them false.
     */
    public static boolean autocntforce = true;
    public static boolean autocnt = true;
    /**
     * Kept as text; the config value replaces it unparsed.
     */
    public static String limitsecond = "30";
    public static String wfull_notificf = "0";
    public static String wnotifi_exitinf = "0";
    public static String wfull_onexitnotifif = "0";
    public static String wnat_webnotiff = "11";
    public static String wfull_webnotiff = "11";
    public static String wmainActftwo = "1";
    public static String exitcontrylist = "";
    public static String wfrstfuseri = "0";
    public static String filllimitallow = "0";

    /**
     * inAppBillingSpHelp supplies the "subscriptionkey" flag that nextactivity uses to pick the
     * next screen. inAppBillingUtils is started in onCreate, closed in onDestroy, and asked to
     * disableAdsId after the VPN screen returns and on each resume.
     */
    InAppBillingSpHelp inAppBillingSpHelp;
    InAppBillingUtils inAppBillingUtils;
    /**
     * These four counters get the same defaults as their preference keys in getOnlineIds. The
     * config can overwrite them, and they are saved back after a successful fetch.
     */
    public static long ads_CountGap = 4;
    public static long ads_CountLeft = 0;
    public static long oneMinAds_TimeGap = 60000;                   //minute is 60000
    /**
     * createTimer sets this to SystemClock.elapsedRealtime(), the time since boot, when an
     * app-open ad finishes, and adds one to ads_CountLeft at the same moment.
     */
    public static long oneMinAds_TimeLeft = 0;


    /**
     * Eight per-screen flags defaulting to "1". They are loaded from bdcPref, replaced by config
     * entries of the same name, and saved back. next() may then force seven of them to "0" in
     * memory only, after the save has already happened.
     */
    public static String home_avoid_continue_ads_online = "1";
    public static String password_avoid_continue_ads_online = "1";
    public static String powerSaving_avoid_continue_ads_online = "1";
    public static String powerPopup_avoid_continue_ads_online = "1";
    public static String moreInfo_avoid_continue_ads_online = "1";
    public static String normalMode_avoid_continue_ads_online = "1";
    public static String network_avoid_continue_ads_online = "1";
    public static String wifi_avoid_continue_ads_online = "1";

    /**
     * Country list read by next(). A match sets appOpen_interstitial_onsplash_flag to "1", so the
     * splash loads an interstitial instead of waiting for an app-open ad.
     */
    public static String avoidappo_ctry = " ";

    public static boolean startactivitysetting = true;
    public static boolean onfromlist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is requested before setContentView so the layout is first laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_splash);
        getSupportActionBar().hide();
        // Obtained before getOnlineIds because every path out of the splash ends in nextactivity,
        // which reads the subscription flag from it.
        inAppBillingSpHelp = InAppBillingSpHelp.getInstance(this);
        // The returned instance is not kept; the call only makes the provider create or reuse a
        // view model scoped to this activity.
        new ViewModelProvider(this).get(VPNPRXY_SplashViewModel.class);
        inAppBillingUtils = new InAppBillingUtils(this);
        // Paired with closeInAppBIllingService in onDestroy.
        inAppBillingUtils.startInCallService();
        ImageView iv = findViewById(R.id.iv_splash_gif);
        Glide.with(this).load(R.drawable.splash_gif).into(iv);
        // This starts the whole chain. With no network, next() and the consent and ad steps run
        // synchronously inside this call, before the resize lines below. With a network, they wait
        // for the OkHttp callback.
        getOnlineIds();

        // getheightandwidth is given the activity once, before the four setSize calls that size
        // each splash image from a pair of numbers.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_splash_logo), 508, 594, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_splash_text), 655, 166, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_splash_gif), 200, 100, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.iv_splash_loading), 158, 38, true);

    }

    /**
     * Stores nothing new until a fetch succeeds. The no-network branch, an exception while
     * starting the request, onFailure, a non-success response and a fully parsed body each lead to
     * next(). The three callback paths post it to the UI thread first.
     */
    private void getOnlineIds() {
        // Stored values are loaded before any network call, so the offline and failure paths still
        // run with the last known configuration. "11" is the default for every id and is treated
        // elsewhere in this class as "no id configured".
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        // One editor is kept for the activity's life. Later commits from next(), onResume,
        // onActivityResult and vpnLauncher reuse it, so any puts still pending on it are committed
        // with theirs.
        myEdit = sharedPreferences.edit();
        ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        ads_loading_flgactivity = sharedPreferences.getString("ads_loading_flgactivity", "11");
        banner_home = sharedPreferences.getString("banner_home", "11");
        banner_severlist = sharedPreferences.getString("banner_severlist", "11");
        banner_location = sharedPreferences.getString("banner_location", "11");
        banner_show_wifi = sharedPreferences.getString("banner_show_wifi", "11");
        banner_main = sharedPreferences.getString("banner_main", "11");
        banner_battery = sharedPreferences.getString("banner_battery", "11");
        banner_savingPopup = sharedPreferences.getString("banner_savingPopup", "11");
        banner_saving = sharedPreferences.getString("banner_saving", "11");
        banner_speedTest = sharedPreferences.getString("banner_speedTest", "11");
        fullscreen_preload = sharedPreferences.getString("fullscreen_preload", "11");
        fullscreen_location = sharedPreferences.getString("fullscreen_location", "11");
        fullscreen_serverlist = sharedPreferences.getString("fullscreen_serverlist", "11");
        fullscreen_connectionreport = sharedPreferences.getString("fullscreen_connectionreport", "11");
        fullscreen_home = sharedPreferences.getString("fullscreen_home", "11");
        fullscreen_power_saving = sharedPreferences.getString("fullscreen_power_saving", "11");
        fullscreen_power_popup = sharedPreferences.getString("fullscreen_power_popup", "11");
        fullscreen_moreInfo_back = sharedPreferences.getString("fullscreen_moreInfo_back", "11");
        fullscreen_normalMode_back = sharedPreferences.getString("fullscreen_normalMode_back", "11");
        fullscreen_pass_back = sharedPreferences.getString("fullscreen_pass_back", "11");
        fullscreen_power_saving_back = sharedPreferences.getString("fullscreen_power_saving_back", "11");
        fullscreen_wifi_back = sharedPreferences.getString("fullscreen_wifi_back", "11");
        fullscreen_power_popup_back = sharedPreferences.getString("fullscreen_power_popup_back", "11");
        fullscreen_network_back = sharedPreferences.getString("fullscreen_network_back", "11");
        native_home = sharedPreferences.getString("native_home", "11");
        native_connectionreport = sharedPreferences.getString("native_connectionreport", "11");
        nativeid_start = sharedPreferences.getString("nativeid_start", "11");
        nativeid_home = sharedPreferences.getString("nativeid_home", "11");
        nativeid_wifiDetail = sharedPreferences.getString("nativeid_wifiDetail", "11");
        nativeid_scanner = sharedPreferences.getString("nativeid_scanner", "11");
        nativeid_powerComp = sharedPreferences.getString("nativeid_powerComp", "11");
        nativeid_passGen = sharedPreferences.getString("nativeid_passGen", "11");
        nativeid_normalMode = sharedPreferences.getString("nativeid_normalMode", "11");
        nativeid_moreInfo = sharedPreferences.getString("nativeid_moreInfo", "11");
        nativeid_ultra = sharedPreferences.getString("nativeid_ultra", "11");
        nativeid_setting = sharedPreferences.getString("nativeid_setting", "11");
        nativeid_wifi = sharedPreferences.getString("nativeid_wifi", "11");
        nativeid_showWifi = sharedPreferences.getString("nativeid_showWifi", "11");
        nativeid_password = sharedPreferences.getString("nativeid_password", "11");
        nativeid_networkTest = sharedPreferences.getString("nativeid_networkTest", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        appopenSplash = sharedPreferences.getString("appopenSplash", "11");
        pubid = sharedPreferences.getString("pubid", "11");
        // Long defaults match the field initializers: a 60000 ms gap, a gap of 4, and zero for
        // both "left" counters.
        oneMinAds_TimeGap = sharedPreferences.getLong("oneMinAds_TimeGap", 60000);
        ads_CountGap = sharedPreferences.getLong("ads_CountGap", 4);
        oneMinAds_TimeLeft = sharedPreferences.getLong("oneMinAds_TimeLeft", 0);
        ads_CountLeft = sharedPreferences.getLong("ads_CountLeft", 0);
        // colorisRepeat is the only string here that defaults to "0" instead of "11".
        colorisRepeat = sharedPreferences.getString("colorisRepeat", "0");


        // The per-screen flags default to "1", matching their field initializers.
        home_avoid_continue_ads_online = sharedPreferences.getString("home_avoid_continue_ads_online", "1");
        password_avoid_continue_ads_online = sharedPreferences.getString("password_avoid_continue_ads_online", "1");
        powerSaving_avoid_continue_ads_online = sharedPreferences.getString("powerSaving_avoid_continue_ads_online", "1");
        powerPopup_avoid_continue_ads_online = sharedPreferences.getString("powerPopup_avoid_continue_ads_online", "1");
        moreInfo_avoid_continue_ads_online = sharedPreferences.getString("moreInfo_avoid_continue_ads_online", "1");
        normalMode_avoid_continue_ads_online = sharedPreferences.getString("normalMode_avoid_continue_ads_online", "1");
        network_avoid_continue_ads_online = sharedPreferences.getString("network_avoid_continue_ads_online", "1");
        wifi_avoid_continue_ads_online = sharedPreferences.getString("wifi_avoid_continue_ads_online", "1");


        // Without an active connected network no request is made, and the stored values loaded
        // above are used as they are.
        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();
                // The file name is the app's package name plus a fixed suffix, so builds with
                // different package names fetch different files.
                String configUrl = "https://config-server.example/" + this.getPackageName() + "_v18_0.txt";
                Log.d(TAG, "getOnlineIds: " + configUrl);
                Request request = new Request.Builder()
                        .url(configUrl)
                        .build();
                // enqueue runs the callbacks on an OkHttp worker thread. That is why every path
                // wraps next() in runOnUiThread: next() launches activities and creates a Handler
                // on the current thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure, such as a timeout or DNS error, is only
                                // logged; the splash continues with the stored configuration.
                                Log.d("CheckingResponse", "run: " + e.getMessage());
                                next();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            // continue with the stored ids, the splash must not hang on a server error
                            response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                            // next() is already posted before this throw, so the splash moves on.
                            // The exception only leaves onResponse, and none of the parsing or
                            // saving below runs.
                            throw new IOException("Unexpected code " + response);
                        }
                        // Headers are printed for debugging only; none of them affects the
                        // configuration.
                        Headers responseHeaders = response.headers();
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }
                        // The body is a list of entries separated by '#', each written as
                        // key$value. For example, "pubid$abc#autocnt$0" sets pubid to "abc" and
                        // autocnt to true. Keys and values are trimmed, unknown keys and entries
                        // with no value are ignored, and if a key appears twice the later entry
                        // wins.
                        String storeDetailsString = response.body().string().trim().trim();
                        // String.split drops trailing empty pieces, so a body ending in '#' adds
                        // no extra entry. An empty body yields one empty entry, which the length
                        // check below skips.
                        String alldata[] = storeDetailsString.split("#");
                        for (int i = 0; i < alldata.length; i++) {
                            // Only the text before the first '$' is the key, and only the text
                            // between the first and second '$' becomes the value. For example,
                            // "pubid$a$b" sets pubid to "a".
                            String key = alldata[i].split("\\$")[0].trim();
                            if (alldata[i].split("\\$").length < 2) {
                                continue;
                            }
                            // Matching is exact and case-sensitive, so "PubId$x" falls through
                            // every case and is ignored.
                            switch (key) {
                                case "ads_loading_flg":
                                    ads_loading_flg = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "ads_loading_flgactivity":
                                    ads_loading_flgactivity = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "appopen":
                                    appopen = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "appopenSplash":
                                    appopenSplash = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "pubid":
                                    pubid = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_home":
                                    banner_home = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_severlist":
                                    banner_severlist = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_location":
                                    banner_location = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_show_wifi":
                                    banner_show_wifi = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_main":
                                    banner_main = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_battery":
                                    banner_battery = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_saving":
                                    banner_saving = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_savingPopup":
                                    banner_savingPopup = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "banner_speedTest":
                                    banner_speedTest = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload":
                                    fullscreen_preload = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_location":
                                    fullscreen_location = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_serverlist":
                                    fullscreen_serverlist = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_connectionreport":
                                    fullscreen_connectionreport = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_home":
                                    fullscreen_home = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_power_saving":
                                    fullscreen_power_saving = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_power_popup":
                                    fullscreen_power_popup = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_moreInfo_back":
                                    fullscreen_moreInfo_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_normalMode_back":
                                    fullscreen_normalMode_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_pass_back":
                                    fullscreen_pass_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_power_saving_back":
                                    fullscreen_power_saving_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_wifi_back":
                                    fullscreen_wifi_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_power_popup_back":
                                    fullscreen_power_popup_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_network_back":
                                    fullscreen_network_back = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "native_home":
                                    native_home = alldata[i].split("\\$")[1].trim();
                                    break;
                                // From native_disconnectionreport, and for every key from
                                // directpassword to the end of the switch, values are kept in
                                // memory only. They are not written to bdcPref, so a launch
                                // without a successful fetch runs them at their initial values.
                                case "native_disconnectionreport":
                                    native_disconnectionreport = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "native_connectionreport":
                                    native_connectionreport = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_start":
                                    nativeid_start = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_home":
                                    nativeid_home = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_wifiDetail":
                                    nativeid_wifiDetail = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_scanner":
                                    nativeid_scanner = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_powerComp":
                                    nativeid_powerComp = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_passGen":
                                    nativeid_passGen = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_normalMode":
                                    nativeid_normalMode = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_moreInfo":
                                    nativeid_moreInfo = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_ultra":
                                    nativeid_ultra = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_setting":
                                    nativeid_setting = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_wifi":
                                    nativeid_wifi = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_showWifi":
                                    nativeid_showWifi = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_password":
                                    nativeid_password = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeid_networkTest":
                                    nativeid_networkTest = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "directpassword":
                                    directpassword = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "multiflag":
                                    multiflag = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeBtnColor":
                                    // Because '#' separates entries, a colour cannot carry its own
                                    // '#'. The prefix is added here, so "nativeBtnColor$FF0000"
                                    // becomes "#FF0000".
                                    nativeBtnColor = "#" + alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeBgColor":
                                    nativeBgColor = "#" + alldata[i].split("\\$")[1].trim();
                                    break;
                                case "nativeTextColor":
                                    nativeTextColor = "#" + alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_splash":
                                    fullscreen_splash = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_disconnectionreport":
                                    try {
                                        fullscreen_disconnectionreport = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "appOpen_interstitial_onsplash_flag":
                                    try {
                                        appOpen_interstitial_onsplash_flag = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;

                                case "oneMinAds_TimeGap":
                                    try {
                                        // The value is parsed as an int and widened to the long
                                        // field. Text that is not an int, such as "1.5" or a
                                        // number beyond int range, is ignored and keeps the value
                                        // loaded from bdcPref. For example,
                                        // "oneMinAds_TimeGap$90000" gives 90000.
                                        oneMinAds_TimeGap = Integer.parseInt(alldata[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "ads_CountGap":
                                    try {
                                        ads_CountGap = Integer.parseInt(alldata[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "oneMinAds_TimeLeft":
                                    try {
                                        oneMinAds_TimeLeft = Integer.parseInt(alldata[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "ads_CountLeft":
                                    try {
                                        ads_CountLeft = Integer.parseInt(alldata[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "colorisRepeat":
                                    colorisRepeat = alldata[i].split("\\$")[1].trim();
                                    break;

                                case "home_avoid_continue_ads_online":
                                    home_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "password_avoid_continue_ads_online":
                                    password_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "powerSaving_avoid_continue_ads_online":
                                    powerSaving_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "powerPopup_avoid_continue_ads_online":
                                    powerPopup_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "moreInfo_avoid_continue_ads_online":
                                    moreInfo_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "normalMode_avoid_continue_ads_online":
                                    normalMode_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "network_avoid_continue_ads_online":
                                    network_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;
                                case "wifi_avoid_continue_ads_online":
                                    wifi_avoid_continue_ads_online = alldata[i].split("\\$")[1].trim();
                                    break;

                                case "wcnlstoneminaction":
                                    try {
                                        wcnlstoneminaction = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "wcnlstbackaction":
                                    try {
                                        wcnlstbackaction = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;

                                case "wlimf":
                                    try {
                                        // Unlike the integer keys above, a bad value here does not
                                        // keep the old limit. "wlimf$abc" sets it to 200, while
                                        // "wlimf$500" sets 500.0. If the key is absent, the limit
                                        // is left untouched.
                                        TotalTraffic.limitInMB = Double.parseDouble(alldata[i].split("\\$")[1].trim());
                                    } catch (Exception ex) {
                                        TotalTraffic.limitInMB = 200;
                                    }
                                    break;
                                case "wlisf":
                                    try {
                                        wlisf = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception ex) {
                                    }
                                    break;
                                case "autocntforce":
                                    // Only the exact text "0" enables forcing. "1", "false" or
                                    // anything else disables it.
                                    if (alldata[i].split("\\$")[1].trim().equalsIgnoreCase("0")) {
                                        autocntforce = true;
                                    } else {
                                        autocntforce = false;
                                    }
                                    break;
                                case "autocnt":
                                    if (alldata[i].split("\\$")[1].trim().equalsIgnoreCase("0")) {
                                        autocnt = true;
                                    } else {
                                        autocnt = false;
                                    }
                                    break;
                                case "limitsecond":
                                    try {
                                        limitsecond = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "autodisconnect":
                                    try {
                                        alldata[i].split("\\$")[1].trim().equalsIgnoreCase("true");
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "filllimitallow":
                                    try {
                                        filllimitallow = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "avoidappo_ctry":
                                    try {
                                        avoidappo_ctry = alldata[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                            }

                        }

                        // The loaded and parsed values are written back under the same keys they
                        // were read from. A key missing from the config is therefore rewritten
                        // with its stored value and does not change.
                        myEdit.putString("ads_loading_flgactivity", ads_loading_flgactivity);

                        myEdit.putString("ads_loading_flg", ads_loading_flg);
                        myEdit.putString("appopen", appopen);
                        myEdit.putString("appopenSplash", appopenSplash);
                        myEdit.putString("pubid", pubid);

                        myEdit.putString("banner_home", banner_home);
                        myEdit.putString("banner_severlist", banner_severlist);
                        myEdit.putString("banner_location", banner_location);
                        myEdit.putString("banner_show_wifi", banner_show_wifi);
                        myEdit.putString("banner_main", banner_main);
                        myEdit.putString("banner_battery", banner_battery);
                        myEdit.putString("banner_saving", banner_saving);
                        myEdit.putString("banner_savingPopup", banner_savingPopup);
                        myEdit.putString("banner_speedTest", banner_speedTest);
                        myEdit.putString("fullscreen_preload", fullscreen_preload);
                        myEdit.putString("fullscreen_location", fullscreen_location);
                        myEdit.putString("fullscreen_serverlist", fullscreen_serverlist);
                        myEdit.putString("fullscreen_connectionreport", fullscreen_connectionreport);
                        myEdit.putString("fullscreen_home", fullscreen_home);
                        myEdit.putString("fullscreen_power_saving", fullscreen_power_saving);
                        myEdit.putString("fullscreen_power_popup", fullscreen_power_popup);
                        myEdit.putString("fullscreen_moreInfo_back", fullscreen_moreInfo_back);
                        myEdit.putString("fullscreen_normalMode_back", fullscreen_normalMode_back);
                        myEdit.putString("fullscreen_pass_back", fullscreen_pass_back);
                        myEdit.putString("fullscreen_power_saving_back", fullscreen_power_saving_back);
                        myEdit.putString("fullscreen_wifi_back", fullscreen_wifi_back);
                        myEdit.putString("fullscreen_power_popup_back", fullscreen_power_popup_back);
                        myEdit.putString("fullscreen_network_back", fullscreen_network_back);
                        myEdit.putString("native_home", native_home);
                        myEdit.putString("native_connectionreport", native_connectionreport);

                        myEdit.putString("nativeid_start", nativeid_start);
                        myEdit.putString("nativeid_home", nativeid_home);
                        myEdit.putString("nativeid_wifiDetail", nativeid_wifiDetail);
                        myEdit.putString("nativeid_scanner", nativeid_scanner);
                        myEdit.putString("nativeid_powerComp", nativeid_powerComp);
                        myEdit.putString("nativeid_passGen", nativeid_passGen);
                        myEdit.putString("nativeid_normalMode", nativeid_normalMode);
                        myEdit.putString("nativeid_moreInfo", nativeid_moreInfo);
                        myEdit.putString("nativeid_ultra", nativeid_ultra);
                        myEdit.putString("nativeid_setting", nativeid_setting);
                        myEdit.putString("nativeid_wifi", nativeid_wifi);
                        myEdit.putString("nativeid_showWifi", nativeid_showWifi);
                        myEdit.putString("nativeid_password", nativeid_password);
                        myEdit.putString("nativeid_networkTest", nativeid_networkTest);
                        myEdit.putString("colorisRepeat", colorisRepeat);
                        myEdit.putLong("oneMinAds_TimeGap", oneMinAds_TimeGap);
                        myEdit.putLong("ads_CountGap", ads_CountGap);
                        myEdit.putLong("oneMinAds_TimeLeft", oneMinAds_TimeLeft);
                        myEdit.putLong("ads_CountLeft", ads_CountLeft);

                        myEdit.putString("home_avoid_continue_ads_online", home_avoid_continue_ads_online);
                        myEdit.putString("password_avoid_continue_ads_online", password_avoid_continue_ads_online);
                        myEdit.putString("powerSaving_avoid_continue_ads_online", powerSaving_avoid_continue_ads_online);
                        myEdit.putString("powerPopup_avoid_continue_ads_online", powerPopup_avoid_continue_ads_online);
                        myEdit.putString("moreInfo_avoid_continue_ads_online", moreInfo_avoid_continue_ads_online);
                        myEdit.putString("normalMode_avoid_continue_ads_online", normalMode_avoid_continue_ads_online);
                        myEdit.putString("network_avoid_continue_ads_online", network_avoid_continue_ads_online);
                        myEdit.putString("wifi_avoid_continue_ads_online", wifi_avoid_continue_ads_online);

                        // commit writes synchronously on this worker thread, before next() is
                        // posted, so bdcPref holds the new configuration before the splash moves
                        // on.
                        myEdit.commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("CheckingResponse", "run: ");
                                next();
                            }
                        });
                    }


                });

            } catch (Exception e) {
                // Reached if building or enqueuing the request throws, for example on a URL the
                // builder rejects. next() then runs directly on the calling UI thread.
                next();


            }
        } else {
            // Offline launches go straight on, still inside onCreate.
            next();

        }

    }

    /**
     * Shows the EEA consent form at most until one answer is recorded, then continues to goToMain.
     * The && chain short-circuits, so once isConsentDone is true neither the network check nor the
     * EEA location check is made. When a check fails, goToMain runs without any form.
     */
    void nextafterV() {
        initConsentSDK(this.getApplicationContext());
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this.getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // The answer is recorded before moving on so later launches skip the form.
                    // goToMain runs in the same callback, after the dialog is dismissed.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {
            goToMain();

        }
    }

    /**
     * Starts an app-open ad load if none is ready, then chooses the splash ad. With
     * appOpen_interstitial_onsplash_flag "1", an interstitial is used unless fullscreen_splash is
     * "11". Otherwise an app-open ad is awaited for up to 30 seconds unless appopenSplash is "11".
     * Example: flag "0" and appopenSplash "11" go straight to nextactivity.
     */
    public void goToMain() {
        // Cleared so a countdown value from an earlier run is not read as current.
        secondsRemaining = 0;
        // The load is started here so the ad can already be on its way when createTimer begins
        // polling isAdAvailable once a second.
        if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
            ((MyApplication) getApplication()).appOpenAdManager.loadAd(this);
        }
        if (AdsVariabless.appOpen_interstitial_onsplash_flag.equalsIgnoreCase("1")) {
            if (!fullscreen_splash.equalsIgnoreCase("11")) {
                loadinterestial();
            } else {
                nextactivity();
            }
        } else {
            if (!appopenSplash.equalsIgnoreCase("11")) {
                createTimer(30);
            } else {
                nextactivity();
            }
        }


    }

    /**
     * Loads the interstitial identified by fullscreen_splash and shows it as soon as it arrives.
     * Every outcome ends in nextactivity: load failure, failure to show, dismissal, or an
     * exception while starting the load.
     */
    private void loadinterestial() {
        try {
            if (!fullscreen_splash.equalsIgnoreCase("11")) {
                InterstitialAd.load(this, fullscreen_splash, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd minterstitialAd) {
                        // The callback is attached before show() so that dismissal and show
                        // failure both reach nextactivity.
                        minterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                needToShow = false;
                                nextactivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                needToShow = false;
                                nextactivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        // needToShow is true while the interstitial is on screen and set back to
                        // false when it goes away.
                        needToShow = true;
                        minterstitialAd.show(WIFIMASTERHELPER_SplashActivity.this);

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No retry on a load failure; the user moves on at once.
                        nextactivity();
                    }
                });
            } else {
                nextactivity();
            }
        } catch (Exception e) {
            nextactivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what startInCallService set up in onCreate.
        inAppBillingUtils.closeInAppBIllingService();
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Remaining countdown seconds rounded up, as computed in onTick. goToMain and onFinish reset
     * it to 0.
     */
    private long secondsRemaining;

    /**
     * Polls once a second for at most the given number of seconds, moving on as soon as one
     * condition holds. The network drops, the app-open load reports failure, or an ad becomes
     * available and is shown. If none happens, onFinish still asks MyApplication to show an ad. In
     * the ad branches, nextactivity is reached only through the completion listener.
     */
    private void createTimer(long seconds) {
        long millisInFuture = seconds * 1000;
        long countDownInterval = 1000;
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up. With 30 seconds, the first tick arrives with about 29990 ms left,
                // giving 29 + 1 = 30. Because 30 < 30 is false, the first tick never acts, and
                // checks start at the next tick, with 29 left.
                secondsRemaining = ((millisUntilFinished / 1000) + 1);
                // A lost connection means no ad can load, so the splash stops waiting.
                if (secondsRemaining < seconds && !isNetworkAvailable()) {
                    needToShow = false;
                    nextactivity();
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    needToShow = false;
                    ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                    nextactivity();
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                    Application application = getApplication();
                    // If the application is of type MyApplication, we can show the app open ad.
                    // Otherwise, move on to the next screen.
                    if (!(application instanceof MyApplication)) {
                        needToShow = false;
                        nextactivity();
                        cancel();
                        return;
                    }
                    ((MyApplication) application).showAdIfAvailable(
                            WIFIMASTERHELPER_SplashActivity.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    needToShow = false;
                                    // When the ad completes, the time since boot and a count are
                                    // recorded in the shared counters that the rest of the app
                                    // reads for ad pacing.
                                    oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                    ads_CountLeft += 1;
                                    nextactivity();
                                }
                            });
                    // Ticks stop right after the show request so this branch cannot fire twice.
                    // The move on comes from the listener.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                secondsRemaining = 0;
                Application application = getApplication();
                if (!(application instanceof MyApplication)) {
                    needToShow = false;
                    nextactivity();
                    return;
                }
                ((MyApplication) application).showAdIfAvailable(
                        WIFIMASTERHELPER_SplashActivity.this,
                        new MyApplication.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                                needToShow = false;
                                oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
                                ads_CountLeft += 1;
                                nextactivity();
                            }
                        });
            }
        }.start();
    }

    /**
     * False when there is no active network or it is not connected; the consent check and
     * createTimer rely on this.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initConsentSDK(Context context) {

        // pubid comes from bdcPref or the fetched config, so this must run after getOnlineIds has
        // loaded it, which the nextafterV order ensures.
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom tag
                .addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url
                .addPublisherId(pubid) // Add your admob publisher id
                .build();
    }

    /**
     * setPref and isConsentDone share the "consentpreff" file and its "isDone" key. The flag is
     * only ever set to true here, so once the form has been answered it is never shown again.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences prefs = getSharedPreferences("consentpreff",
                Context.MODE_PRIVATE);
        return prefs.getBoolean("isDone", false);
    }

    /**
     * Request code 1 is the one checkVpnPermission uses with the system VPN prompt. Approval marks
     * isFirstUser in bdcPref. Approval and refusal both continue with nextafterV, and disableAdsId
     * runs afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            // The VPN offer screen's result is handled by vpnLauncher alone.
            return;
        }
        if (resultCode == RESULT_OK) {
            myEdit.putBoolean("isFirstUser", true);
            myEdit.commit();

            if (isConnected) {
                nextafterV();
            } else {
                nextafterV();
            }

        } else {
            nextafterV();
        }
        inAppBillingUtils.disableAdsId();
    }

    /**
     * Reports whether the system's VPN-type network is connected or connecting.
     */
    private Boolean checkVPNStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
    }

    /**
     * Runs once the configuration is final, applying country-based overrides in a set order before
     * routing. First the splash ad type, then the back-action flags, then the ad gap, then the VPN
     * match. If the match holds and no VPN is running, VpnSplash is opened; otherwise the flow
     * goes straight to nextafterV.
     */
    void next() {
        List<String> vpnCountries = HelperResizer.splitEqually(wlisf, 2);
        String userCountry = HelperResizer.getUserCountry(this);
        List<String> interstitialSplashCountries = HelperResizer.splitEqually(avoidappo_ctry, 2);
        try {
            if (interstitialSplashCountries.contains(userCountry)) {
                // This always replaces any appOpen_interstitial_onsplash_flag value from the
                // config, unless the check throws.
                appOpen_interstitial_onsplash_flag = "1";
            } else {
                appOpen_interstitial_onsplash_flag = "0";

            }
        } catch (Exception ex) {
        }
        List<String> backActionCountries = HelperResizer.splitEqually(wcnlstbackaction, 2);
        try {
            if (userCountry != null) {
                if (backActionCountries.contains(userCountry)) {
                    // The wifi flag is not in this set, so it keeps its loaded value.
                    home_avoid_continue_ads_online = "0";
                    password_avoid_continue_ads_online = "0";
                    powerSaving_avoid_continue_ads_online = "0";
                    powerPopup_avoid_continue_ads_online = "0";
                    moreInfo_avoid_continue_ads_online = "0";
                    normalMode_avoid_continue_ads_online = "0";
                    network_avoid_continue_ads_online = "0";
                }

            }

        } catch (Exception ex) {
        }
        List<String> oneMinActionCountries = HelperResizer.splitEqually(wcnlstoneminaction, 2);
        try {
            if (userCountry != null) {
                if (oneMinActionCountries.contains(userCountry)) {
                    // In memory only; bdcPref already holds the config value because the commit
                    // ran before next().
                    ads_CountGap = 5000;
                }

            }

        } catch (Exception ex) {
        }
        try {
            if (userCountry != null) {
                // With no known country, hasMatch keeps its previous static value, but the route
                // below ignores it in that case.
                hasMatch = vpnCountries.contains(userCountry);
            }

        } catch (Exception ex) {
        }
        // without a known country the VPN screen is never offered
        if (userCountry != null && hasMatch) {
            try {
                // Saved synchronously before either route, so other code reading "hasMatch" from
                // bdcPref sees this run's result.
                myEdit.putBoolean("hasMatch", hasMatch).commit();
            } catch (Exception e) {
            }
            // vpnStart true means a tunnel is already running, so the VPN offer is skipped.
            if (OpenVPNService.vpnStart) {
                nextafterV();
            } else {
                // The launch is delayed by 100 ms on the UI thread. Its result comes back through
                // vpnLauncher; onResume can also continue the flow when "isFromVpnFinish" is "1".
                new Handler().postDelayed(() -> vpnLauncher.launch(new Intent(this, VpnSplash.class)), 100);

            }
        } else {
            try {
                // The no-match route persists the flag too, so a stale true from an earlier launch
                // is replaced.
                myEdit.putBoolean("hasMatch", hasMatch).commit();
            } catch (Exception e) {
            }
            nextafterV();
        }


    }

    /**
     * VpnService.prepare returns null when the app already holds VPN consent. Otherwise it returns
     * the system prompt's intent, which is started with code 1, and the answer arrives in
     * onActivityResult.
     */
    private boolean checkVpnPermission() {
        Intent vpnIntent = VpnService.prepare(this.getApplicationContext());
        if (vpnIntent != null) {
            startActivityForResult(vpnIntent, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each answer to request 1 restarts getOnlineIds. If the first result was granted, it also
     * requires fine location to be granted; if not, nothing further happens. A refusal restarts
     * the flow and shows a short notice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getOnlineIds();
                    }

                } else {
                    getOnlineIds();
                    Toast.makeText(context, "You need to grant permission to use app functionality.", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * Users without the "subscriptionkey" flag go to StartFreeActivity while the splash stays on
     * the back stack, so its onResume runs again if they return. Subscribers go to HomeActivity
     * and the splash is finished.
     */
    private void nextactivity() {
        Log.i("TAG", "nextactivity: ");

        if (!inAppBillingSpHelp.getBooleanFromSp("subscriptionkey", false)) {
            startActivity(new Intent(this, WIFIMASTERHELPER_StartFreeActivity.class));
        } else {
            startActivity(new Intent(this, WIFIMASTERHELPER_HomeActivity.class));
            finish();
        }
    }


    /**
     * Same test as isNetworkAvailable, but public.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Runs after onCreate and after every return to this screen, so disableAdsId is called on each
     * resume. Any exception here is swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The flag is reset before continuing so the handoff runs once for each time
            // "isFromVpnFinish" is set to "1".
            if (getSharedPreferences("bdcPref", Context.MODE_PRIVATE).getString("isFromVpnFinish", "0").equalsIgnoreCase("1")) {
                getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("isFromVpnFinish", "0").commit();
                myEdit.putBoolean("isFirstUser", true);
                myEdit.commit();
                inAppBillingUtils.disableAdsId();
                nextafterV();
            } else {
                inAppBillingUtils.disableAdsId();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Registered as a field initializer, meaning during construction and before the activity is
     * started, which registerForActivityResult requires. An OK result marks isFirstUser in
     * bdcPref. Any result then runs disableAdsId and continues with nextafterV.
     */
    private final ActivityResultLauncher<Intent> vpnLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    myEdit.putBoolean("isFirstUser", true);
                    myEdit.commit();

                }
                inAppBillingUtils.disableAdsId();
                nextafterV();
            });
}
