/*
 * Holds shared settings as public static fields that are neither final nor guarded, and has no
 * methods, so every class in the process reads and writes the same single copies. Any assignment
 * elsewhere replaces a value for all later readers. Nothing here records or restores the starting
 * values, so what a reader sees depends on which code wrote last.
 */
package com.ralmerio.potato_lib.ads;

public class AdsVariabless {

 /**
  * Each String in this group starts as "11" and can be reassigned at runtime, so readers that copy
  * a value into their own fields will not see later writes.
  */
 public static  String pubid="11";
 public static  String banner_main="11";
 public static  String banner_show_wifi="11";
 public static  String banner_severlist="11";
 public static  String banner_battery="11";
 public static  String banner_location="11";
 public static  String banner_saving="11";
 public static  String banner_savingPopup="11";
 public static  String banner_home="11";
 public static  String banner_speedTest="11";

 public static  String fullscreen_splash="11";
 public static  String fullscreen_preload="11";
 public static  String fullscreen_home="11";
 public static  String fullscreen_location="11";
 public static  String fullscreen_wifi_back="11";
 public static  String fullscreen_network_back="11";
 public static  String fullscreen_moreInfo_back="11";
 public static  String fullscreen_normalMode_back="11";
 public static  String fullscreen_power_popup_back="11";
 public static  String fullscreen_power_saving_back="11";
 public static String fullscreen_serverlist   ="11";
 public static String fullscreen_disconnectionreport    ="11";
 public static String fullscreen_connectionreport    ="11";
 public static String fullscreen_power_popup    ="11";
 public static String fullscreen_power_saving    ="11";
 public static String fullscreen_pass_back    ="11";
 /**
  * Starts as "0" rather than "11"; because it is a String, any numeric use requires the reader to
  * parse it.
  */
 public static String multiflag    ="0";

 public static  String native_home="11";
 public static String native_disconnectionreport    ="11";
 public static String native_connectionreport    ="11";

 public static String nativeid_home="11";
 public static String nativeid_networkTest="11";
 public static String nativeid_wifi="11";
 public static String nativeid_moreInfo    ="11";
 public static String nativeid_normalMode    ="11";
 public static String nativeid_scanner    ="11";
 public static String nativeid_setting    ="11";
 public static String nativeid_passGen    ="11";
 public static String nativeid_powerComp    ="11";
 public static String nativeid_ultra="11";
 public static String nativeid_wifiDetail="11";
 public static String nativeid_password="11";

 /**
  * These flags start as "1", unlike the "11" defaults above, and are held as text, not as booleans
  * or ints.
  */
 public static  String  wmainActf="1";
 public static  String  ads_loading_flg="1";
 public static  String  ads_loading_flgactivity="1";


 public static  String nativeid_start="11";
 public static  String nativeid_showWifi="11";


 /**
  * needToShow starts false and homeFlag starts 0; these are plain static fields with no
  * synchronization or volatile, so a write on one thread has no visibility guarantee for a reader
  * on another.
  */
 public static boolean needToShow = false;
 public static int homeFlag  = 0;
 /**
  * Colors are kept as "#RRGGBB" hex text, a form android.graphics.Color.parseColor accepts; if
  * such a call receives text in a form it does not accept, it throws IllegalArgumentException.
  */
 public static  String nativeBgColor="#F1EFEF";
 public static  String nativeBtnColor="#30a6a6";
 public static  String nativeTextColor="#000000";


 public static  String colorisRepeat="1";


 /**
  * These two start as "0", while the two after them start as "11".
  */
 public static  String appOpen_interstitial_onsplash_flag="0";
 public static  String directpassword="0";
 public static  String appopen="11";
 public static  String appopenSplash="11";
}
