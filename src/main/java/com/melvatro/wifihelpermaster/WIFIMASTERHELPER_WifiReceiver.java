/*
 * Fills a ListView with nearby Wi-Fi networks whenever a scan-results broadcast arrives. onReceive
 * ignores every other action, reads the latest results from the WifiManager given to the
 * constructor, and turns each into an "SSID - capabilities" row.
 */
package com.melvatro.wifihelpermaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WIFIMASTERHELPER_WifiReceiver extends BroadcastReceiver {

    WifiManager wifiManager;
    ListView wifiDeviceList;
    StringBuilder sb ;

    public WIFIMASTERHELPER_WifiReceiver(WifiManager wifiManager, ListView wifiDeviceList) {
        this.wifiManager = wifiManager;
        this.wifiDeviceList = wifiDeviceList;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // sb is rebuilt on each broadcast, so it holds only the latest results, each on its
            // own line.
            sb = new StringBuilder();
            List<ScanResult> scanResults = wifiManager.getScanResults();
            ArrayList deviceList = new ArrayList();
            for (ScanResult result : scanResults) {
                sb.append("\n").append(result.SSID).append(" - ").append(result.capabilities);
                deviceList.add(result.SSID + " - " + result.capabilities);

            }
            ArrayAdapter arrayAdapter =
                    new ArrayAdapter(context, android.R.layout.simple_list_item_1, deviceList.toArray());
            // A new adapter replaces the previous one each time, so the list shows only the
            // current scan.
            wifiDeviceList.setAdapter(arrayAdapter);
        }

    }

}
