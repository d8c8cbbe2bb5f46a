/*
 * Shows the networks of the last Wi-Fi scan and rebuilds the list in showScanResults at creation,
 * on each scan-results broadcast and after each dialog action. A row tap opens the action dialog
 * with actionCallback. Its connect joins through a saved configuration, starts the password
 * screen, or joins an open network directly, and its remove deletes the saved configuration.
 * requestPassword and onActivityResult share mPendingWifi to carry the chosen network across the
 * password screen. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityShowBinding;
import com.melvatro.wifihelpermaster.utility.WIFIMASTERHELPER_Utils;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Wi-Fi list: the networks of the last scan, with connect, unsave and information actions on
 * a tap. A network that needs a password is joined after the password screen returns it.
 */
public class WIFIMASTERHELPER_showActivity extends AppCompatActivity {

    /**
     * Request code 712 differs from the other request codes so the password screen's result can be
     * matched to its request.
     */
    private final static int REQUEST_CODE_PASSWORD = 712;
    /**
     * Null until requestPassword runs, and cleared only when an OK result with data arrives, so a
     * cancelled password screen leaves the last choice in place until the next request overwrites
     * it.
     */
    private WIFIMASTERHELPER_Wifi mPendingWifi;
    private WIFIMASTERHELPER_WifiAdapter mWifiAdapter;
    private WifimasterhelperActivityShowBinding binding;
    private WifiManager wifiManager;

