/*
 * Stand-in for the com.aemerse.iap billing library (over Play Billing), which is not served here:
 * told when the billing client has connected.
 */
package com.aemerse.iap;

public interface BillingClientConnectionListener {

    void onConnected(boolean connected, int responseCode);
}
