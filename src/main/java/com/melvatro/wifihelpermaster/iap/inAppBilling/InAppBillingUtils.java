/*
 * Connects the app to the billing library and mirrors subscription status into InAppBillingSpHelp.
 * startInCallService builds the connector and queries purchases whenever billing reports a
 * connection. It first stores the subscribed flag as false, then sets it to true and saves the
 * purchase when a subscription is restored. disableAdsId reads that stored flag and, when it is
 * set, assigns fixed values to the AdsVariabless fields. closeInAppBIllingService needs
 * startInCallService to have run first, since only startInCallService assigns iapConnector.
 */
package com.melvatro.wifihelpermaster.iap.inAppBilling;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.aemerse.iap.DataWrappers;
import com.aemerse.iap.IapConnector;
import com.aemerse.iap.SubscriptionServiceListener;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.util.Map;

public class InAppBillingUtils {


    String TAG ="InAppBillingUtils";

    IapConnector iapConnector;
    AppCompatActivity activity;
    InAppUtilsjava inAppUtilsjava;
    InAppBillingSpHelp inAppBillingSpHelp;

    /**
     * Only binds the preferences helper; billing does not start until startInCallService is
     * called.
     */
    public InAppBillingUtils(AppCompatActivity appCompatActivity) {

        this.activity = appCompatActivity;
        inAppBillingSpHelp = InAppBillingSpHelp.getInstance(activity);


    }

    /**
     * The stored flag is reset to false before the subscription listener is added. As a result,
     * the flag reads true only after a restore is reported in this session.
     */
    public void startInCallService() {

        inAppUtilsjava = new InAppUtilsjava();

        iapConnector = inAppUtilsjava.getIapConnector(activity);

        // The observer is bound to the activity lifecycle and queries purchases each time the
        // connection value becomes true, including after a reconnect.
        inAppUtilsjava.isBillingClientConnected.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e(TAG, "onChanged: ==> "+aBoolean );
                if (aBoolean) {
                    iapConnector.callQueryPurchases();
                }
            }
        });


        saveSubscriptionState(false);
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {
            @Override
            public void onPricesUpdated(Map<String, DataWrappers.ProductDetails> iapKeyPrices) {
                Log.e(TAG, "onPricesUpdated: == > "+iapKeyPrices);
            }

            @Override
            public void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                Log.e(TAG, "onSubscriptionRestored: ==> "+purchaseInfo);
                saveSubscriptionState(true);
                saveSubscriptionData(purchaseInfo);
            }

            @Override
            public void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                Log.e(TAG, "onSubscriptionPurchased: ==> "+purchaseInfo);
            }
        });

    }

    public void upgradeUnlimitedData() {

    }

    /**
     * Depends on startInCallService having assigned iapConnector.
     */
    public void closeInAppBIllingService() {
        iapConnector.destroy();
    }

    /**
     * Reads the stored flag with a default of false, so nothing changes until a restore has been
     * saved. When the flag is true, each field gets the fixed value shown and upgradeUnlimitedData
     * is called last.
     */
    public void disableAdsId() {

        boolean isSubscribed = inAppBillingSpHelp.getBooleanFromSp(inAppBillingSpHelp.subscriptionKey, false);

        if (isSubscribed) {

            AdsVariabless.needToShow = true;

            AdsVariabless.ads_loading_flgactivity = "0";

            AdsVariabless.fullscreen_preload = "11";

            AdsVariabless.fullscreen_location = "11";

            AdsVariabless.fullscreen_serverlist = "11";
            AdsVariabless.fullscreen_connectionreport = "11";


            AdsVariabless.banner_home = "11";

            AdsVariabless.banner_severlist = "11";
            AdsVariabless.banner_location = "11";
            AdsVariabless.native_home = "11";
            AdsVariabless.native_connectionreport = "11";
            AdsVariabless.ads_loading_flg = "0";

            AdsVariabless.directpassword =  "0";

            AdsVariabless.colorisRepeat = "0";


            AdsVariabless.banner_show_wifi = "11";

            AdsVariabless.banner_battery = "11";

            AdsVariabless.banner_saving = "11";

            AdsVariabless.banner_savingPopup = "11";

            AdsVariabless.banner_main = "11";

            AdsVariabless.banner_speedTest = "11";


            AdsVariabless.fullscreen_home = "11";

            AdsVariabless.fullscreen_power_saving = "11";

            AdsVariabless.fullscreen_power_popup = "11";

            AdsVariabless.fullscreen_moreInfo_back = "11";

            AdsVariabless.fullscreen_normalMode_back = "11";

            AdsVariabless.fullscreen_pass_back = "11";

            AdsVariabless.fullscreen_power_saving_back = "11";

            AdsVariabless.fullscreen_wifi_back = "11";

            AdsVariabless.fullscreen_power_popup_back = "11";

            AdsVariabless.fullscreen_network_back = "11";



            AdsVariabless.nativeid_start = "11";

            AdsVariabless.nativeid_home = "11";

            AdsVariabless.nativeid_wifiDetail = "11";

            AdsVariabless.nativeid_scanner = "11";

            AdsVariabless.nativeid_powerComp = "11";

            AdsVariabless.nativeid_passGen = "11";

            AdsVariabless.nativeid_normalMode = "11";

            AdsVariabless.nativeid_moreInfo = "11";
            AdsVariabless.nativeid_ultra = "11";

            AdsVariabless.nativeid_setting = "11";

            AdsVariabless.nativeid_wifi = "11";

            AdsVariabless.nativeid_showWifi = "11";

            AdsVariabless.nativeid_password = "11";

            AdsVariabless.nativeid_networkTest = "11";

            AdsVariabless.multiflag = "0";

            AdsVariabless.appopen = "11";

            AdsVariabless.appopenSplash = "11";

            AdsVariabless.pubid = "11";

            AdsVariabless.wmainActf = "0";

            upgradeUnlimitedData();

        }
    }

    /**
     * The Boolean is unboxed when passed on to saveBooleanInSp, so it must not be null.
     */
    public void saveSubscriptionState(Boolean subscriptionkey) {

        inAppBillingSpHelp.saveBooleanInSp(inAppBillingSpHelp.subscriptionKey,subscriptionkey);

    }

    public void saveSubscriptionData(DataWrappers.PurchaseInfo purchaseInfo) {

        inAppBillingSpHelp.saveSubscribeItem(purchaseInfo);

    }

    /**
     * Returns the record that saveSubscriptionData last stored, read back through the shared
     * preferences helper.
     */
    public DataWrappers.PurchaseInfo getSubscriptionData() {

        return inAppBillingSpHelp.getSubscribeItem();

    }


}
