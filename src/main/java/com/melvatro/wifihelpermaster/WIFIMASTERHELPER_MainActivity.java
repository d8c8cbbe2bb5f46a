/*
 * Shows the devices found on the current Wi-Fi network. onCreate shows a spinner and starts a
 * WIFIMASTERHELPER_DeviceFinder scan at once. Its listener turns each found item into a two-line
 * string in the devices list, raises deviceCount, updates the total label and refreshes the
 * adapter that wraps that list. When a scan finds nothing or fails, the scan button appears and
 * runs the same kind of scan again, using the same shared list and counter. A banner ad is loaded
 * whenever a scan ends with the running count above zero.
 */
package com.melvatro.wifihelpermaster;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HelperResizer;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class WIFIMASTERHELPER_MainActivity extends AppCompatActivity {
    /**
     * Running total of entries added to devices by every scan in this activity; neither callback
     * resets it.
     */
    int deviceCount = 0;
    TextView tvTotal,txtnot;
    /**
     * Backing list for the ListView adapter; callbacks append to it and then call
     * notifyDataSetChanged so the view redraws.
     */
    private final List<String> devices = new ArrayList<>();
    private ProgressDialog progress;
    private FrameLayout adContainerView;
    Context context;
    /**
     * start and end bracket a scan: onStart sets start and onFinished sets end, both in
     * milliseconds.
     */
    private long start;
    private long end;
    AdView adView;
    private ImageView mBtnScanWifi;

    int cont = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set on the window before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.wifimasterhelper_activity_main);
        getSupportActionBar().hide();
        context=this;
        cont = 0;

        txtnot = findViewById(R.id.textnot);

 WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.textnot),1000,1000,true);
        mBtnScanWifi = findViewById(R.id.btn_scan_wifi);
        // Hidden at first because the first scan starts automatically; the listeners show it again
        // only when a scan finds no device or fails.
        mBtnScanWifi.setVisibility(View.GONE);

        // Construct a ListView on which we put the devices in.
        ListView devicelist = findViewById(R.id.listview);

        // Generate an ArrayAdapter from the list, which tells Android
        // to put the values on the list.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                getApplicationContext(), // Context
                android.R.layout.simple_list_item_1,
                devices
        );

        // Set the devicelist to use this adapter.
        devicelist.setAdapter(arrayAdapter);
        // A manual rescan with the same callbacks as the automatic scan below, but built with the
        // application context and a failure message asking the user to refresh.
        mBtnScanWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // progress is assigned further down in onCreate, but a click can only arrive after
                // onCreate returns, so it is set by then; the check avoids calling show on a
                // dialog already on screen.
                if (!progress.isShowing()) progress.show();
                new WIFIMASTERHELPER_DeviceFinder(getApplicationContext(),new WIFIMASTERHELPER_OnDeviceFoundListener() {
                    @Override
                    public void onStart(WIFIMASTERHELPER_DeviceFinder deviceFinder) {
                        // for measuring the finish time.
                        start = System.currentTimeMillis();
                    }

                    @Override
                    public void onFinished(WIFIMASTERHELPER_DeviceFinder deviceFinder, List<WIFIMASTERHELPER_DeviceItem> deviceItems) {


                        end = System.currentTimeMillis();

                        progress.dismiss();

                        // for each host, we add the Ip Address and vendor name.
                        for (WIFIMASTERHELPER_DeviceItem item: deviceItems) {
                            // Skipped and not counted, as in the first scan.
                            if (item.getIpAddress() == null || item.getVendorName() == null) continue;
                            String deviceInfo = "Ip Address: " + item.getIpAddress() + "\n" +
                                    "Device Name: " + item.getVendorName();
                            devices.add(deviceInfo);

                            deviceCount = deviceCount+1;

                        }
                        tvTotal.setText("Connected Device: "+deviceCount);

                        // deviceCount is a field, so this tests the total over all scans so far,
                        // not only the current one.
                        if (deviceCount > 0){
                            // Each call to loadBanner adds a new AdView to the container.
                            loadBanner();
                            mBtnScanWifi.setVisibility(View.GONE);
                            txtnot.setVisibility(View.GONE);
                        }
                        else {
                            txtnot.setVisibility(View.GONE);
                            mBtnScanWifi.setVisibility(View.VISIBLE);
                        }

                        // display the result.
                        arrayAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(WIFIMASTERHELPER_DeviceFinder deviceFinder, int errcode) {
                        progress.dismiss();
                        // A failure reveals the notice with a Wi-Fi-off message plus a toast, and
                        // leaves the button visible for a retry.
                        txtnot.setVisibility(View.VISIBLE);
                        mBtnScanWifi.setVisibility(View.VISIBLE);
                        txtnot.setText("YOUR WIFI IS OFF !!! "+"\n"+" \n"+ " PLEASE TURN ON WIFI ON AND REFRESH !!!");
                        Toast.makeText(getApplicationContext(), "Check Your WiFi Status", Toast.LENGTH_SHORT).show();
                    }
                }).setTimeout(500).start();
            }
        });


        // Progress dialog shown while the network clients are scanned
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait...\nScanning Connected Device...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);

        // Only when the shared flag is "1" does a touch outside the dialog stop dismissing it;
        // otherwise the dialog keeps its default behaviour.
        if (AdsVariabless.multiflag.equalsIgnoreCase("1")) {
            progress.setCanceledOnTouchOutside(false);
        }

        // Shown right away because the automatic scan below begins without any click.
        progress.show();

        // Looked up before the automatic scan is started, so the callbacks below can write the
        // total.
        tvTotal = findViewById(R.id.Total);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through onBackPressed, so it and the system back key take the
                // same path.
                onBackPressed();
            }
        });

        // the listener for DeviceFinder util.
        new WIFIMASTERHELPER_DeviceFinder(this,new WIFIMASTERHELPER_OnDeviceFoundListener() {
            @Override
            public void onStart(WIFIMASTERHELPER_DeviceFinder deviceFinder) {
                // for measuring the finish time.
                start = System.currentTimeMillis();
            }

            // Same steps as the click path, except that each item is handled inside a try block
            // and a zero count leaves the notice text as it was.
            @Override
            public void onFinished(WIFIMASTERHELPER_DeviceFinder deviceFinder, List<WIFIMASTERHELPER_DeviceItem> deviceItems) {


                end = System.currentTimeMillis();

                progress.dismiss();

                // for each host, we add the Ip Address and vendor name.
                for (WIFIMASTERHELPER_DeviceItem item: deviceItems) {
                    // A NullPointerException from one item is logged with tag "TAG" and the loop
                    // moves on to the next item.
                    try {
                        // Entries without an IP address or vendor name are skipped and are not
                        // counted in deviceCount.
                        if (item.getIpAddress()==null || item.getVendorName()==null)
                        {

                        }
                        else {
                            String deviceInfo = "Ip Address: " + item.getIpAddress() + "\n" +
                                    "Device Name: " + item.getVendorName();
                            devices.add(deviceInfo);

                            deviceCount = deviceCount + 1;
                        }

                    }
                    catch (NullPointerException e)
                    {
                        Log.d("TAG", "onFinished: "+e.getMessage());
                    }

                }

                tvTotal.setText("Connected Device: "+deviceCount);

                if (deviceCount > 0){
                    loadBanner();
                    mBtnScanWifi.setVisibility(View.GONE);
                    txtnot.setVisibility(View.GONE);
                }
                else {
                    mBtnScanWifi.setVisibility(View.VISIBLE);
                }

                // display the result.
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(WIFIMASTERHELPER_DeviceFinder deviceFinder, int errcode) {
                progress.dismiss();
                txtnot.setVisibility(View.VISIBLE);
                mBtnScanWifi.setVisibility(View.VISIBLE);
                txtnot.setText("YOUR WIFI IS OFF !!! "+"\n"+" \n"+ " PLEASE TURN ON WIFI ON AND CONNECT TO NEAR WIFI !!!");
                Toast.makeText(getApplicationContext(), "Check Your WiFi Status", Toast.LENGTH_SHORT).show();
            }
        }).setTimeout(500).start();

        // getheightandwidth is passed this activity first, then the header, back icon and scan
        // button are sized by WIFIMASTERHELPER_HelperResizer.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.view_top), 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id. iv_back), 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.btn_scan_wifi), 106, 106, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * The view is added to its container before its size is set and before loading; the request
     * comes from ConsentSDK rather than a plain AdRequest builder.
     */
    private void loadBanner() {
        // Create an ad request
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(AdsVariabless.banner_main);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }

    /**
     * Works out the screen width in dp for an anchored adaptive banner: widthPixels divided by
     * density, truncated to an int. A 1080 px wide screen at density 2.75 gives 392.7, cast to
     * 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Return the Adaptive Ad Size object from the Mobile Ads SDK.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    private void findSubnetDevices() {
    }

}
