package com.melvatro.wifihelpermaster.utils;

/**
 * The app's name for the VPN library's resizer and interstitial helper: one set of sizes, one
 * shared interstitial and one set of counters for both.
 */
public class HelperResizer extends com.ralmerio.potato_lib.Utils.HelperResizer {
}
