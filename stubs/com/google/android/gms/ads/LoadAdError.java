/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: the error every
 * load answers with (code 3, "No fill").
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer to every ad request here: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill", "com.google.android.gms.ads");
    }
}
