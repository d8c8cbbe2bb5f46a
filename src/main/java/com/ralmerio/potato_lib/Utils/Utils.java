/*
 * Shared constants plus small helpers for the VPN file folder, running-service checks, clock text
 * and file names.
 */
package com.ralmerio.potato_lib.Utils;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    public static final class Constance {
        public static final String SHARED_PREF = "shared_pref";
        public static final String SHOW_DIALOG = "show_dialog";
        public static final String NO_INT = "no_interner";
        public static final String VPN_START = "vpn_start";
        public static final String VPN_STOP = "vpn_stop";
        /**
         * Format pattern with one %s slot, filled in with String.format.
         */
        public static final String FLAG_ENDPOINT = "https://flagpedia.net/data/flags/w702/%s.png";
        public static final String DATA_DOWNLOADED = "data_down";
        public static final String FAST_SERVER = "fastest server";
        public static final String FOLDER_ALL = "AllServerFolder";
        public static final String FOLDER_SPLASH = "SplashServerFolder";
        public static final String LAST_UPDATED = "last_updated";
        public static final String PASSWORD = "pass";

    }

    /**
     * Only builds the path inside the app's internal files directory; the folder is not created
     * here.
     */
    public static File getParentFolder(Context context) {
        return new File(context.getFilesDir(), "Vpn Files");
    }

    /**
     * Compares the class name against every running service the system reports; Integer.MAX_VALUE
     * asks for the whole list.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        var manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 24-hour clock time in the default time zone, for example "14:05:09"; the date is left out.
     */
    public static String getHumanDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format((new Date()));
    }

    /**
     * Returns the text after the last '/': "a/b/c.ovpn" gives "c.ovpn"; with no '/' the index is
     * -1 and the whole string is returned.
     */
    public static String chopToName(@NonNull String filePath) {
        int index = filePath.lastIndexOf('/');
        return filePath.substring(index + 1);
    }

}
