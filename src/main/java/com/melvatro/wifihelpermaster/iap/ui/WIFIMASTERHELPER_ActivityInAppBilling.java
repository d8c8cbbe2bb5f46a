/*
 * Shows the subscription plans screen. It builds the layout, gets an IapConnector from
 * InAppUtilsjava, and wires four plan cards to subscribe or upgrade calls on that connector.
 * Billing results come back through one SubscriptionServiceListener. Its restore and purchase
 * callbacks hand the purchase to InAppBillingUtils, highlight the matching card and set isSub, and
 * its price callback fills the price labels. The isSub flag and the last PurchaseInfo are shared
 * state that each card click reads to choose between subscribe and subscribeUpgrade. Back
 * navigation depends on a string read from preferences in onCreate and onResume, and the connector
 * is destroyed in onDestroy.
 */
package com.melvatro.wifihelpermaster.iap.ui;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.aemerse.iap.DataWrappers;
import com.aemerse.iap.IapConnector;
import com.aemerse.iap.SubscriptionServiceListener;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityInAppBillingBinding;
import com.melvatro.wifihelpermaster.iap.inAppBilling.InAppBillingUtils;
import com.melvatro.wifihelpermaster.iap.inAppBilling.InAppUtilsjava;
import com.melvatro.wifihelpermaster.utils.HelperResizer;
import com.ralmerio.potato_lib.Activities.Main;

import java.util.Map;

/**
 * isSub and purchaseInfos are plain instance fields. A recreated instance therefore starts again
 * at false and null, and keeps that state until a billing callback fills them in.
 */
public class WIFIMASTERHELPER_ActivityInAppBilling extends AppCompatActivity {


    /**
     * Created by inflate in onCreate before setContentView. Every view access below, including
     * resize and the listener callbacks, goes through this field.
     */
    private WifimasterhelperActivityInAppBillingBinding binding;
    IapConnector iapConnector;
    /**
     * Starts false. It becomes true only when the restore or purchase callback sees the week,
     * month or year SKU. The card click handlers read it to pick subscribeUpgrade over subscribe.
     */
    Boolean isSub = false;
    SharedPreferences sh;

    /**
     * The last PurchaseInfo delivered by either callback. The click handlers pass it to
     * subscribeUpgrade as the current purchase when isSub is true, and it stays null until a
     * callback arrives.
     */
    DataWrappers.PurchaseInfo purchaseInfos;

    /**
     * The value stored under "name" in "MySharedPref3", or an empty string when that key is
     * missing. onBackPressed compares it against fixed strings to choose the next screen.
     */
    String s1;

    InAppBillingUtils inAppBillingUtils;
    InAppUtilsjava inAppUtilsjava;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before resize, because both read views
        // from it.
        binding = WifimasterhelperActivityInAppBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // Built with the activity as context. Both subscription callbacks use this one instance to
        // call saveSubscriptionData, saveSubscriptionState and disableAdsId.
        inAppBillingUtils = new InAppBillingUtils(this);


        // Read once here for the first back press. onResume reads it again on every return to the
        // foreground.
        sh = getSharedPreferences("MySharedPref3", MODE_PRIVATE);
        s1 = sh.getString("name", "");
        resize();
        binding.txtLimit.setText("- Subscribe to premium proxy vpn - ");


        // The connector comes from InAppUtilsjava with the application context. The same instance
        // gets the listener and the click calls, and it is torn down in onDestroy.
        inAppUtilsjava = new InAppUtilsjava();
        iapConnector = inAppUtilsjava.getIapConnector(getApplicationContext());


