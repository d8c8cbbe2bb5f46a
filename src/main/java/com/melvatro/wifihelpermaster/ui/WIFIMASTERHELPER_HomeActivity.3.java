package com.melvatro.wifihelpermaster.ui;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.model.WIFIMASTERHELPER_WiFi;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.ArrayList;

/**
 * Home screen activity. Reads the connected Wi-Fi details, checks permissions and the VPN
 * state, lays out the views, and loads and fills the native ad.
 */
public class WIFIMASTERHELPER_HomeActivity extends AppCompatActivity {
    /**
     * Holds this activity as a Context, for VpnService.prepare in checkVpnPermission.
     */
    Context context = this;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
           intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,WifiManager.WIFI_STATE_UNKNOWN);
        }
    };
    TextView tvWifiName; // 名称
    TextView tvWifiIpAddress; // IP地址
    TextView tvWifiDbm; // 信号强度 单位db
    TextView tvWifiPercent; // 信号强度 百分比
    ProgressBar wifiProgress;

    ImageView ivMoreHeader;
    ImageView ivMainFuncHeader;
    ImageView mainpremium;

    ImageView btnPasswordGenerator;
    ImageView btnShowPassword;
    ImageView btnQrScanner;
    ImageView btnWifiDetails;
    ImageView btnSignalStrength;
    ImageView btnBattery;


    NetworkInfo networkInfo;
    public static Handler handlerTimeLimit;

    TextView status;
    public static TextView vpnTime;
    NativeAdView nativeAdView;

    ImageView ivConnectionBg;
    public WIFIMASTERHELPER_WiFi getConnectedWifi() {
        WIFIMASTERHELPER_WiFi wifi = new WIFIMASTERHELPER_WiFi();
        // networkInfo must be assigned before this is called, since it is dereferenced without a
        // null check.
        if (this.networkInfo.isConnected()) {
            WifiInfo connectionInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                int calculateSignalLevel = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
                // getSSID can return the name wrapped in double quotes, so every quote character
                // is removed before storing.
                wifi.setSsid(connectionInfo.getSSID().replaceAll("\"", ""));
                wifi.setIpv4(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                wifi.setStrength(connectionInfo.getRssi());
                // The float cast keeps the level-to-percent division from truncating to 0. With
                // five levels, calculateSignalLevel returns 0 to 4, so level 3 gives 3 / 5 * 100 =
                // 60.
                wifi.setPercent((int) (((float) calculateSignalLevel / 5) * 100.0f));
            }
        } else {
            wifi.setSsid("<unknown_ssid>");
            wifi.setIpv4("0.0.0.0");
            wifi.setStrength(-127);
            wifi.setPercent(0);
        }
        return wifi;
    }

    private void initViews(){
        tvWifiName = (TextView) findViewById(R.id.tv_wifi_name);
        tvWifiIpAddress = (TextView) findViewById(R.id.tv_wifi_ip);
        tvWifiDbm = (TextView) findViewById(R.id.tv_wifi_dbm);
        tvWifiPercent = (TextView) findViewById(R.id.tv_wifi_percent);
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

    private void resize(){
        // The screen size is read before any setSize call below.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_security),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_test),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_more),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.setting),120,120, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.tv_speed),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.vpn),230,261, true);
        WIFIMASTERHELPER_HelperResizer.setSize( findViewById(R.id.button_wifi_list),230,261, true);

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

    private boolean checkVpnPermission() {
        // prepare returns null once the user has already consented to VPN use. Otherwise the
        // returned intent opens the system consent screen, and its result comes back to
        // onActivityResult with request code 1.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            startActivityForResult(intent, 1);
            return false;
        }
        return true;
    }

    /**
     * Returns true when any listed permission is denied (-1 is PERMISSION_DENIED), so true means
     * something is still missing, not that everything is granted.
     */
    public boolean check_permission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == -1 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == -1;
    }

    public boolean check_overlay(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(this);
        }
        return Settings.canDrawOverlays(this);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no active network; the first check covers
        // that before isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    public boolean check(Context context) {
        return WIFIMASTERHELPER_WifiSupport.isLocationPermissionGranted(context);
    }
    private void startScanWifi(final Boolean permissionGranted) {
        // Location permissions are requested only when null is passed; true and false do nothing
        // here. The result returns under request code 776.
        if (permissionGranted == null) {
            ActivityCompat.requestPermissions(this, WIFIMASTERHELPER_WifiSupport.LOCATION_PERMISSIONS, 776);
        }
    }

    private void requestPassword(final WIFIMASTERHELPER_Wifi wifi) {
        // The chosen network is kept in mPendingWifi until the password screen returns under
        // request code 712.
        mPendingWifi = wifi;
        Intent intent = new Intent(this, WIFIMASTERHELPER_PasswordActivity.class);
        intent.putExtra("name", wifi.SSID);
        startActivityForResult(intent, 712);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 762 is handled. Its result is ignored, and the toast depends only on
        // whether location services are on now.
        switch (requestCode) {
            case 762:

                if (!WIFIMASTERHELPER_WifiSupport.isLocationServiceEnabled(this)) {
                    Toast.makeText(this, "Location services are not turned on", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // The counter is reset and the exit screen is opened instead of calling super, so back
        // does not finish this activity by itself.
        WIFIMASTERHELPER_HelperResizer.cnthomesowingadstwo =0;
        Intent mainIntent = new Intent(new Intent(WIFIMASTERHELPER_HomeActivity.this, WIFIMASTERHELPER_ExitActivity.class));
        startActivity(mainIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(this.broadcastReceiver,  intentFilter);
        if(checkVPNStatus()==true)
        {
            status.setText("Connected Successful");
            // A new repost loop starts only when none exists, so repeated resumes while the VPN is
            // up do not stack runnables on the shared static handler.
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
            // Removing all callbacks drops the pending runnable. Setting the field to null stops
            // any runnable already running from reposting, and lets the next connected resume
            // start a fresh loop.
            if (handlerTimeLimit != null) {
                handlerTimeLimit.removeCallbacksAndMessages(null);
                handlerTimeLimit = null;
            }
            vpnTime.setText("");
        }
    }

    public Boolean checkVPNStatus(){
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo vpn = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        // No VPN network info is treated as disconnected. A VPN that is still connecting counts as
        // connected.
        if (vpn == null) return Boolean.FALSE;
        return vpn.isConnectedOrConnecting();
    }
    ConstraintLayout clConnectedWifiContainer;
    LinearLayout llConnectedWifiContainer;
    ImageView ivWifiIcon;
    private WIFIMASTERHELPER_Wifi mPendingWifi;


    FrameLayout frameLayout;
    /**
     * Each asset view must be bound before populateNativeAdView runs, because that method reads
     * the views back from nativeAdView and casts them to TextView, Button, ImageView and
     * RatingBar.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);

        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }
    private AdLoader adLoader;


    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder builder = new AdLoader.Builder(this, AdsVariabless.nativeid_home);
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.i("TAG", "onAdFailedToLoad: " );
            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // onNativeAdLoaded fires once per ad, and isLoading stays true until the last one
                // arrives. The view is filled only when loading has finished.
                if (adLoader.isLoading()){
                }else {
                    frameLayout.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd,nativeAdView);
                }
            }
        }).build();
        // The ad request comes from ConsentSDK, so the consent state decides what request is sent.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView){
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
        // Missing optional assets are hidden with INVISIBLE rather than GONE, so the ad layout
        // keeps its space.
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
        // setNativeAd comes last, after every asset view is bound and filled, so the view is
        // registered with the complete ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    private void setupView(){

    }
    ArrayList<String> listPermissionsNeeded;

    private void checkPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        // Only permissions not yet granted are requested, under code 7845. If all are granted, no
        // dialog is shown.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    7845);
        }
    }

    private String getWifiStateDes(final int wifiState) {
        // WIFI_STATE_UNKNOWN and any unexpected value map to an empty string.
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
