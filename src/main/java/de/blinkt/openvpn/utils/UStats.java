/*
 * Helpers around Android's UsageStatsManager and ActivityManager: they query app usage events or
 * daily usage stats and log them, format durations and today's date, and check whether a service
 * class is among the running services. Query methods fetch the manager from the given Context and
 * use a time window ending now. The print methods take a list such as the one getUsageStatsList
 * returns. Logged timestamps use the shared static dateFormat pattern.
 */
package de.blinkt.openvpn.utils;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UStats {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("M-d-yyyy HH:mm:ss");
    public static final String TAG = UStats.class.getSimpleName();


    /**
     * Walks every usage event from one year ago until now, logging package and timestamp.
     * getNextEvent fills a fresh Event object on each pass.
     */
    public static void getStats(Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar calendar = Calendar.getInstance();
        long endT = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        long startT = calendar.getTimeInMillis();

        Log.d(TAG, "Range start:" + dateFormat.format(startT));
        Log.d(TAG, "Range end:" + dateFormat.format(endT));

        UsageEvents uEvents = usm.queryEvents(startT, endT);

        while (uEvents.hasNextEvent()) {
            UsageEvents.Event e = new UsageEvents.Event();
            uEvents.getNextEvent(e);
            Log.d(TAG, "Event: " + e.getPackageName() + "\t" + e.getTimeStamp());
        }


    }

    /**
     * Returns daily-interval usage stats for the year ending now, after logging the range bounds.
     */
    public static List<UsageStats> getUsageStatsList(Context context) {
        UsageStatsManager usm = getUsageStatsManager(context);

        Calendar calendar = Calendar.getInstance();
        long endT = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        long startT = calendar.getTimeInMillis();

        Log.d(TAG, "Range start:" + dateFormat.format(startT));
        Log.d(TAG, "Range end:" + dateFormat.format(endT));
        return usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startT, endT);
    }

    public static List<UsageStats> getUsagesList(Context context) {
        UsageStatsManager mUsageStatsManager = getUsageStatsManager(context);

        // 1000 * 100 is 100,000 ms, so the query covers only the last 100 seconds while still
        // requesting daily buckets.
        final long INTERVAL = 1000 * 100;
        long end = System.currentTimeMillis();
        long begin = end - INTERVAL;
        List<UsageStats> usageStatsList = mUsageStatsManager
                .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end);

        return usageStatsList;
    }


    /**
     * Logs each package's total foreground time in milliseconds. Unlike printUsageStates, it is an
     * instance method and omits last-used time.
     */
    public void printUsageStats(List<UsageStats> usageStatsList) {

        for (UsageStats u : usageStatsList) {
            Log.i(TAG, "Pkg: " + u.getPackageName() + "\t" + "ForegroundTime: "
                    + u.getTotalTimeInForeground());
            u.getPackageName();
            u.getTotalTimeInForeground();

        }
    }

    public void printCurrentUsageStatus(Context context) {
        printUsageStats(getUsageStatsList(context));
    }

    public static void printUsageStatus(Context context) {
        printUsageStates(getUsageStatsList(context));
    }

    private static UsageStatsManager getUsageStatsManager(Context context) {
        return (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

    }


    /**
     * Logs each package with its last-used time formatted by dateFormat.
     */
    public static void printUsageStates(List<UsageStats> usageStatsList) {

        for (UsageStats u : usageStatsList) {
            Log.d(TAG, "Pkg: " + u.getPackageName() + "\t" + "LastTime: "
                    + dateFormat.format(u.getLastTimeUsed()));
            u.getPackageName();
            u.getTotalTimeInForeground();

        }
    }


    /**
     * Splits a duration into whole hours, minutes and seconds, dropping leftover milliseconds, and
     * hours are not wrapped. For example, 3,725,000 ms gives 3725 s, which is "1 hr, 2 m, 5 s".
     */
    public static String getHumanTime(long millis) {
        long seconds = millis / 1000;
        final int hr = (int) (seconds / 3600);
        final int min = (int) (seconds / 60 % 60);
        final int sec = (int) (seconds % 60);


        return String.format("%d hr, %d m, %d s", hr, min, sec);
    }


    public static String getHumanDate() {
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return s.format(new Date());
    }


    /**
     * Returns true when any running service's class name exactly matches the fully qualified name
     * of serviceClass. Passing Integer.MAX_VALUE asks for the whole running list.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
