/*
 * Shows whether two permissions are held, drawing over other apps and location, as on/off images,
 * and lets the user request each one by tapping its image. onCreate switches an image to on when
 * that permission is already held. The overlay request goes through the system settings screen and
 * is checked again in onActivityResult. The location request is a runtime prompt whose answer
 * arrives in onRequestPermissionsResult. Both result callbacks re-read the overlay state, and
 * overlay checks run only on API 23 and above, where Settings.canDrawOverlays exists.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.melvatro.wifihelpermaster.R;

public class WIFIMASTERHELPER_PermissionActivity extends AppCompatActivity {
    private static final int OVERLAY_PERMISSION_CODE = 432;
    AlertDialog.Builder builder;
    private static final int REQUEST_CODE_MUST_PERMISSION = 776;
    private static final int REQUEST_CODE_LOCATION_SERVICE = 762;
    ImageView screen_permission_on_off, location_permission_on_off;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifimasterhelper_activity_permission);

        getSupportActionBar().hide();

        screen_permission_on_off = findViewById(R.id.screen_permission_on_off);
        location_permission_on_off = findViewById(R.id.location_permission_on_off);


        // onCreate only ever sets images to on; when a permission is missing, the image is left as
        // it was.
        if(check(this)){
            location_permission_on_off.setImageResource(R.drawable.on);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                screen_permission_on_off.setImageResource(R.drawable.on);
            }
        }


        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.permission_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.screen_permission_on_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's overlay settings page only when the permission is not yet held;
                // a tap while it is held does nothing. The result lands in onActivityResult, which
                // does not check the request code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(WIFIMASTERHELPER_PermissionActivity.this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 11);
                    }
                }
            }
        });

        location_permission_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing permission starts the runtime prompt; if the permission is already
                // granted, the image is simply set to on.
                if(!check(WIFIMASTERHELPER_PermissionActivity.this)){
                    startScanWifi(null);
                }
                else {
                    location_permission_on_off.setImageResource(R.drawable.on);
                }
            }
        });

        /*
        Start Resize
         */

        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.permission_top), 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.permission_back), 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.textBg), 950, 560);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.screen_overlay_permission_txt), 586, 174);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.screen_permission_on_off), 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.imgPerDivider), 855, 1, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.location_permission_txt), 702, 221);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.location_permission_on_off), 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.done), 430, 130, true);

        /*
        End Resize
         */

    }


    /**
     * Only a null argument does anything: it requests the location permissions listed in
     * WIFIMASTERHELPER_WifiSupport under REQUEST_CODE_MUST_PERMISSION. Any non-null value returns
     * without action.
     */
    private void startScanWifi(final Boolean permissionGranted) {
        // ask for permission
        if (permissionGranted == null) {
            ActivityCompat.requestPermissions(
                    this,
                    WIFIMASTERHELPER_WifiSupport.LOCATION_PERMISSIONS,
                    REQUEST_CODE_MUST_PERMISSION
            );
            return;
        }
    }

    /**
     * Delegates to WIFIMASTERHELPER_WifiSupport.isLocationPermissionGranted for the given context.
     */
    public boolean check(Context context){
        return WIFIMASTERHELPER_WifiSupport.isLocationPermissionGranted(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The overlay image is refreshed on every permission result, whatever the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                screen_permission_on_off.setImageResource(R.drawable.on);
            }else {
                screen_permission_on_off.setImageResource(R.drawable.off);
            }
        }

        // Only the first grant result decides the location image, so when several permissions are
        // requested, a grant of the first alone shows on.
        if (requestCode == REQUEST_CODE_MUST_PERMISSION) {
            Log.d("TAG", "onActivityResult: "+permissions);
            // results are empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // do next after grant permissions
                location_permission_on_off.setImageResource(R.drawable.on);
            } else {
                //user did not grant permissions
                location_permission_on_off.setImageResource(R.drawable.off);
            }
        }
    }

    /**
     * Runs when any started activity returns, including the overlay settings screen. The image is
     * set from the live canDrawOverlays check, not from resultCode or data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult:111 "+resultCode+requestCode+data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                screen_permission_on_off.setImageResource(R.drawable.on);
            }else {
                screen_permission_on_off.setImageResource(R.drawable.off);
            }
        }
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
