/*
 * Initialises Realm once per process and keeps one app-open ad manager that screens reach through
 * showAdIfAvailable. The manager holds at most one loaded AppOpenAd and flags for loading and
 * showing. loadAd fills the ad slot, and showing the ad empties it, so each show needs a new load.
 * A failed load only raises isFaildLoadingAd, which callers read. The listener runs when the ad is
 * dismissed or fails to show, or at once when no ad is loaded.
 */
package com.melvatro.wifihelpermaster;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import io.realm.Realm;

/**
 * Sets up the saved-password store and holds the app-open ad that the splash screen waits for.
 */
public class MyApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before any Realm instance is opened, and Application.onCreate runs
        // before any activity.
        Realm.init(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        private boolean isLoadingAd;
        private boolean isShowingAd;
        /** Set when a load fails; the splash screen clears it once it has moved on. */
        public boolean isFaildLoadingAd;

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public void loadAd(Context context) {
            // Stops a second request while one is pending, and keeps an ad that is already loaded.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, AdsVariabless.appopenSplash, new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            // Nothing here resets the flag, so a later successful load leaves it
                            // true.
                            isFaildLoadingAd = true;
                        }
                    });
        }

        public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
            // A call made while an ad is on screen returns without calling its listener.
            if (isShowingAd) {
                return;
            }
            // With no ad loaded, the caller moves on at once, and the load serves the next call.
            if (!isAdAvailable()) {
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the shown ad makes isAdAvailable false, so the next show starts a
                    // fresh load.
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onShowAdComplete();
                }
            });
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