    /**
     * Runs on the main thread each time the system has new scan results, including results of
     * scans this screen did not start.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showScanResults();
        }
    };

    private final WIFIMASTERHELPER_WifiDialog.ActionCallback actionCallback = new WIFIMASTERHELPER_WifiDialog.ActionCallback() {
        @Override
        public void update(WIFIMASTERHELPER_Wifi wifi) {
            showScanResults();
        }

        @Override
        public void info(WIFIMASTERHELPER_Wifi wifi) {
            WIFIMASTERHELPER_WifiDialog.showDetail(WIFIMASTERHELPER_showActivity.this, wifi);
        }

        @Override
        public void connect(WIFIMASTERHELPER_Wifi wifi) {
            // A saved network is joined with its stored configuration, an open one directly.
            WifiConfiguration config = findConfiguration(wifi.SSID);
            // Disconnecting first and passing true to enableNetwork make the stored network the
            // one to join, and reconnect then starts the attempt.
            if (config != null) {
                wifiManager.disconnect();
                wifiManager.enableNetwork(config.networkId, true);
                wifiManager.reconnect();
            } else if (wifi.isEncrypted()) {
                // Nothing is joined yet, so the return skips the toast and the refresh; both
                // happen in onActivityResult once the password comes back.
                requestPassword(wifi);
                return;
            } else {
                WIFIMASTERHELPER_Utils.connectToNetwork(WIFIMASTERHELPER_showActivity.this, wifi.SSID, 1, null);
            }
            // The toast reports that an attempt started, not that it succeeded.
            Toast.makeText(WIFIMASTERHELPER_showActivity.this, "Connecting to " + wifi.SSID, Toast.LENGTH_SHORT).show();
            showScanResults();
        }

        @Override
        public void remove(WIFIMASTERHELPER_Wifi wifi) {
            WifiConfiguration config = findConfiguration(wifi.SSID);
            // With no configuration, removeNetwork is not called; a false return from
            // removeNetwork gets the same toast. The list is refreshed either way, so each row's
            // saved state is read again.
            if (config == null || !wifiManager.removeNetwork(config.networkId)) {
                Toast.makeText(WIFIMASTERHELPER_showActivity.this, "Could not unsave " + wifi.SSID, Toast.LENGTH_SHORT).show();
            }
            showScanResults();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivityShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiAdapter = new WIFIMASTERHELPER_WifiAdapter(wifi -> WIFIMASTERHELPER_WifiDialog.showActions(this, wifi, actionCallback));
        binding.rvWifiList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWifiList.setAdapter(mWifiAdapter);

        // Rows change only when the scan broadcast arrives, not when this call returns.
        binding.btnScanWifi.setOnClickListener(v -> wifiManager.startScan());
        binding.showWifiBack.setOnClickListener(v -> onBackPressed());
        // Registered before the first showScanResults, which fills the list from cached results so
        // the list is not empty while waiting for a new scan.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        showScanResults();

        loadBanner();

        // getheightandwidth must run before setSize, or the sizes come out as 0. With sameRatio
        // both sides scale by the screen width: on a 720 px wide screen viewTop becomes 720 x 100
        // and btnScanWifi 333 x 86.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.viewTop, 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.showWifiBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.btnScanWifi, 500, 130, true);
    }

    /**
     * One row per name in the last scan results (hidden networks left out). The network the device
     * is on carries its connection info, and a network with a configuration on the device counts as
     * saved.
     */
    private void showScanResults() {
        // These are the results of the last completed scan, which may be from before this screen
        // opened.
        List<ScanResult> results = wifiManager.getScanResults();
        WifiInfo connection = wifiManager.getConnectionInfo();
        // getSSID returns the name in quotes while ScanResult.SSID has none, so the quotes are
        // stripped before comparing. A missing name becomes "", which matches no row because empty
        // names are skipped below.
        String currentSsid = connection == null || connection.getSSID() == null ? "" : connection.getSSID().replace("\"", "");
        List<WIFIMASTERHELPER_Wifi> wifiList = new ArrayList<>();
        Set<String> names = new HashSet<>();
        if (results != null) {
            for (ScanResult result : results) {
                // names.add returns false for a name already seen, so one network heard from
                // several access points gives a single row with the first result's signal and
                // capabilities.
                if (result.SSID == null || result.SSID.isEmpty() || !names.add(result.SSID)) {
                    continue;
                }
                wifiList.add(new WIFIMASTERHELPER_Wifi(result.SSID, result.capabilities, result.level,
                        result.SSID.equals(currentSsid) ? connection : null, findConfiguration(result.SSID) != null));
            }
        }
        mWifiAdapter.setWifiList(wifiList);
        // The empty-list message shows when there are no results or none of them has a name.
        binding.textnot.setVisibility(wifiList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The device's configuration of this network, or null when it is not saved. */
    private WifiConfiguration findConfiguration(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Configured SSIDs are stored in quotes, so Home is matched against the string
                // "Home" with its quotes.
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    private void requestPassword(final WIFIMASTERHELPER_Wifi wifi) {
        // The chosen network is kept in mPendingWifi until the password screen returns under
        // REQUEST_CODE_PASSWORD.
        mPendingWifi = wifi;
        Intent intent = new Intent(this, WIFIMASTERHELPER_PasswordActivity.class);
        intent.putExtra("name", wifi.SSID);
        startActivityForResult(intent, REQUEST_CODE_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for the password request, only when it was confirmed with data,
        // and only while a network is pending.
        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK && data != null && mPendingWifi != null) {
            // The name to join comes from the password screen's result, not from mPendingWifi.
            String name = data.getStringExtra(WIFIMASTERHELPER_PasswordActivity.EXTRA_SSID);
            String password = data.getStringExtra(WIFIMASTERHELPER_PasswordActivity.EXTRA_PASSWORD);
            // 3 is WEP; every other secured network is joined as WPA (2).
            int encryption = mPendingWifi.capabilities.contains("WEP") ? 3 : 2;
            WIFIMASTERHELPER_Utils.connectToNetwork(this, name, encryption, password);
            mPendingWifi = null;
            Toast.makeText(this, "Connecting to " + name, Toast.LENGTH_SHORT).show();
            showScanResults();
        }
    }

    private void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdsVariabless.banner_show_wifi);
        binding.adViewContainer.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The banner width is the screen width in dp: 1080 px at density 2.75 gives 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver stays registered while the
        // activity is stopped.
        unregisterReceiver(scanReceiver);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
