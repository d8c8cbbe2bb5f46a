package com.melvatro.wifihelpermaster.ui;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Access to the device's WifiManager.
 */
public class WIFIMASTERHELPER_WifiHelper {
    private final WifiManager mWifiManager;

    public WIFIMASTERHELPER_WifiHelper(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The addresses the Wi-Fi network handed out (all 0 when not connected).
     */
    public DhcpInfo getDhcpInfo() {
        return mWifiManager.getDhcpInfo();
    }
}
