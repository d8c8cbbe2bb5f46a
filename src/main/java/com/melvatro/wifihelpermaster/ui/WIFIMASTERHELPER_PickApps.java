/*
 * Lets the user pick one of six apps for a slot. The caller passes the slot key as the string
 * extra "appNo". Tapping an app row saves that app's name under the slot key in the "prefApps"
 * preferences and closes the screen.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melvatro.wifihelpermaster.R;

public class WIFIMASTERHELPER_PickApps extends AppCompatActivity {

    LinearLayout llContacts, llCamera, llCalculator, llAlarm, llMap, llPlayStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.wifimasterhelper_activity_pick_apps);

        getSupportActionBar().hide();

        initViews();

        // Read once here and captured by every row listener below.
        String appNo = getIntent().getStringExtra("appNo");

        llContacts.setOnClickListener(view -> {
            addApp(appNo, "contacts");
            finish();
        });

        llCamera.setOnClickListener(view -> {
            addApp(appNo, "camera");
            finish();
        });

        llCalculator.setOnClickListener(view -> {
            addApp(appNo, "calculator");
            finish();
        });

        llAlarm.setOnClickListener(view -> {
            addApp(appNo, "alarm");
            finish();
        });

        llMap.setOnClickListener(view -> {
            addApp(appNo, "map");
            finish();
        });

        llPlayStore.setOnClickListener(view -> {
            addApp(appNo, "play_store");
            finish();
        });

    }

    /**
     * Picking again for the same slot overwrites the earlier name. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so calling finish() right after
     * does not lose the value.
     */
    void addApp(String appNo, String appName) {
        SharedPreferences prefApps = getSharedPreferences("prefApps", MODE_PRIVATE);
        SharedPreferences.Editor editorApps = prefApps.edit();

        editorApps.putString(appNo, appName);
        editorApps.apply();
    }

    private void initViews() {
        llContacts = findViewById(R.id.ll_contacts);
        llCamera = findViewById(R.id.ll_camera);
        llCalculator = findViewById(R.id.ll_calculator);
        llAlarm = findViewById(R.id.ll_alarm);
        llMap = findViewById(R.id.ll_map);
        llPlayStore = findViewById(R.id.ll_play_store);
    }
}
