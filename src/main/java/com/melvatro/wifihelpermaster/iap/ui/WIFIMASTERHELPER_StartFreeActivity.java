/*
 * Shows an offer screen, sizes its views through HelperResizer, and sends the user either to the
 * in-app billing screen or back to the home screen. The start button saves the value "startfree"
 * under the key "name" in the "MySharedPref3" preferences, then opens billing. The close control
 * and the back key both go to the home screen.
 */
package com.melvatro.wifihelpermaster.iap.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityStartFreeBinding;
import com.melvatro.wifihelpermaster.utils.HelperResizer;

public class WIFIMASTERHELPER_StartFreeActivity extends AppCompatActivity {

    private WifimasterhelperActivityStartFreeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WifimasterhelperActivityStartFreeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // The editor is created once here and captured by the start button's listener below, so
        // every tap reuses it.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref3",
                MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        // Runs once, before the setSize calls below, each of which passes a width and height pair
        // for one bound view.
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.startFreeTopBg, 1080, 604, true);
        HelperResizer.setSize(binding.startFreeTopBar, 1080, 150, true);
        HelperResizer.setSize(binding.rlclose, 100, 100, true);
        HelperResizer.setSize(binding.eventCloseImg, 80, 80, true);
        HelperResizer.setSize(binding.startFreeBox, 1080, 170, true);
        HelperResizer.setSize(binding.startVipPlanText, 453, 53, true);
        HelperResizer.setSize(binding.startFreeVpnImg, 337, 346, true);
        HelperResizer.setSize(binding.startFreeBtn, 650, 160, true);
        HelperResizer.setSize(binding.startVpnText1, 840, 44, true);
        HelperResizer.setSize(binding.startVpnText2, 840, 44, true);
        HelperResizer.setSize(binding.startVpnText4, 840, 44, true);

        binding.startFreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes in the background, so billing opens without waiting for the disk
                // write, and a repeat tap just overwrites the same key.
                myEdit.putString("name", "startfree");
                myEdit.apply();
                startActivity(new Intent(WIFIMASTERHELPER_StartFreeActivity.this, WIFIMASTERHELPER_ActivityInAppBilling.class));
            }
        });

        binding.rlclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the overridden back handler, so the close control and the
                // back key behave the same.
                onBackPressed();
            }
        });

    }

    /**
     * super is not called, so this screen is never finished here. The home screen is looked up by
     * class name at runtime, and if that class is missing only a stack trace is printed.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
