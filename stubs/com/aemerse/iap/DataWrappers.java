/*
 * Stand-in for the com.aemerse.iap billing library (over Play Billing), which is not served here:
 * a product's price (read by Gson from stubs/iap-products.json) and a purchase (saved by the app
 * with Gson).
 */
package com.aemerse.iap;

public class DataWrappers {

    public static class ProductDetails {

        private String price;
        private Double priceAmount;
        private String priceCurrencyCode;

        /** The formatted price, e.g. "$1.99". */
        public String getPrice() {
            return price;
        }

        public Double getPriceAmount() {
            return priceAmount;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static class PurchaseInfo {

        private String sku;
        private String purchaseToken;
        private String packageName;

        public String getSku() {
            return sku;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
