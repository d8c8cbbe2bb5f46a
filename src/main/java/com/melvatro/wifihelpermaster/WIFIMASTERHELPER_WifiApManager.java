/*
 * Lists the entries of the kernel ARP table as client records. getClientList reads /proc/net/arp
 * line by line and keeps lines whose fourth column looks like a MAC address. It probes each IP
 * with isReachable, one after another, and records IP, MAC, device column and reachability. The
 * one-argument overload uses a 300 ms timeout. Any exception stops reading and returns the entries
 * collected so far.
 */
package com.melvatro.wifihelpermaster;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;

public class WIFIMASTERHELPER_WifiApManager {

    private final WifiManager mWifiManager;

    public WIFIMASTERHELPER_WifiApManager(Context context) {
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public ArrayList<WIFIMASTERHELPER_ClientScanResult> getClientList(boolean onlyReachables)
    {
        return getClientList(onlyReachables, 300);
    }

    /**
     * Gets the Android Wifi AP Clients list
     * @param onlyReachables {@code false} if the list should contain unreachable (probably disconnected) clients, {@code true} otherwise
     * @param reachableTimout Reachable Timout in miliseconds
     * @return ArrayList of {@link WIFIMASTERHELPER_ClientScanResult}
     */
    public ArrayList<WIFIMASTERHELPER_ClientScanResult> getClientList(boolean onlyReachables, int reachableTimout)
    {
        BufferedReader br = null;
        ArrayList<WIFIMASTERHELPER_ClientScanResult> result = null;
        try
        {
            result = new ArrayList<WIFIMASTERHELPER_ClientScanResult>();
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null)
            {
                // Columns are separated by runs of spaces; the header line splits into IP,
                // address, HW, type and so on, so its fourth field is "type" and it fails the MAC
                // check below.
                String[] splitted = line.split(" +");
                if (splitted!=null && splitted.length >= 6)
                {
                    // Basic sanity check
                    String mac = splitted[3];
                    // The pattern only checks for six two-character groups joined by colons, 17
                    // characters in all.
                    if (mac.matches("..:..:..:..:..:.."))
                    {
                        // Probes run in sequence, so a table of n entries can take up to n times
                        // the timeout.
                        boolean isReachable = InetAddress.getByName(splitted[0]).isReachable(reachableTimout);
                        if (!onlyReachables || isReachable) {
                            result.add(new WIFIMASTERHELPER_ClientScanResult(splitted[0], splitted[3], splitted[5], isReachable));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(this.getClass().toString(), e.getMessage());
        } finally {
            try {
                if (br != null) br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
