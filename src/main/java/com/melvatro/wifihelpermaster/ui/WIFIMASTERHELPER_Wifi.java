package com.melvatro.wifihelpermaster.ui;

import android.net.wifi.WifiInfo;

/**
 * One network of the Wi-Fi list: its name, encryption and signal from the scan, whether it is the
 * network the device is on now and whether it is saved on the device.
 */
public class WIFIMASTERHELPER_Wifi {
    /** The name without the quotes WifiInfo puts around it. */
    public final String SSID;
    /** The scan's capabilities, for example "[WPA2-PSK-CCMP][ESS]". */
    public final String capabilities;
    /** Signal in dBm. */
    public final int level;
    /** The connection info when this is the network the device is on now, else null. */
    public final WifiInfo wifiInfo;
    private final boolean saved;

    public WIFIMASTERHELPER_Wifi(String SSID, String capabilities, int level, WifiInfo wifiInfo, boolean saved) {
        this.SSID = SSID;
        this.capabilities = capabilities;
        this.level = level;
        this.wifiInfo = wifiInfo;
        this.saved = saved;
    }

    public boolean isCurrent() {
        return wifiInfo != null;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * True when the capabilities name any security scheme, so a password is needed to connect.
     */
    public boolean isEncrypted() {
        return capabilities != null
                && (capabilities.contains("WEP") || capabilities.contains("WPA")
                || capabilities.contains("SAE") || capabilities.contains("EAP"));
    }

    /**
     * Fields separated by ", ": the detail dialog puts each on its own line.
     */
    @Override
    public String toString() {
        return "Name: " + SSID
                + ", Signal: " + level + " dBm"
                + ", Encryption: " + (isEncrypted() ? capabilities : "none")
                + ", Status: " + (isCurrent() ? "connected" : isSaved() ? "saved" : "not saved");
    }
}
