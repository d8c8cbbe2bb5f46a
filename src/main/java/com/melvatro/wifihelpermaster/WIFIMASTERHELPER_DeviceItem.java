package com.melvatro.wifihelpermaster;

/**
 * A device that answered on the local network.
 */
public class WIFIMASTERHELPER_DeviceItem {
    private final String ipAddress;
    private final String vendorName;

    public WIFIMASTERHELPER_DeviceItem(String ipAddress, String vendorName) {
        this.ipAddress = ipAddress;
        this.vendorName = vendorName;
    }

    /** Dotted IPv4 address, for example "192.168.1.20". */
    public String getIpAddress() {
        return ipAddress;
    }

    /** The host name the network resolves for the address; the address itself when it has none. */
    public String getVendorName() {
        return vendorName;
    }
}
