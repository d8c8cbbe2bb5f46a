/*
 * Stand-in for the com.aemerse.iap billing library (over Play Billing), which is not served here:
 * connects at once, reports the prices in stubs/iap-products.json, owns nothing and completes no
 * purchase, so the user stays unsubscribed.
 */
package com.aemerse.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IapConnector {

    /** Product id -> price, relative to the working directory (runs start in the project's folder). */
    private static final Path PRODUCTS_FILE = Path.of("stubs/iap-products.json");

    private final List<BillingClientConnectionListener> connectionListeners = new ArrayList<>();
    private final List<SubscriptionServiceListener> subscriptionListeners = new ArrayList<>();

    /** The licence key is not used: no store is reached. */
    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
                        List<String> subscriptionKeys, String key, boolean enableLogging) {
        // Posted, so the listeners added right after construction are told too.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BillingClientConnectionListener listener : new ArrayList<>(connectionListeners)) {
                listener.onConnected(true, 0);
            }
            if (!subscriptionListeners.isEmpty()) {
                Map<String, DataWrappers.ProductDetails> prices = readPrices();
                for (SubscriptionServiceListener listener : new ArrayList<>(subscriptionListeners)) {
                    listener.onPricesUpdated(prices);
                }
            }
        });
    }

    private static Map<String, DataWrappers.ProductDetails> readPrices() {
        try {
            return new Gson().fromJson(Files.readString(PRODUCTS_FILE),
                    new TypeToken<Map<String, DataWrappers.ProductDetails>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + PRODUCTS_FILE.toAbsolutePath(), e);
        }
    }

    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addSubscriptionListener(SubscriptionServiceListener listener) {
        subscriptionListeners.add(listener);
    }

    /** Nothing is owned: no subscription is restored. */
    public void callQueryPurchases() {
    }

    /** The purchase never completes: no listener is told of one, so the user stays unpaid. */
    public void subscribe(Activity activity, String sku) {
    }

    /** As subscribe(): the upgrade never completes. */
    public void subscribeUpgrade(Activity activity, DataWrappers.PurchaseInfo purchaseInfo, String sku) {
    }

    /** Forgets the listeners, so a connection report still pending reaches no one. */
    public void destroy() {
        connectionListeners.clear();
        subscriptionListeners.clear();
    }
}
