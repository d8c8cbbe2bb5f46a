/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served here: an empty ad
 * request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
