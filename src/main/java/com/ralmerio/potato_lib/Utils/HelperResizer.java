/*
 * Scales views from a 1080 x 1920 design to the screen size held in width and height, which
 * getheightandwidth must fill before any setSize call. The same static fields hold the one
 * preloaded interstitial: loadInterstitial replaces it when a load succeeds and clears it when a
 * load fails. The other methods are independent helpers for fullscreen windows, dp conversion,
 * cutting strings and finding the user's country.
 */
package com.ralmerio.potato_lib.Utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sizes views in proportion to the screen from a 1080 x 1920 design, and keeps the interstitial
 * that the screens preload and share, with the counters that limit how often it is shown.
 */
public class HelperResizer {
    /**
     * Both stay 0 until getheightandwidth runs, and any setSize before that gives a 0 by 0 view.
     */
    public static int width;
    public static int height;

    /**
     * Null before any load completes and after a failed load.
     */
    public static InterstitialAd interstitialAd;
    /**
     * These counters are public and static, so every screen reads and changes the same values.
     */
    public static long ads_CountGap = 4;
    public static long ads_CountLeft = 0;
    public static long oneMinAds_TimeGap = 60000;
    public static long oneMinAds_TimeLeft = 0;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static void setSize(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Each axis scales on its own, so the design's aspect ratio can change: on a 720 x 1280
        // screen, w 500 and h 150 give 333 x 100.
        params.width = width * w / 1080;
        params.height = height * h / 1920;
        view.setLayoutParams(params);
    }

    /**
     * With sameRatio the height is scaled by the screen width too, so the view keeps the design's
     * aspect ratio.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        if (!sameRatio) {
            setSize(view, w, h);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        // Height also uses width / 1080: on a 720 px wide screen, h 150 gives 100 whatever the
        // screen height is.
        params.height = width * h / 1080;
        view.setLayoutParams(params);
    }

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void FS2(Activity activity) {
        FS(activity);
        // Hides the navigation and status bars; with immersive sticky, a swipe shows them briefly
        // and then they hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies by the display density, so 16 dp at density 2 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static void loadInterstitial(Context context) {
        loadInterstitial(context, AdsVariabless.fullscreen_preload);
    }

    public static void loadInterstitial(Context context, String adUnitId) {
        // The load is asynchronous, so interstitialAd keeps its old value until one of the
        // callbacks runs.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load also drops any ad loaded earlier.
                        interstitialAd = null;
                    }
                });
    }

    /** Cuts text into pieces of size characters, e.g. "INUS" into "IN" and "US". */
    public static List<String> splitEqually(String text, int size) {
        List<String> pieces = new ArrayList<>();
        if (text == null) {
            return pieces;
        }
        // The last piece holds whatever is left: "INUSA" with size 2 gives "IN", "US", "A", and an
        // empty text gives an empty list.
        for (int start = 0; start < text.length(); start += size) {
            pieces.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return pieces;
    }

    /** The upper-case country code of the SIM, else of the network; null when neither is known. */
    public static String getUserCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        String country = manager.getSimCountryIso();
        // The network country is read only when the SIM has none and the phone is not CDMA.
        if (TextUtils.isEmpty(country) && manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            country = manager.getNetworkCountryIso();
        }
        // Locale.US keeps the upper-casing independent of the device's language.
        return TextUtils.isEmpty(country) ? null : country.toUpperCase(Locale.US);
    }
}
