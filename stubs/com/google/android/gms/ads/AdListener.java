/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: the listener an
 * AdLoader reports its (always failed) load to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
