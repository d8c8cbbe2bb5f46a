/*
 * Shows live battery status: a wave gauge and percentage, plus estimated run times for three power
 * modes, all taken from the sticky ACTION_BATTERY_CHANGED broadcast. The receiver maps the charge
 * level into fixed bands and writes "xH yM" strings into the three mode time views. It also copies
 * one of them into the remaining-time view, based on the mode stored in shared preferences. The
 * mode buttons later parse those same strings back into hour and minute extras for the next
 * screen. The screen also asks for the write-settings permission if it is missing, and loads an
 * adaptive banner ad sized to the screen width.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import me.itangqi.waveloadingview.WaveLoadingView;

public class WIFIMASTERHELPER_BatteryActivity extends AppCompatActivity {

    ImageView ivBack;
    ImageView ivHeader;
    ConstraintLayout topBar;


    /**
     * These four views carry the "xH yM" text the receiver writes, and the power-saving handlers
     * split it on the space, so that format is a contract between the two.
     */
    TextView tvRemainingTime, tvNmTime, tvPsTime, tvUpsTime;
    TextView tvBatteryLevel;

    ImageView btnMoreInfo, btnNormalMode, btnPowerSaving, btnUltraPowerSaving;
    ConstraintLayout clBatteryInfoContainer;
    ImageView tvRemainingTimeLabel;
    ImageView tvBatteryLevelLabel;

    ImageView ivLine1, ivLine2;
    WaveLoadingView ivBatteryGif;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which is why these calls run
        // in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_battery);
        getSupportActionBar().hide();
        // initViews must fill the fields before resize and the click listeners use them.
        initViews();
        resize();
        loadBanner();

        ivBack.setOnClickListener(v -> onBackPressed());

        ivHeader.setImageResource(R.drawable.battery_top_bar);
        // If the app cannot yet modify system settings, this opens the system screen for that
        // permission without blocking the rest of setup.
        checkWriteSettingsPermission();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver runs right away with the
        // current state; that fills the time views before any button can be pressed. It is
        // unregistered in onDestroy.
        registerReceiver(broadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        // Each button clears the static flags of the other screens (and the home flag) but leaves
        // the flag of the screen it opens untouched.
        btnMoreInfo.setOnClickListener(v -> {
            AdsVariabless.homeFlag = 0;
            WIFIMASTERHELPER_NormalModeActivity.normalModeFlag = 0;
            WIFIMASTERHELPER_PowerSavingActivity.powerSavingFlag = 0;
            WIFIMASTERHELPER_PowerSavingPopUp.powerPopupFlag = 0;
            startActivity(new Intent(this, WIFIMASTERHELPER_MoreInfoActivity.class));
        });
        btnNormalMode.setOnClickListener(v -> {
            AdsVariabless.homeFlag = 0;
            WIFIMASTERHELPER_MoreInfoActivity.moreInfoFlag = 0;
            WIFIMASTERHELPER_PowerSavingActivity.powerSavingFlag = 0;
            WIFIMASTERHELPER_PowerSavingPopUp.powerPopupFlag = 0;
            startActivity(new Intent(this, WIFIMASTERHELPER_NormalModeActivity.class));
        });
        btnPowerSaving.setOnClickListener(v -> {
            AdsVariabless.homeFlag = 0;
            WIFIMASTERHELPER_MoreInfoActivity.moreInfoFlag = 0;
            WIFIMASTERHELPER_NormalModeActivity.normalModeFlag = 0;
            WIFIMASTERHELPER_PowerSavingPopUp.powerPopupFlag = 0;
            Intent intent = new Intent(this, WIFIMASTERHELPER_PowerSavingActivity.class);

            // For "2H 25M", split(" ") gives "2H" and "25M", and removing the letters yields "2"
            // and "25". Text without a space would make index 1 throw
            // ArrayIndexOutOfBoundsException.
            String psHour = tvPsTime.getText().toString().split(" ")[0].replaceAll("H", "");
            String psMinutes = tvPsTime.getText().toString().split(" ")[1].replaceAll("M", "");
            Log.d("TAG", "onCreate: ps hour: " + psHour);
            Log.d("TAG", "onCreate: ps min: " + psMinutes);
            // The extras are parsed again from the text rather than taken from psHour and
            // psMinutes. "hour"/"minutes" carry the power-saving estimate and
            // "hournormal"/"minutesnormal" the normal one.
            intent.putExtra("hour", tvPsTime.getText().toString().split(" ")[0].replaceAll("H", ""));
            intent.putExtra("minutes", tvPsTime.getText().toString().split(" ")[1].replaceAll("M", ""));
            intent.putExtra("hournormal", tvNmTime.getText().toString().split(" ")[0].replaceAll("H", ""));
            intent.putExtra("minutesnormal", tvNmTime.getText().toString().split(" ")[1].replaceAll("M", ""));
            startActivity(intent);
        });
        btnUltraPowerSaving.setOnClickListener(v -> {
            AdsVariabless.homeFlag = 0;
            WIFIMASTERHELPER_MoreInfoActivity.moreInfoFlag = 0;
            WIFIMASTERHELPER_NormalModeActivity.normalModeFlag = 0;
            WIFIMASTERHELPER_PowerSavingActivity.powerSavingFlag = 0;
            // Ultra power saving opens the popup instead of an activity screen, with the same four
            // extra keys but the ultra estimate under "hour" and "minutes".
            Intent intent = new Intent(this, WIFIMASTERHELPER_PowerSavingPopUp.class);
            String upsHour = tvUpsTime.getText().toString().split(" ")[0].replaceAll("H", "");
            String upsMinutes = tvUpsTime.getText().toString().split(" ")[1].replaceAll("M", "");
            Log.d("TAG", "onCreate: ups hour: " + upsHour);
            Log.d("TAG", "onCreate: ups min: " + upsMinutes);
            intent.putExtra("hour", tvUpsTime.getText().toString().split(" ")[0].replaceAll("H", ""));
            intent.putExtra("minutes", tvUpsTime.getText().toString().split(" ")[1].replaceAll("M", ""));
            intent.putExtra("hournormal", tvNmTime.getText().toString().split(" ")[0].replaceAll("H", ""));
            intent.putExtra("minutesnormal", tvNmTime.getText().toString().split(" ")[1].replaceAll("M", ""));
            startActivity(intent);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so the activity is closed and
        // onDestroy unregisters the receiver.
        finish();
    }

    private void resize() {
        // The screen metrics must be measured before any setSize call scales a view.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHeader, 139, 38);
        WIFIMASTERHELPER_HelperResizer.setSize(topBar, 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(btnMoreInfo, 430, 130);
        WIFIMASTERHELPER_HelperResizer.setSize(btnNormalMode, 244, 244, true);
        WIFIMASTERHELPER_HelperResizer.setSize(btnPowerSaving, 244, 244, true);
        WIFIMASTERHELPER_HelperResizer.setSize(btnUltraPowerSaving, 244, 244, true);
        WIFIMASTERHELPER_HelperResizer.setSize(clBatteryInfoContainer, 930, 200);
        WIFIMASTERHELPER_HelperResizer.setSize(tvRemainingTimeLabel, 271, 35);
        WIFIMASTERHELPER_HelperResizer.setSize(tvBatteryLevelLabel, 366, 35);
        WIFIMASTERHELPER_HelperResizer.setSize(ivLine1, 92, 5);
        WIFIMASTERHELPER_HelperResizer.setSize(ivLine2, 92, 5);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBatteryGif, 312, 312, true);

    }

    /**
     * When nothing has been stored yet, the mode falls back to "normal". The receiver reads it
     * again for each comparison rather than caching it.
     */
    String getPowerMode() {
        SharedPreferences prefBatteryMode = getSharedPreferences("prefBatteryMode", MODE_PRIVATE);
        return prefBatteryMode.getString("prefBatteryMode", "normal");
    }


    BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Percent is level divided by scale, truncated. For example, level 67 with scale
                // 200 gives 0.335 * 100 = 33.5, which becomes 33.
                int level = ((int) ((((float) (intent.getIntExtra("level", -1))) / intent.getIntExtra("scale", -1)) * 100.0F));
                // The wave gauge and the percentage label both get the same truncated value.
                ivBatteryGif.setProgressValue(level);
                tvBatteryLevel.setText(level + "%");


                // For a level from 0 to 100, exactly one band matches. A value outside that range
                // matches none, and all the time texts keep whatever they showed before.
                if (level <= 15) {
                    tvNmTime.setText("0H 15M");
                    tvPsTime.setText("2H 25M");
                    tvUpsTime.setText("3H 55M");

                    // The remaining-time view copies the normal or power-saving column. Any other
                    // stored mode leaves it with its previous text.
                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("0H 15M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("2H 25M");
                    }

                }

                // The bands use exclusive lower and inclusive upper bounds, so 25 falls here and
                // 26 falls in the next band.
                if (level > 15 && level <= 25) {
                    tvNmTime.setText("1H 30M");
                    tvPsTime.setText("4H 45M");
                    tvUpsTime.setText("12H 55M");

                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("1H 30M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("4H 45M");
                    }
                }

                // The same pattern repeats for each band: set all three mode columns, then mirror
                // one into the remaining time.
                if (level > 25 && level <= 35) {
                    tvNmTime.setText("2H 20M");
                    tvPsTime.setText("6H 2M");
                    tvUpsTime.setText("19H 2M");

                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("2H 20M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("6H 2M");
                    }
                }
                // Band widths differ: 15 points here and from 50 to 65, but 10 points for the
                // 25–35, 65–75 and 75–85 bands.
                if (level > 35 && level <= 50) {
                    tvNmTime.setText("5H 20M");
                    tvPsTime.setText("9H 25M");
                    tvUpsTime.setText("22H 0M");
                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("5H 20M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("9H 25M");
                    }
                }
                if (level > 50 && level <= 65) {
                    tvNmTime.setText("7H 30M");
                    tvPsTime.setText("11H 1M");
                    tvUpsTime.setText("28H 15M");
                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("7H 30M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("11H 1M");
                    }

                }
                if (level > 65 && level <= 75) {
                    tvNmTime.setText("9H 10M");
                    tvPsTime.setText("14H 25M");
                    tvUpsTime.setText("30H 55M");

                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("9H 10M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("14H 25M");
                    }
                }
                if (level > 75 && level <= 85) {
                    tvNmTime.setText("14H 15M");
                    tvPsTime.setText("17H 10M");
                    tvUpsTime.setText("38H 5M");

                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("14H 15M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("17H 10M");
                    }
                }
                // The top band includes 100, so a full battery uses these values.
                if (level > 85 && level <= 100) {
                    tvNmTime.setText("20H 45M");
                    tvPsTime.setText("30H 0M");
                    tvUpsTime.setText("60H 55M");
                    if (getPowerMode().equals("normal")) {
                        tvRemainingTime.setText("20H 45M");
                    }
                    if (getPowerMode().equals("powerSaving")) {
                        tvRemainingTime.setText("30H 0M");
                    }
                }


            }
        }
    };


    public void checkWriteSettingsPermission() {
        // Settings.System.canWrite reports whether the app may modify system settings. The
        // settings screen opens only when that is false.
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI makes the settings screen open on this app's own entry. The
            // result comes back under request code 1.
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, 1);
        }
    }


    private void initViews() {
        // Every field used by resize, the listeners and the receiver is bound here, so this must
        // run before any of them.
        ivBack = findViewById(R.id.iv_back);
        ivHeader = findViewById(R.id.iv_header);
        topBar = findViewById(R.id.tb_ba_top_bar);
        tvRemainingTime = findViewById(R.id.tv_remaining_time_value);
        tvNmTime = findViewById(R.id.tv_nm_time);
        tvPsTime = findViewById(R.id.tv_ps_time);
        tvUpsTime = findViewById(R.id.tv_ups_time);
        btnMoreInfo = findViewById(R.id.btn_more_info);
        btnNormalMode = findViewById(R.id.btn_normal_mode);
        btnPowerSaving = findViewById(R.id.btn_power_saving);
        btnUltraPowerSaving = findViewById(R.id.btn_ultra_power_saving);
        clBatteryInfoContainer = findViewById(R.id.cl_battery_info_container);
        tvRemainingTimeLabel = findViewById(R.id.tv_remaining_time_label);
        tvBatteryLevelLabel = findViewById(R.id.tv_battery_level_label);
        ivLine1 = findViewById(R.id.iv_line_1);
        ivLine2 = findViewById(R.id.iv_line_2);
        ivBatteryGif = findViewById(R.id.iv_battery_gif);
        tvBatteryLevel = findViewById(R.id.tv_battery_level_value);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in onCreate, so callbacks stop reaching views
        // of a destroyed activity.
        unregisterReceiver(broadcastreceiver);
    }



    /*-------------------------------------------------------------------------------------------*/

    /*Admob_start*/

    AdView adView;
    /**
     * This is the layout slot the banner is added into. It is looked up in loadBanner, not in
     * initViews.
     */
    private FrameLayout adContainerView;

    private void loadBanner() {
        // The banner view is built in code and added to this container instead of being declared
        // in the layout.
        adContainerView = findViewById(R.id.ad_view_container);
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit ID for this screen comes from the shared AdsVariabless holder.
        adView.setAdUnitId(AdsVariabless.banner_battery);
        adContainerView.addView(adView);

        // The size depends on the window's current width, so it is computed after the view is
        // attached and before loading.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = ConsentSDK.getAdRequest(WIFIMASTERHELPER_BatteryActivity.this);
        // ConsentSDK builds the request, so whatever consent choice it applies goes with this
        // load.
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {

        // The display metrics give the width in pixels and the density factor needed to convert it
        // to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The pixel width is converted to dp. For example, 1080 px at density 2.625 gives 411.4,
        // truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // The adaptive banner API takes a width in dp and returns a height suited to the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /*Admob_End*/



}
