/*
 * Stand-in for the OpenVPN for Android engine's service: it opens no tunnel. It reports the states
 * WAIT, AUTH and CONNECTED, then once a second the connection time and the traffic that the device
 * moved since CONNECTED (the rise of TrafficStats' total counters, what a full tunnel would carry).
 */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.utils.TotalTraffic;

import java.util.Locale;

/**
 * Every report is a local "connectionState" broadcast. State changes carry only "state"; the
 * reports sent each second while connected carry "duration" (hh:mm:ss), "lastPacketReceive"
 * (seconds), "byteIn" and "byteOut" (TotalTraffic.calc text, e.g. "1.41 MB") and no "state".
 */
public class OpenVPNService extends Service {
    /**
     * Written by the VPN screens; the service only clears it when a session ends.
     */
    public static boolean vpnStart;

    // The status the VPN screens compare with when no session is up.
    private static final String DEFAULT_STATUS = "Not Connected";
    private static final String ACTION_STATE = "connectionState";

    private static String status = DEFAULT_STATUS;
    private static VpnProfile profile;
    private static String publicIp;
    private static OpenVPNService running;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long connectedAt;
    // The device's total counters at CONNECTED, and when the received count last rose.
    private long startRx;
    private long startTx;
    private long lastRx;
    private long lastRxAt;

    private final Runnable trafficReport = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            long rx = TrafficStats.getTotalRxBytes();
            long byteIn = Math.max(0, rx - startRx);
            long byteOut = Math.max(0, TrafficStats.getTotalTxBytes() - startTx);
            if (rx > lastRx) {
                lastRx = rx;
                lastRxAt = now;
            }
            TotalTraffic.updateTotal(OpenVPNService.this, byteIn + byteOut);

            long seconds = (now - connectedAt) / 1000;
            String duration = String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60);
            Intent intent = new Intent(ACTION_STATE)
                    .putExtra("duration", duration)
                    .putExtra("lastPacketReceive", String.valueOf((now - lastRxAt) / 1000))
                    .putExtra("byteIn", TotalTraffic.calc(byteIn))
                    .putExtra("byteOut", TotalTraffic.calc(byteOut));
            LocalBroadcastManager.getInstance(OpenVPNService.this).sendBroadcast(intent);
            handler.postDelayed(this, 1000);
        }
    };

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = DEFAULT_STATUS;
    }

    public static void setPublicIp(String ip) {
        publicIp = ip;
    }

    public static VpnProfile getProfile() {
        return profile;
    }

    public static void setProfile(VpnProfile vpnProfile) {
        profile = vpnProfile;
    }

    static OpenVPNService getRunning() {
        return running;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = this;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> sendState("WAIT"), 300);
        handler.postDelayed(() -> sendState("AUTH"), 800);
        handler.postDelayed(this::connected, 1500);
        return START_NOT_STICKY;
    }

    private void connected() {
        connectedAt = SystemClock.elapsedRealtime();
        startRx = TrafficStats.getTotalRxBytes();
        startTx = TrafficStats.getTotalTxBytes();
        lastRx = startRx;
        lastRxAt = connectedAt;
        TotalTraffic.startSession(this);
        sendState("CONNECTED");
        handler.postDelayed(trafficReport, 1000);
    }

    /**
     * Called by OpenVPNThread.stop(): ends the reports, sends one DISCONNECTED state and stops
     * this service.
     */
    void disconnect() {
        handler.removeCallbacksAndMessages(null);
        running = null;
        vpnStart = false;
        sendState("DISCONNECTED");
        stopSelf();
    }

    private void sendState(String state) {
        status = state;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_STATE).putExtra("state", state));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
