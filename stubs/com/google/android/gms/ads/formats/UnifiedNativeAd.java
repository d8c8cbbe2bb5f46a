/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: the old native ad
 * type, only named in field declarations.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
