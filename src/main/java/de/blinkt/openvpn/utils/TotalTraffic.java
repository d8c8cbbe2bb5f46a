package de.blinkt.openvpn.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Today's VPN traffic for the daily data cap: the bytes of earlier sessions today (lastSession)
 * plus the bytes of the running session. The VPN service reports the session bytes, and each
 * report also stores the day's total through PropertiesService.
 */
public class TotalTraffic {
    /**
     * The daily cap in MB. The app splash sets it from its config ("wlimf"), falling back to 200.
     */
    public static double limitInMB = 200;
    /**
     * Bytes counted today before the running session.
     */
    public static double lastSession;
    private static long sessionBytes;

    /**
     * Starts counting a new session on top of what is already stored for today, so a second
     * session on the same day adds to the first instead of replacing it.
     */
    public static void startSession(Context context) {
        String stored = PropertiesService.getDailyQuota(context, UStats.getHumanDate());
        lastSession = stored.isEmpty() ? 0 : Double.parseDouble(stored);
        sessionBytes = 0;
    }

    /**
     * Records the running session's bytes (in and out together) and stores today's new total.
     */
    public static void updateTotal(Context context, long bytes) {
        sessionBytes = bytes;
        PropertiesService.setDailyQuota(context, UStats.getHumanDate(), (long) getTotal());
    }

    public static double getTotal() {
        return lastSession + sessionBytes;
    }

    /**
     * Formats a byte count as "<number> <unit>" with a '.' decimal point whatever the locale, e.g.
     * 512 gives "512 B", 1536 gives "1.50 KB" and 5,242,880 gives "5.00 MB". The cap checks parse
     * the text before the last space and compare it only when the unit is MB, so amounts from 1 MB
     * up stay in MB (1.5 GB gives "1536.00 MB") and a cap above 1024 MB still takes effect.
     */
    public static String calc(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
