package com.melvatro.wifihelpermaster.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.melvatro.wifihelpermaster.model.WIFIMASTERHELPER_WiFi;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class WIFIMASTERHELPER_HomeActivity extends AppCompatActivity {

    AlertDialog.Builder builder;
    /**
     * Set when the instance is constructed, so it always refers to this activity.
     */
    Context context = this;

    /**
     * Request codes 712, 776, 762 and 7845 differ so each returned result can be matched to its
     * request.
     */
    private final static int REQUEST_CODE_PASSWORD = 712;
    private ConnectivityManager.NetworkCallback networkCallback;

    private static final String TAG = "MainActivity";
    private static final int REQUEST_CODE_MUST_PERMISSION = 776;
    /**
     * This field and vpnTime are static, so they are shared by every instance of this activity.
     */
    public static Handler handlerTimeLimit;
    FrameLayout frameLayout;
    ImageView vpnBtn, mainpremium;
    public static TextView vpnTime;



    ImageView ivConnectionBg;


    ImageView btnSignalStrength, btnWifiDetails,btnBattery, btnQrScanner, btnPasswordGenerator;

    public static String home_avoid_continue_ads_online = "1";



    private AdLoader adLoader;

    NativeAdView nativeAdView;
    private ConnectivityManager connectivityManager;
    private static final int MULTIPLE_PERMISSIONS = 7845;

    ArrayList<String> listPermissionsNeeded;
    ImageView ivWifiIcon, ivMainFuncHeader, ivMoreHeader;
    ConstraintLayout clConnectedWifiContainer;
    LinearLayout llConnectedWifiContainer;
    TextView tvWifiName, tvWifiIpAddress, tvWifiDbm, tvWifiPercent, status;
    ProgressBar wifiProgress;
    private WIFIMASTERHELPER_Wifi mPendingWifi;
    ConnectivityManager connManager;
    private WIFIMASTERHELPER_WifiAdapter mWifiAdapter;
    private WIFIMASTERHELPER_WifiHelper mWifiHelper;
    NetworkInfo networkInfo;

    ImageView btnShowPassword;



    TextView countyname;



    private static final int REQUEST_CODE_LOCATION_SERVICE = 762;

    private TextView tv_wifi_name;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only connectivity changes refresh the fields. Any other action delivered here is
            // ignored.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("TAG", "onReceive: connection changed");
                WIFIMASTERHELPER_WiFi connectedWifi = getConnectedWifi();
                tvWifiName.setText(connectedWifi.getSsid());
                // One span instance colors the label of both the IP and the dBm text.
                ForegroundColorSpan foreground_color = new ForegroundColorSpan(Color.BLACK);
                int begin_point = 0;
                int len = 11;
                SpannableString ip_address_title = new SpannableString("IP Address: " + connectedWifi.getIpv4());
                // The span ends at 11, which covers exactly "IP Address:" including the colon. The
                // space and the address after it keep the default color, so changing the label
                // text means changing len too.
                ip_address_title.setSpan(foreground_color, begin_point, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvWifiIpAddress.setText(ip_address_title);
                SpannableString dbm_title = new SpannableString("dBm: "+connectedWifi.getStrength());
                // Indices 0 to 4 cover "dBm:". The reading after the space is left uncolored.
                dbm_title.setSpan(foreground_color, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvWifiDbm.setText(dbm_title);
                // The same percent value feeds both the label and the progress bar, for example 75
                // gives "75%" and a bar at 75.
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

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Wi-Fi state is read but not acted upon
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        }
    };

}
