/*
 * Adds a Wi-Fi network configuration and then tries to switch the device onto it. connectToNetwork
 * builds a WifiConfiguration from the SSID, cipher code and password and registers it with
 * WifiManager. It then asks for location and Wi-Fi-change permissions if they are missing, and
 * turns Wi-Fi on. Last, it finds the saved entry by its quoted SSID and disconnects, enables and
 * reconnects. The permission requests do not block, so the method carries on without waiting for
 * the user's answer.
 */
package com.melvatro.wifihelpermaster.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class WIFIMASTERHELPER_Utils {

    /**
     * Maps ciphers 1 to open, 2 to WPA and 3 to WEP. Any other value adds a network with no key
     * settings. Returns the reconnect result for a matching network, and false when no list comes
     * back or when nothing matches.
     */
    public static boolean connectToNetwork(Activity activity,String ssid, int ciphers, String password){
        WifiConfiguration conf = new WifiConfiguration();
        // Added as disabled; the network is only enabled later, through enableNetwork on the
        // matched saved entry.
        conf.status = WifiConfiguration.Status.DISABLED;
        conf.priority = 40;
        // WifiManager expects SSIDs wrapped in double quotes, so MyNet becomes "MyNet"; the loop
        // below compares against this same quoted form.
        conf.SSID = "\"" + ssid + "\"";
        Log.d("TAG", "connectToNetwork: conf.SSID: " + conf.SSID);
        switch (ciphers) {
            case 1: { // no password
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            } break;
            case 2: { // WPA
                // Quoting marks the key as a text passphrase rather than a hex key.
                conf.preSharedKey = "\"" + password + "\"";
                Log.d("TAG", "connectToNetwork: conf.preSharedKey set");
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

            } break;
            case 3: { // WEP

                // The key goes in slot 0, which is the slot wepTxKeyIndex selects below.
                conf.wepKeys[0] = "\"" + password + "\"";
                Log.d("TAG", "connectToNetwork: conf.wepKeys set");
                conf.wepTxKeyIndex = 0;


                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            } break;
        }
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The network id returned here is not kept; the network is found again by SSID further
        // down.
        wifi.addNetwork(conf);

        // Request codes 34875 and 9845 identify these two requests in the activity's permission
        // result callback.
        if (ActivityCompat.
                checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                !=
                PackageManager.PERMISSION_GRANTED)
        {

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    34875);

        }

        if (ActivityCompat.
                checkSelfPermission(activity,
                        Manifest.permission.CHANGE_WIFI_STATE)
                !=
                PackageManager.PERMISSION_GRANTED)
        {

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.CHANGE_WIFI_STATE},
                    9845);


        }

        if(!wifi.isWifiEnabled()){
            wifi.setWifiEnabled(true);
        }
        List<WifiConfiguration> list = wifi.getConfiguredNetworks();
        if (list==null){
            return false;
        }
        // The lookup uses the saved list rather than the id from addNetwork, so the first saved
        // entry with the same quoted SSID wins.
        for( WifiConfiguration config : list ) {
            // a configured network without SSID is skipped
            if (config.SSID == null) {
                continue;
            }
            if(config.SSID.equals("\"" + ssid + "\"")) {
                boolean disconnect = wifi.disconnect();
                Log.d("TAG", "connectToNetwork: disconnect: "+ disconnect);
                // Passing true asks the system to disable the other networks, so the device
                // prefers this one.
                boolean enableNetwork = wifi.enableNetwork(config.networkId, true);
                Log.d("TAG", "connectToNetwork: enableNetwork: "+ enableNetwork);
                boolean reconnect = wifi.reconnect();
                Log.d("TAG", "connectToNetwork: reconnect: "+ reconnect);
                // Only the reconnect result reaches the caller; the disconnect and enable results
                // are only logged.
                return reconnect;
            }

        }
        // Reached when no configured network matches.
        return false;
    }


}
