/*
 * Keeps one shared PreferenceManager and one SharedPreferences file, named by SHARED_PREF, and
 * stores the last-update time in it as a long.
 */
package com.ralmerio.potato_lib.Utils;

import static com.ralmerio.potato_lib.Utils.Utils.Constance.LAST_UPDATED;
import static com.ralmerio.potato_lib.Utils.Utils.Constance.SHARED_PREF;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    private static SharedPreferences sharedPreferences;
    private static PreferenceManager instance;
    private SharedPreferences.Editor editor;

    /**
     * Each static field is created only on the first call that finds it null; contexts passed to
     * later calls are ignored.
     */
    public static PreferenceManager initPrefManager(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        if (instance == null) instance = new PreferenceManager();
        return instance;
    }

    /**
     * apply writes to disk in the background, but a read right after still sees the new value
     * through the same SharedPreferences object.
     */
    public void setLastUpdate(Context context, long timestamps) {
        validateEditor(context);
        editor.putLong(LAST_UPDATED, timestamps);
        editor.apply();
    }

    /**
     * Returns 0 when no time has been stored.
     */
    public long getLastUpdate(Context context) {
        if (sharedPreferences == null) initPrefManager(context);
        return sharedPreferences.getLong(LAST_UPDATED, 0);
    }

    private void validateEditor(Context context) {
        if (editor == null) {
            if (sharedPreferences == null) initPrefManager(context);
            editor = sharedPreferences.edit();
        }
    }
}
