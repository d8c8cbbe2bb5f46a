/*
 * Wraps one private SharedPreferences file with typed save and get helpers, and stores a purchase
 * record as Gson JSON. getInstance keeps one process-wide instance. Its constructor loads the
 * preferences and creates the single editor that every save method reuses and applies. Readers
 * query sharedpreferences directly, so they depend on the constructor having run.
 */
package com.melvatro.wifihelpermaster.iap.inAppBilling;

import android.content.Context;
import android.content.SharedPreferences;

import com.aemerse.iap.DataWrappers;
import com.google.gson.Gson;

public class InAppBillingSpHelp {

    /**
     * Built from the first context passed to getInstance; contexts passed later are ignored.
     */
    private static InAppBillingSpHelp sp_help;

    public final String MyPREFERENCES = "org.outline.inAppBilling";
    Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedpreferences;
    public final String subscriptionKey= "subscriptionkey";

    public InAppBillingSpHelp(Context mcontext) {
        this.context = mcontext;
        getsharedprefreences(mcontext);
        // This second call returns the cached preferences, so it only builds the editor from them.
        getEditor(getsharedprefreences(mcontext));
    }


    public static InAppBillingSpHelp getInstance(Context activity) {
        if (sp_help == null) {
            sp_help = new InAppBillingSpHelp(activity);

        }
        return sp_help;
    }

    public SharedPreferences getsharedprefreences(Context mContext) {

        if (sharedpreferences == null) {
            sharedpreferences = mContext.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        }
        return sharedpreferences;
    }


    /**
     * The editor is replaced only when preferences is non-null; otherwise the previous editor,
     * possibly null, is returned.
     */
    public SharedPreferences.Editor getEditor(SharedPreferences preferences) {
        if (preferences != null) {
            editor = preferences.edit();
        }
        return editor;
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after a
     * save already sees the value.
     */
    public void saveStringInSp(String key, String value) {

        editor.putString(key,value);
        editor.apply();
    }

    public void saveBooleanInSp(String key, boolean value) {

        editor.putBoolean(key,value);
        editor.apply();
    }

    public void saveIntInSp(String key, Integer value) {

        editor.putInt(key,value);
        editor.apply();
    }

    public void saveLongInSp(String key, Long value) {

        editor.putLong(key,value);
        editor.apply();
    }
    public Long getLongFromSp(String key, Long defvalue) {

        return sharedpreferences.getLong(key,defvalue);
    }

    public String getStringFromSp(String key, String defvalue) {

        return sharedpreferences.getString(key,defvalue);
    }
    public boolean getBooleanFromSp(String key, Boolean defvalue) {

        return sharedpreferences.getBoolean(key,defvalue);
    }


    public int getintFromSp(String key, int defvalue) {

        return sharedpreferences.getInt(key,defvalue);
    }

    /**
     * Saved as JSON under the key "daySelcted"; getSubscribeItem reads the same key back.
     */
    public void saveSubscribeItem(DataWrappers.PurchaseInfo selectedItem) {
        Gson gson = new Gson();
        String json = gson.toJson(selectedItem);
        editor.putString("daySelcted",json);
        editor.apply();
    }
    /**
     * Rebuilds the PurchaseInfo from the JSON that saveSubscribeItem last wrote.
     */
    public DataWrappers.PurchaseInfo getSubscribeItem() {
        Gson gson = new Gson();
        String json = sharedpreferences.getString("daySelcted", "");
        return gson.fromJson(json, DataWrappers.PurchaseInfo.class);
    }
}