        // The observer is bound to this activity's lifecycle. Each true value calls
        // callQueryPurchases, so a later reconnection queries again. A false value does nothing.
        inAppUtilsjava.isBillingClientConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    iapConnector.callQueryPurchases();


                }
            }
        });


        // All three cards are deselected and saveSubscriptionState(false) runs before the listener
        // is registered. The screen therefore starts with no plan marked, and only a callback that
        // arrives afterwards can mark one or save true again. With no subscription, no callback
        // fires and the state stays false.
        binding.img12Month.setSelected(false);
        binding.img1Month.setSelected(false);
        binding.img1week.setSelected(false);
        inAppBillingUtils.saveSubscriptionState(false);

        // A single listener handles all three kinds of billing event. The restore and purchase
        // callbacks share the same card-highlighting logic.
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {


            @Override
            public void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                // This runs for any SKU, before the switch. The purchase is kept for later
                // upgrades, and the three InAppBillingUtils calls run even when the SKU matches no
                // case below.
                purchaseInfos = purchaseInfo;
                purchaseInfo.getPurchaseToken();

                inAppBillingUtils.saveSubscriptionData(purchaseInfo);
                inAppBillingUtils.saveSubscriptionState(true);
                inAppBillingUtils.disableAdsId();


                Log.d("TAG", "onSubscriptionPurchased:1 " + purchaseInfo.getSku());
                // The SKU picks the card to highlight. For example,
                // "secure_vpn_proxy_one_month_auto_renew" selects img1Month, shows its badge,
                // swaps the three feature icons to their pressed drawables, turns that card's
                // three texts white, colours the three feature labels appcolor and sets isSub. Any
                // other SKU, including the three-month one used by img3Month, falls to default and
                // changes neither the views nor isSub.
                switch (purchaseInfo.getSku()) {
                    case "secure_vpn_proxy_one_week_auto_renew":
                        binding.img1week.setSelected(true);
                        binding.img1weekCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        // Both branches apply the same colour resources. Android M and later use
                        // ContextCompat.getColor, and older versions use Resources.getColor.
                        // Change both branches together so the result does not depend on the
                        // device version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt1week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1weekPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1PriceInWeek.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt1week.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1weekPrice.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1PriceInWeek.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }

                        // Once this is set, a click on any card calls subscribeUpgrade with this
                        // purchase instead of starting a new subscription.
                        isSub = true;
                        break;

                    case "secure_vpn_proxy_one_month_auto_renew":
                        binding.img1Month.setSelected(true);
                        binding.img1MonthCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt1Month.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1Price.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1PriceInMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt1Month.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1Price.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1PriceInMonth.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }
                        isSub = true;

                        break;

                    case "secure_vpn_proxy_one_year_auto_renew":
                        binding.img12Month.setSelected(true);
                        binding.img12MonthCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt12Month.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt12Price.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt12PriceInMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt12Month.setTextColor(getResources().getColor(R.color.white));
                            binding.txt12Price.setTextColor(getResources().getColor(R.color.white));
                            binding.txt12PriceInMonth.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }
                        isSub = true;

                        break;


                    default:
                        break;
                }
            }

            @Override
            public void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                // The toast text begins with the package name reported in the purchase, not with
                // the plan name.
                Toast.makeText(WIFIMASTERHELPER_ActivityInAppBilling.this, purchaseInfo.getPackageName() + " Subscription SuccessFully ", Toast.LENGTH_SHORT).show();
                // Cancels notification id 12345. The empty catch means that a failure to get the
                // NotificationManager or to cancel does not stop the purchase handling that
                // follows.
                try {
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(12345);
                } catch (Exception e) {
                }
                // The purchase goes through the same three InAppBillingUtils calls as in the
                // restore callback, and is then kept in purchaseInfos for later upgrades.
                inAppBillingUtils.saveSubscriptionData(purchaseInfo);

                inAppBillingUtils.saveSubscriptionState(true);
                inAppBillingUtils.disableAdsId();

                purchaseInfos = purchaseInfo;

                Log.d("TAG", "onSubscriptionPurchased: " + purchaseInfo.getSku());
                // This switch repeats the restore callback's switch case by case. Any change to
                // card styling has to be made in both places, or restored and new purchases will
                // look different.
                switch (purchaseInfo.getSku()) {


                    case "secure_vpn_proxy_one_week_auto_renew":
                        binding.img1week.setSelected(true);

                        binding.img1weekCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt1week.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1weekPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1PriceInWeek.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt1week.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1weekPrice.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1PriceInWeek.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }

                        isSub = true;
                        break;

                    case "secure_vpn_proxy_one_month_auto_renew":
                        binding.img1Month.setSelected(true);

                        binding.img1MonthCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt1Month.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1Price.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt1PriceInMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt1Month.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1Price.setTextColor(getResources().getColor(R.color.white));
                            binding.txt1PriceInMonth.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }
                        isSub = true;

                        break;

                    case "secure_vpn_proxy_one_year_auto_renew":
                        binding.img12Month.setSelected(true);

                        binding.img12MonthCurrent.setVisibility(View.VISIBLE);
                        binding.imgUnlimited.setImageResource(R.drawable.unlimited_press);
                        binding.imgSecure.setImageResource(R.drawable.appbill_vpn_press);
                        binding.imgNoAds.setImageResource(R.drawable.ad_press);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            binding.txt12Month.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt12Price.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.txt12PriceInMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            binding.textUnlimited.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textSecure.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                            binding.textNoads.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appcolor));
                        } else {
                            binding.txt12Month.setTextColor(getResources().getColor(R.color.white));
                            binding.txt12Price.setTextColor(getResources().getColor(R.color.white));
                            binding.txt12PriceInMonth.setTextColor(getResources().getColor(R.color.white));
                            binding.textUnlimited.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textSecure.setTextColor(getResources().getColor(R.color.appcolor));
                            binding.textNoads.setTextColor(getResources().getColor(R.color.appcolor));
                        }
                        isSub = true;

                        break;


                    default:
                        break;
                }

                // This step runs only after a purchase, never after a restore. When the screen was
                // opened with isFromNotification set, it starts the splash screen by class name
                // and finishes. If the class lookup or the start fails, the exception is swallowed
                // and this screen stays open.
                if (getIntent().getBooleanExtra("isFromNotification", false)) {

                    try {
                        startActivity(new Intent(WIFIMASTERHELPER_ActivityInAppBilling.this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SplashActivity")));
                        finish();
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onPricesUpdated(Map<String, DataWrappers.ProductDetails> iapKeyPrices) {
                binding.txt1PriceInWeek.setText(iapKeyPrices.get("secure_vpn_proxy_one_week_auto_renew").getPriceCurrencyCode() + "\n" + iapKeyPrices.get("secure_vpn_proxy_one_week_auto_renew").getPriceAmount() + "/week");
                binding.txt1weekPrice.setText("Total Price - " + iapKeyPrices.get("secure_vpn_proxy_one_week_auto_renew").getPrice());
                binding.txt1PriceInMonth.setText(iapKeyPrices.get("secure_vpn_proxy_one_month_auto_renew").getPriceCurrencyCode() + "\n" + iapKeyPrices.get("secure_vpn_proxy_one_month_auto_renew").getPriceAmount() + "/mo");
                binding.txt1Price.setText("Total Price - " + iapKeyPrices.get("secure_vpn_proxy_one_month_auto_renew").getPrice());
                // The yearly amount is divided by 12 and formatted with two decimals in the
                // device's default locale. For example, USD with an amount of 47.99 gives 47.99 /
                // 12 = 3.9991…, shown as "USD\n4.00" and then "/mo" on the label, while txt12Price
                // shows the full yearly price string.
                String formattedPrice = String.format(iapKeyPrices.get("secure_vpn_proxy_one_year_auto_renew").getPriceCurrencyCode() + "\n%.2f", iapKeyPrices.get("secure_vpn_proxy_one_year_auto_renew").getPriceAmount().doubleValue() / 12.0);
                binding.txt12PriceInMonth.setText(formattedPrice + "/mo");
                binding.txt12Price.setText("Total Price - " + iapKeyPrices.get("secure_vpn_proxy_one_year_auto_renew").getPrice());

            }

        });


        // Both the close button and imgBackPotato call onBackPressed. Closing the screen therefore
        // follows the same origin-based navigation as the system back button.
        binding.rlclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every card click first checks connectivity. Without a connection it only shows a toast
        // and makes no billing call. Otherwise isSub chooses subscribeUpgrade, which passes the
        // current purchaseInfos, or a plain subscribe for the card's SKU.
        binding.img12Month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    Toast.makeText(WIFIMASTERHELPER_ActivityInAppBilling.this, "Check Netowork Connection", Toast.LENGTH_SHORT).show();
                } else {

                    if (isSub) {
                        iapConnector.subscribeUpgrade(WIFIMASTERHELPER_ActivityInAppBilling.this, purchaseInfos, "secure_vpn_proxy_one_year_auto_renew");
                    } else {
                        iapConnector.subscribe(WIFIMASTERHELPER_ActivityInAppBilling.this, "secure_vpn_proxy_one_year_auto_renew");
                    }

                }
            }
        });

        // This card uses its own SKU. Neither switch nor onPricesUpdated handles that SKU, so a
        // purchase of it does not set isSub or highlight any card.
        binding.img3Month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    Toast.makeText(WIFIMASTERHELPER_ActivityInAppBilling.this, "Check Netowork Connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (isSub) {
                        iapConnector.subscribeUpgrade(WIFIMASTERHELPER_ActivityInAppBilling.this, purchaseInfos, "secure_vpn_proxymaster_threem_auto_renew");
                    } else {
                        iapConnector.subscribe(WIFIMASTERHELPER_ActivityInAppBilling.this, "secure_vpn_proxymaster_threem_auto_renew");
                    }
                }
            }
        });
        binding.img1Month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {

                    Toast.makeText(WIFIMASTERHELPER_ActivityInAppBilling.this, "Check Netowork Connection", Toast.LENGTH_SHORT).show();
                } else {

                    if (isSub) {
                        iapConnector.subscribeUpgrade(WIFIMASTERHELPER_ActivityInAppBilling.this, purchaseInfos, "secure_vpn_proxy_one_month_auto_renew");
                    } else {
                        iapConnector.subscribe(WIFIMASTERHELPER_ActivityInAppBilling.this, "secure_vpn_proxy_one_month_auto_renew");

                    }
                }
            }
        });
        binding.img1week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    Toast.makeText(WIFIMASTERHELPER_ActivityInAppBilling.this, "Check Netowork Connection", Toast.LENGTH_SHORT).show();
                } else {
                    if (isSub) {
                        iapConnector.subscribeUpgrade(WIFIMASTERHELPER_ActivityInAppBilling.this, purchaseInfos, "secure_vpn_proxy_one_week_auto_renew");
                    } else {
                        iapConnector.subscribe(WIFIMASTERHELPER_ActivityInAppBilling.this, "secure_vpn_proxy_one_week_auto_renew");
                    }
                }
            }
        });

        binding.imgBackPotato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Returns false when there is no active network, when getActiveNetworkInfo gives null, or when
     * the network is not connected. It checks only device connectivity, not whether the billing
     * service can be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the value again here means that if another screen changes "name" while this one
        // is in the background, the next back press uses the new value.
        sh = getSharedPreferences("MySharedPref3", MODE_PRIVATE);
        s1 = sh.getString("name", "");
    }

    @SuppressLint("SetTextI18n")
    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.FS(this);
        HelperResizer.setSize(binding.imgBackPotato, 90, 90, true);
        HelperResizer.setSize(binding.imgTopBar, 1080, 150, true);
        HelperResizer.setSize(binding.imgPremium, 80, 80, true);
        HelperResizer.setSize(binding.rlclose, 100, 100, true);
        // The four "Current" badges share one size, and only the one for the active plan is made
        // visible by the callbacks.
        HelperResizer.setSize(binding.img12MonthCurrent, 206, 56, true);
        HelperResizer.setSize(binding.img3MonthCurrent, 206, 56, true);
        HelperResizer.setSize(binding.img1MonthCurrent, 206, 56, true);
        HelperResizer.setSize(binding.img1weekCurrent, 206, 56, true);

        binding.imgPremium.setImageResource(R.drawable.appbilling_close_effect);
        binding.actionBarTitlePotato.setText("Upgrade Plans");
        // The four plan cards share one size, so a new card added here should use the same numbers
        // to line up with the others.
        HelperResizer.setSize(binding.img1week, 720, 185, true);
        HelperResizer.setSize(binding.img1Month, 720, 185, true);
        HelperResizer.setSize(binding.img3Month, 720, 185, true);
        HelperResizer.setSize(binding.img12Month, 720, 185, true);
        HelperResizer.setSize(binding.imgSecure, 110, 110, true);
        HelperResizer.setSize(binding.imgUnlimited, 110, 110, true);
        HelperResizer.setSize(binding.imgNoAds, 110, 110, true);

    }

    // Opens the screen matching the origin stored under "name" in the preferences
    @Override
    public void onBackPressed() {
        // Both "startfree" and "home" open the home screen, and "vpnconn" opens Main. Any other
        // value, including the empty default, starts nothing. The superclass method is never
        // called, so this activity is not finished here and stays below any screen it starts.
        Log.d("TAG", "onBackPressed: " + s1);
        if (s1.equals("startfree")) {
            try {
                // The target class is named by a string and resolved at runtime. Renaming that
                // class would not fail the build: the ClassNotFoundException is printed and no
                // navigation happens.
                startActivity(new Intent(this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity")));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else if (s1.equals("home")) {
            try {
                startActivity(new Intent(this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity")));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (s1.equals("vpnconn")) {

            // Main is referenced directly through its import, so unlike the home screen it cannot
            // fail a lookup by name.
            startActivity(new Intent(this, Main.class));


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy is the only place the connector is torn down. It pairs with the
        // getIapConnector call in onCreate, so each instance of this screen releases the connector
        // it obtained.
        iapConnector.destroy();
    }

}
