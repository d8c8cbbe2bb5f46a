package com.melvatro.wifihelpermaster;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Finds the devices on the Wi-Fi network the device is on: every host address of its subnet is
 * probed with InetAddress.isReachable on a background thread pool. The listener hears onStart,
 * then onFinished or onFailed, all on the main thread.
 */
public class WIFIMASTERHELPER_DeviceFinder {
    /** The device has no IPv4 address on Wi-Fi (Wi-Fi off or not connected). */
    public static final int ERROR_NOT_CONNECTED = 1;
    /** The scan thread was interrupted before all hosts were probed. */
    public static final int ERROR_INTERRUPTED = 2;

    private static final int THREADS = 16;
    /** Used when DHCP reports no netmask, and as the widest subnet probed (254 hosts). */
    private static final int MASK_24 = 0xFFFFFF00;

    private final Context context;
    private final WIFIMASTERHELPER_OnDeviceFoundListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = 500;

    public WIFIMASTERHELPER_DeviceFinder(Context context, WIFIMASTERHELPER_OnDeviceFoundListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Milliseconds each host has to answer. */
    public WIFIMASTERHELPER_DeviceFinder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start() {
        mainHandler.post(() -> listener.onStart(this));
        new Thread(this::scan, "DeviceFinder").start();
    }

    private void scan() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.ipAddress == 0) {
            mainHandler.post(() -> listener.onFailed(this, ERROR_NOT_CONNECTED));
            return;
        }

        // DhcpInfo keeps the first octet in the lowest byte; turn both into the usual order.
        int ip = Integer.reverseBytes(dhcpInfo.ipAddress);
        int mask = dhcpInfo.netmask == 0 ? MASK_24 : Integer.reverseBytes(dhcpInfo.netmask);
        if (Integer.bitCount(mask) < 24) {
            mask = MASK_24;
        }
        int network = ip & mask;
        // Without the network and broadcast addresses; none for a /31 or /32.
        int hostCount = Math.max(0, ~mask - 1);

        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        List<Future<WIFIMASTERHELPER_DeviceItem>> probes = new ArrayList<>();
        for (int i = 1; i <= hostCount; i++) {
            int host = network + i;
            probes.add(pool.submit(() -> probe(host)));
        }
        pool.shutdown();

        List<WIFIMASTERHELPER_DeviceItem> found = new ArrayList<>();
        try {
            for (Future<WIFIMASTERHELPER_DeviceItem> probe : probes) {
                WIFIMASTERHELPER_DeviceItem item = probe.get();
                if (item != null) {
                    found.add(item);
                }
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
            Thread.currentThread().interrupt();
            mainHandler.post(() -> listener.onFailed(this, ERROR_INTERRUPTED));
            return;
        } catch (ExecutionException e) {
            // probe() catches its own IOException, so nothing else is expected here.
            throw new IllegalStateException(e.getCause());
        }
        mainHandler.post(() -> listener.onFinished(this, found));
    }

    /** The device at the address, or null when it does not answer in time. */
    private WIFIMASTERHELPER_DeviceItem probe(int host) {
        try {
            InetAddress address = InetAddress.getByAddress(new byte[]{
                    (byte) (host >>> 24), (byte) (host >>> 16), (byte) (host >>> 8), (byte) host});
            if (!address.isReachable(timeout)) {
                return null;
            }
            return new WIFIMASTERHELPER_DeviceItem(address.getHostAddress(), address.getCanonicalHostName());
        } catch (IOException e) {
            return null;
        }
    }
}
