/*
 * Runs a once-per-second check on the main thread that stops the VPN once the traffic figure from
 * TotalTraffic reaches TotalTraffic.limitInMB. onStartCommand records baseline mobile byte
 * counters and posts the runnable. Each run reschedules itself only while OpenVPNService is listed
 * as running and the limit is not met. Otherwise it stops the VPN thread or this service.
 */
package de.blinkt.openvpn.utils;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

public class LimitService extends Service {
    private final Handler limitHandler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Mobile bytes received and sent since the baseline taken in onStartCommand, summed
            // into total.
            long receive_data = TrafficStats.getMobileRxBytes() - startR;
            long send_data = TrafficStats.getMobileTxBytes() - startT;
            total = (receive_data + send_data);
            if (UStats.isMyServiceRunning(LimitService.this, OpenVPNService.class)) {

                // The limit decision comes from TotalTraffic, not from the counters read above.
                if (checkLimit()) {
                    //stop_vpn
                    try {
                        Log.i("TAG1234", "limit_run: " + OpenVPNThread.stop());
                        stopSelf();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //run again
                    limitHandler.postDelayed(runnable, 1000);
                }

            } else {
                Log.i("TAG1234", "run: no service found ");
                stopSelf();
            }
        }
    };

    /**
     * Baseline mobile receive and transmit byte counts, overwritten on each start command.
     */
    long startR, startT;
    long total;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startR = TrafficStats.getMobileRxBytes();
        startT = TrafficStats.getMobileTxBytes();
        limitHandler.post(runnable);


        return super.onStartCommand(intent, flags, startId);
    }

    private boolean checkLimit() {

        String trafic = TotalTraffic.calc((long) TotalTraffic.getTotal());
        Log.i("TAG1234", "checkLimit: " + trafic);
        // Only a string containing MB is parsed, taking the number before the last space, so "12.5
        // MB" gives 12.5. Any other string counts as under the limit.
        if (trafic.contains("MB")) {
            Double mb_data = Double.parseDouble(trafic.substring(0, trafic.lastIndexOf(" ")).trim());
            return mb_data >= TotalTraffic.limitInMB;
        } else {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
