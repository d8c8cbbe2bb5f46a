/*
 * Counts elapsed connection time and tracks received bytes against a moving baseline. startTimer
 * stores the context, takes byte baselines and, on its first call, starts a Handler loop that
 * every second refreshes the public time text, re-checks the network type and measures received
 * bytes since the last tick. The baselines, connection type and context are static and shared by
 * every caller. startTimer must run before checkNetworkConnection, which needs the stored context.
 */
package com.ralmerio.potato_lib.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

public class functionClass {
    public static Handler handlerTimeLimit;
    /**
     * Elapsed time as HH:mm:ss plus a trailing space, rewritten on each tick.
     */
    public static String time = "";
    public static String disconnecttime = "";
    private static final String TAG = "functionClass";
    static Context context;


    /**
     * Byte counters read at the last baseline; TrafficStats returns UNSUPPORTED when the device
     * cannot report them.
     */
    private static long mStartRX = 0;
    private static long mStartTX = 0;
    /**
     * ConnectivityManager type: TYPE_WIFI means Wi-Fi, and any other value is treated as cellular.
     */
    static int connectionType;


    public static void startTimer(Context ctx) {
        context = ctx;

        // The RX baseline is taken only while no loop exists, while the TX baseline is taken on
        // every call.
        if (handlerTimeLimit == null) {
            mStartRX = TrafficStats.getMobileRxBytes();
        }
        Log.d(TAG, "startTimer: " + mStartRX);
        mStartTX = TrafficStats.getMobileTxBytes();
        initializeBytes(checkNetworkConnection());
        // Captured on each call, but only the first call's runnable uses it, so later calls do not
        // restart the clock.
        final long initialTime = System.currentTimeMillis();
        if (handlerTimeLimit == null) {
            // new Handler() binds to the calling thread's Looper, so startTimer must run on a
            // thread that has one, such as the main thread.
            handlerTimeLimit = new Handler();
            Log.d(TAG, "Handler reseted....:)");
            handlerTimeLimit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    time = functionClass.convertmilliSecondsToHMmSs(System.currentTimeMillis() - initialTime) + " ";
                    initializeBytes(checkNetworkConnection());
                    ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(myProcess);
                    final boolean isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    Log.e(TAG, ": " + isInBackground);
                    monitorDataUsage();

                    // The loop reposts itself only while handlerTimeLimit is non-null, so setting
                    // it to null ends the loop after the current tick.
                    if (handlerTimeLimit != null) {
                        handlerTimeLimit.postDelayed(this, 1000);
                    }
                }
            }, 1 * 1000);
        }
    }

    /**
     * Hours are not wrapped: 3,723,000 ms gives "01:02:03" and 90,000,000 ms gives "25:00:00".
     */
    public static String convertmilliSecondsToHMmSs(long milliseconds) {
        Log.d("timing", "convertmilliSecondsToHMmSs: ");
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1));
    }


    /**
     * Wi-Fi uses total counters and any other type uses mobile counters; the difference is logged,
     * then the baseline moves forward so the next tick measures one interval only.
     */
    private static void monitorDataUsage() {

        if (mStartRX != TrafficStats.UNSUPPORTED && mStartTX != TrafficStats.UNSUPPORTED) {
            long rxBytes;
            Log.d("CheckConnectionType", "monitorDataUsage: line 90" + connectionType);
            if (connectionType == ConnectivityManager.TYPE_WIFI) {
                rxBytes = (TrafficStats.getTotalRxBytes() - mStartRX);
            } else {
                rxBytes = (TrafficStats.getMobileRxBytes() - mStartRX);
            }
            Log.d("DataLimitConnectionType", "monitorDataUsage: line 104" + connectionType);
            Log.d("DataLimitConnectionType", "rxBytes: " + rxBytes);
            Log.d("DataLimitConnectionType", "rxBytes: " + rxBytes);

            if (connectionType == ConnectivityManager.TYPE_WIFI) {
                mStartRX = TrafficStats.getTotalRxBytes();
                mStartTX = TrafficStats.getTotalTxBytes();
            } else {
                mStartRX = TrafficStats.getMobileRxBytes();
                mStartTX = TrafficStats.getMobileTxBytes();
            }
        }
    }

    public static void initializeBytes(int type) {
        // Rebaselines only when the type changes, so the next difference is taken against counters
        // of the same kind.
        if (connectionType != type) {
            Log.d("CheckConnectionType", "Connection Changed: line 138" + connectionType);
            if (type == ConnectivityManager.TYPE_WIFI) {
                mStartRX = TrafficStats.getTotalRxBytes();
                mStartTX = TrafficStats.getTotalTxBytes();
            } else {
                mStartRX = TrafficStats.getMobileRxBytes();
                mStartTX = TrafficStats.getMobileTxBytes();
            }
            connectionType = type;
        } else {
            Log.d("CheckConnectionType", "connection not changed: line 149" + connectionType);
        }
    }

    public static int checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnected()) {
            Log.d(TAG, "checkNetworkConnection: " + activeInfo.getType());
            Log.d("DataUsage", "CONNECTION TYPE: 1=wifi 0=cellular  current===" + activeInfo.getType());
            return activeInfo.getType();
        } else {
            Log.d("DataUsage", "Check Your Network Connection: VPN DISCONNECTED");
            Toast.makeText(context, "Check Your Network Connection", Toast.LENGTH_SHORT).show();
            // No network returns 0, the same value as ConnectivityManager.TYPE_MOBILE, so it is
            // handled as cellular; the toast repeats on every tick while offline.
            return 0;
        }
    }
}
