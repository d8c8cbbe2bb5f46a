/*
 * Converts a numeric IPv4 value to dotted text by reversing its big-endian bytes: 0x0101A8C0 gives
 * bytes 01 01 A8 C0, reversed to 192.168.1.1. Values whose byte form is not exactly four bytes
 * long yield null.
 */
package com.melvatro.wifihelpermaster;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang3.ArrayUtils;

public class WIFIMASTERHELPER_Utils {
    public static int cnthomesowingads;

    public static String parseIpAddress(long value) {
        String result = null;
        try {
            byte[] ipBytes = BigInteger.valueOf(value).toByteArray();
            ArrayUtils.reverse(ipBytes);
            InetAddress ipAddress = InetAddress.getByAddress(ipBytes);
            result = ipAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return result;
    }
}
