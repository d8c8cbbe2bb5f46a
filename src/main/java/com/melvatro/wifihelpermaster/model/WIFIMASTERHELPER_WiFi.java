package com.melvatro.wifihelpermaster.model;

/**
 * The connected Wi-Fi as shown on the home card and the signal strength screens. Fields a caller
 * does not fill keep their Java defaults (null, 0).
 */
public class WIFIMASTERHELPER_WiFi {
    private String ssid;
    private String ipv4;
    /** RSSI in dBm. */
    private int strength;
    private int percent;
    /** In MHz. */
    private int frequency;
    /** In Mbps. */
    private int linkSpeed;
    private int chNumber;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public int getChNumber() {
        return chNumber;
    }

    public void setChNumber(int chNumber) {
        this.chNumber = chNumber;
    }
}
