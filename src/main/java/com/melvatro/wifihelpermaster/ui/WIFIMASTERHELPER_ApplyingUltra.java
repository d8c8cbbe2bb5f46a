package com.melvatro.wifihelpermaster.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvatro.wifihelpermaster.utility.WIFIMASTERHELPER_Constants;

/**
 * Opened by the ultra power saving pop-up's Apply: stores the ultra mode, applies the ultra
 * settings when writing settings is allowed, shows "Applying..." briefly, then opens the ultra
 * launcher WIFIMASTERHELPER_BatterySaverBlack and closes.
 */
public class WIFIMASTERHELPER_ApplyingUltra extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(new ProgressBar(this));
        TextView tvApplying = new TextView(this);
        tvApplying.setText("Applying...");
        tvApplying.setTextColor(Color.WHITE);
        layout.addView(tvApplying);
        setContentView(layout);
        getSupportActionBar().hide();

        // Same file and key as the other modes; the value is the constant's exact spelling.
        SharedPreferences.Editor editor = getSharedPreferences(WIFIMASTERHELPER_Constants.PREF_BATTERY_MODE, MODE_PRIVATE).edit();
        editor.putString(WIFIMASTERHELPER_Constants.PREF_BATTERY_MODE, WIFIMASTERHELPER_Constants.MODE_ULTRA_POWER_SAVING);
        editor.apply();
        // Stricter than power saving (60 and 30 s): lowest useful brightness and a 15 s timeout.
        if (Settings.System.canWrite(this)) {
            WIFIMASTERHELPER_PowerSavingCompletion.applySavingSettings(this, 20, 15000);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, WIFIMASTERHELPER_BatterySaverBlack.class));
            finish();
        }, 1500);
    }

    /**
     * Back is ignored while applying; the screen leaves by itself after 1.5 s.
     */
    @Override
    public void onBackPressed() {
    }
}
