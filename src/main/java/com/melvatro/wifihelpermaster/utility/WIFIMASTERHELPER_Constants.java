/*
 * Holds the string keys and values the app shares: preference and extra keys, shortcut and
 * app-slot identifiers, and battery mode names. Every field is a compile-time constant, and the
 * class has no behaviour of its own.
 */
package com.melvatro.wifihelpermaster.utility;

public class WIFIMASTERHELPER_Constants {
    public static final String PREF_APPS =  "prefApps";
    public static final String PREF_BATTERY_MODE =  "prefBatteryMode";
    /**
     * Has the same string as PREF_BATTERY_MODE, so the two keys are interchangeable wherever a key
     * is matched by value.
     */
    public static final String EXTRA_BATTERY_MODE =  "prefBatteryMode";
    public static final String CAMERA = "camera";
    public static final String PHONE = "phone";
    public static final String MESSAGES = "messages";
    public static final String CALCULATOR = "calculator";
    public static final String ALARM = "alarm";
    public static final String SETTINGS = "settings";
    public static final String APP_1 = "app1";
    public static final String APP_2 = "app2";
    public static final String APP_3 = "app3";
    public static final String APP_4 = "app4";

    public static final String INTERNET = "internet";

    public static final String MODE_NORMAL = "normal";

    public static final String MODE_POWER_SAVING = "powerSaving";

    public static final String MODE_ULTRA_POWER_SAVING = "ultraPoserSaving";

    public static final String NONE = "none";

    public static final String MAP = "map";
    public static final String CONTACTS = "contacts";
    public static final String PLAY_STORE = "play_store";

}
