package com.melvatro.wifihelpermaster;

/**
 * One row of the ARP table, as WIFIMASTERHELPER_WifiApManager reads it.
 */
public class WIFIMASTERHELPER_ClientScanResult {
    public final String ipAddr;
    public final String hwAddr;
    /** The network interface, for example "wlan0". */
    public final String device;
    public final boolean isReachable;

    public WIFIMASTERHELPER_ClientScanResult(String ipAddr, String hwAddr, String device, boolean isReachable) {
        this.ipAddr = ipAddr;
        this.hwAddr = hwAddr;
        this.device = device;
        this.isReachable = isReachable;
    }
}
