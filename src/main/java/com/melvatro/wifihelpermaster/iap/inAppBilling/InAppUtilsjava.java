/*
 * Builds the billing connector from three product lists and a key, and republishes each connection
 * result as isBillingClientConnected LiveData so lifecycle-aware observers can react. Each call to
 * getIapConnector creates a new connector with its own listener.
 */
package com.melvatro.wifihelpermaster.iap.inAppBilling;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.aemerse.iap.BillingClientConnectionListener;
import com.aemerse.iap.IapConnector;

import java.util.Arrays;
import java.util.List;

public class InAppUtilsjava {

    private IapConnector iapConnector;

    private List nonConsumablesList  = Arrays.asList("");

    private List consumablesList = Arrays.asList("");

    /**
     * Subscription product IDs passed to the connector as its subscription list.
     */
    private List subsList = Arrays.asList(
            "secure_vpn_proxy_one_year_auto_renew",
            "secure_vpn_proxymaster_threem_auto_renew",
            "secure_vpn_proxy_one_month_auto_renew",
            "secure_vpn_proxy_one_week_auto_renew");


    public MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();


    public IapConnector getIapConnector(Context context) {

        iapConnector = CreateIapConn(context);


        iapConnector.addBillingClientConnectionListener(new BillingClientConnectionListener() {
            @Override
            public void onConnected(boolean connected, int responseCode) {

                // setValue must run on the main thread, unlike postValue, so this depends on
                // onConnected being delivered there.
                isBillingClientConnected.setValue(connected);
            }
        });

        return iapConnector;
    }


    private IapConnector CreateIapConn(Context context) {

        String key = "YOUR_BASE64_LICENSE_KEY";

        return new IapConnector(context,
                nonConsumablesList,
                consumablesList,
                subsList,
                key, true);
    }
}
