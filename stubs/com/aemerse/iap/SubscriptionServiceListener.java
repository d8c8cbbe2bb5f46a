/*
 * Stand-in for the com.aemerse.iap billing library (over Play Billing), which is not served here:
 * told the subscription prices and any purchased or restored subscription.
 */
package com.aemerse.iap;

import java.util.Map;

public interface SubscriptionServiceListener {

    void onPricesUpdated(Map<String, DataWrappers.ProductDetails> iapKeyPrices);

    void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo);
}
