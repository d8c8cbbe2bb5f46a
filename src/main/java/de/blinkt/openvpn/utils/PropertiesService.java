package de.blinkt.openvpn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the VPN traffic counted per day in SharedPreferences, one entry per date string from
 * UStats.getHumanDate(), e.g. "05-03-2025" -> "52428800". The value is a whole number of bytes.
 */
public class PropertiesService {
    private static final String PREFS_NAME = "daily_quota";

    /**
     * Returns the bytes stored for the date as a number string, or "" when nothing was recorded
     * that day. Callers treat "" as no usage and parse anything else with Double.parseDouble.
     */
    public static String getDailyQuota(Context context, String date) {
        return getPrefs(context).getString(date, "");
    }

    public static void setDailyQuota(Context context, String date, long bytes) {
        getPrefs(context).edit().putString(date, String.valueOf(bytes)).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
