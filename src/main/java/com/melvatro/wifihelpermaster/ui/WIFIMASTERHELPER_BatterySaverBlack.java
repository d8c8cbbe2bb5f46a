/*
 * Runs a full-screen, reduced home screen for a power-saving mode. It offers fixed shortcuts for
 * the dialer, messaging, browser and settings, four user-assigned shortcut slots, and a battery
 * level with an estimated time left. Slot contents live in the "prefApps" SharedPreferences under
 * the keys "app1" to "app4", each holding a shortcut id or "none". getApp reads a slot, removeApp
 * clears it, and changepic maps every slot to an icon on create and on each resume. Tapping a slot
 * either launches the matching intent or, when the slot is empty, opens WIFIMASTERHELPER_PickApps
 * with the slot key. A battery receiver, registered in onCreate and unregistered in onDestroy,
 * refreshes the two battery text views.
 */
package com.melvatro.wifihelpermaster.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.melvatro.wifihelpermaster.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WIFIMASTERHELPER_BatterySaverBlack extends AppCompatActivity {
    ImageView phone, internet, messages, app1, app2, app3, app4, setting;
    ImageView remApp1, remApp2, remApp3, remApp4, dots;
    TextView tvBatteryRemaining, tvTimeRemaining, disable;
    /**
     * Parity of this counter decides what the next dots tap does: even shows the disable option
     * and odd hides it, so the first tap (count 0) shows it.
     */
    int dotsTapCount=0;
    Button btnDone;

    /**
     * Reads the "level" extra of each battery-changed broadcast, defaulting to 0 when absent, and
     * writes it as a percentage.
     */
    final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        /**
         * Handle intent which contains battery data
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int battery = intent.getIntExtra("level", 0);
            tvBatteryRemaining.setText("Battery Remaining " + String.valueOf(battery) + "%");
            // The time text is a fixed string picked by the first band the level falls into,
            // checked from low to high. For example, level 30 fails <=5, <=10, <=15 and <=25, then
            // matches <=35 and shows "19h 2m remaining".
            if(battery<=5){
                tvTimeRemaining.setText("3h 55m remaining");
            }else
            if (battery <= 10) {
                tvTimeRemaining.setText("6h 0m remaining");
            } else if (battery <= 15) {
                tvTimeRemaining.setText("8h 25m remaining");
            } else if (battery <= 25) {
                tvTimeRemaining.setText("12h 55m remaining");
            } else if (battery <=35) {
                tvTimeRemaining.setText("19h 2m remaining");
            } else if (battery <= 50) {
                tvTimeRemaining.setText("22h 0m remaining");
            } else if (battery <= 65) {
                tvTimeRemaining.setText("28h 15m remaining");
            } else if (battery <= 75) {
                tvTimeRemaining.setText("30h 55m remaining");
            } else if (battery <= 85) {
                tvTimeRemaining.setText("38h 5m remaining");
            } else if (battery <= 100) {
                tvTimeRemaining.setText("60h 0m remaining");
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_battery_saver_black);
        getSupportActionBar().hide();
        // initViews must run before changepic and registerReceiver, because both use the view
        // fields; a battery intent arriving earlier would find null text views.
        initViews();
        changepic();
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        dots.setOnClickListener(view -> {

            if (dotsTapCount%2==0){
                disable.setVisibility(View.VISIBLE);
                // The listener is set again each time the option is shown. finish() removes this
                // screen so it does not stay under the normal-mode activity.
                disable.setOnClickListener(view1 -> {
                    startActivity(new Intent(this , WIFIMASTERHELPER_NormalModeActivity.class));
                    finish();
                });
                dotsTapCount++;
            }else {
                disable.setVisibility(View.INVISIBLE);
                dotsTapCount++;
            }
        });
        phone.setOnClickListener(view -> phone());
        messages.setOnClickListener(view -> messages());
        internet.setOnClickListener(view -> internet());
        setting.setOnClickListener(view -> settings());
        app1.setOnClickListener(view -> customAppClick("app1"));
        app2.setOnClickListener(view -> customAppClick("app2"));
        app3.setOnClickListener(view -> customAppClick("app3"));
        app4.setOnClickListener(view -> customAppClick("app4"));

        // A long press on any of the four slots enters edit mode. A remove badge appears only for
        // slots not set to "none", and Done appears as well; returning true consumes the press so
        // the slot's click does not also fire.
        app1.setOnLongClickListener(view -> {
            if (!getApp("app1").equals("none")) {
                remApp1.setVisibility(View.VISIBLE);
            }
            if (!getApp("app2").equals("none")) {
                remApp2.setVisibility(View.VISIBLE);
            }
            if (!getApp("app3").equals("none")) {
                remApp3.setVisibility(View.VISIBLE);
            }
            if (!getApp("app4").equals("none")) {
                remApp4.setVisibility(View.VISIBLE);
            }
            btnDone.setVisibility(View.VISIBLE);
            return true;
        });
        app2.setOnLongClickListener(view -> {
            if (!getApp("app1").equals("none")) {
                remApp1.setVisibility(View.VISIBLE);
            }
            if (!getApp("app2").equals("none")) {
                remApp2.setVisibility(View.VISIBLE);
            }
            if (!getApp("app3").equals("none")) {
                remApp3.setVisibility(View.VISIBLE);
            }
            if (!getApp("app4").equals("none")) {
                remApp4.setVisibility(View.VISIBLE);
            }
            btnDone.setVisibility(View.VISIBLE);
            return true;
        });
        app3.setOnLongClickListener(view -> {
            if (!getApp("app1").equals("none")) {
                remApp1.setVisibility(View.VISIBLE);
            }
            if (!getApp("app2").equals("none")) {
                remApp2.setVisibility(View.VISIBLE);
            }
            if (!getApp("app3").equals("none")) {
                remApp3.setVisibility(View.VISIBLE);
            }
            if (!getApp("app4").equals("none")) {
                remApp4.setVisibility(View.VISIBLE);
            }
            btnDone.setVisibility(View.VISIBLE);
            return true;
        });
        app4.setOnLongClickListener(view -> {
            if (!getApp("app1").equals("none")) {
                remApp1.setVisibility(View.VISIBLE);
            }
            if (!getApp("app2").equals("none")) {
                remApp2.setVisibility(View.VISIBLE);
            }
            if (!getApp("app3").equals("none")) {
                remApp3.setVisibility(View.VISIBLE);
            }
            if (!getApp("app4").equals("none")) {
                remApp4.setVisibility(View.VISIBLE);
            }
            btnDone.setVisibility(View.VISIBLE);
            return true;
        });
        // Clears the stored slot, then resets its icon at once, because changepic otherwise runs
        // again only on the next resume.
        remApp1.setOnClickListener(view -> {
            removeApp("app1");
            app1.setImageResource(R.drawable.add);
            remApp1.setVisibility(View.GONE);
        });
        remApp2.setOnClickListener(view -> {
            removeApp("app2");
            app2.setImageResource(R.drawable.add);
            remApp2.setVisibility(View.GONE);
        });
        remApp3.setOnClickListener(view -> {
            removeApp("app3");
            app3.setImageResource(R.drawable.add);
            remApp3.setVisibility(View.GONE);
        });
        remApp4.setOnClickListener(view -> {
            removeApp("app4");
            app4.setImageResource(R.drawable.add);
            remApp4.setVisibility(View.GONE);
        });
        // Leaves edit mode by hiding every badge and Done itself; stored slots are not touched
        // here.
        btnDone.setOnClickListener(view -> {
            remApp1.setVisibility(View.GONE);
            remApp2.setVisibility(View.GONE);
            remApp3.setVisibility(View.GONE);
            remApp4.setVisibility(View.GONE);
            btnDone.setVisibility(View.GONE);
        });
    }

    /**
     * Writing "none" makes the slot read the same as a key that was never set. apply() writes to
     * disk in the background, but the new value is visible to getApp right away.
     */
    void removeApp(String appNo) {
        SharedPreferences prefs = getSharedPreferences("prefApps", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(appNo, "none");
        editor.apply();
    }
    /**
     * Dispatches on the stored id. "camera" goes to captureImage rather than camera(), and an id
     * matching no case does nothing.
     */
    private void customAppClick(String appNo) {
        switch (getApp(appNo)) {
            case "play_store":
                playstore();
                break;
            case "camera":
                captureImage();
                break;
            case "calculator":
                calculator();
                break;
            case "alarm":
                alarm();
                break;
            case "contacts":
                contacts();
                break;
            case "map":
                map();
                break;
            case "none":
                // The slot key travels as the "appNo" extra; the new icon shows up when onResume
                // calls changepic on return.
                Intent intent = new Intent(this, WIFIMASTERHELPER_PickApps.class);
                intent.putExtra("appNo", appNo);
                startActivity(intent);
                break;
        }
    }

    private void initViews() {
        phone = findViewById(R.id.phone);
        internet = findViewById(R.id.internet);
        setting = findViewById(R.id.settings);
        messages = findViewById(R.id.messages);
        app1 = findViewById(R.id.app_1);
        app2 = findViewById(R.id.app_2);
        app3 = findViewById(R.id.app_3);
        app4 = findViewById(R.id.app_4);
        remApp1 = findViewById(R.id.rem_app_1);
        remApp2 = findViewById(R.id.rem_app_2);
        remApp3 = findViewById(R.id.rem_app_3);
        remApp4 = findViewById(R.id.rem_app_4);
        tvBatteryRemaining = findViewById(R.id.batteryremaning);
        tvTimeRemaining = findViewById(R.id.timeremaning);
        dots = findViewById(R.id.dots);
        disable = findViewById(R.id.disable);
        btnDone = findViewById(R.id.btn_done);
    }

    /**
     * A missing key yields "none", so on first run every slot shows the add icon and opens the
     * picker.
     */
    String getApp(String appNo) {
        SharedPreferences prefs = getSharedPreferences("prefApps", MODE_PRIVATE);
        return prefs.getString(appNo, "none");
    }

    /**
     * Asks the system for the launcher entry of the contacts category. If no app handles it,
     * startActivity throws, and the catch shows a toast instead of crashing.
     */
    public void contacts() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_CONTACTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Contacts app not found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Tries the market scheme first; if nothing handles it, the exception sends the same view
     * action to a web URL instead.
     */
    public void playstore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://")));
        } catch (Exception e) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/")));
        }
    }


    /**
     * Makes up to five attempts, each only after the one before it throws: the calculator
     * category, three explicit package and class names, then a selector intent. The toast appears
     * only when all five fail.
     */
    public void calculator() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent();
                intent.setClassName("com.vivo.calculator", "com.vivo.calculator.Calculator");
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator");
                    startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        Intent intent = new Intent();
                        intent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
                        startActivity(intent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        try {
                            // makeMainSelectorActivity builds a main intent whose selector matches
                            // the calculator category, which is a different way of resolving the
                            // same category.
                            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            Toast.makeText(this, "Calculator app not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * ACTION_SHOW_ALARMS opens the alarm list of whichever clock app handles it.
     */
    public void alarm() {
        try {
            startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Alarm app not found", Toast.LENGTH_SHORT).show();
        }
    }
    public void map() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MAPS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Map app not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * When the camera permission is granted, it starts a plain capture with request code 0.
     * Otherwise it requests the permission with code 1, and onRequestPermissionsResult handles the
     * answer.
     */
    public void camera() {
        try {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Camera app not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The name prefix is "JPEG_" plus the current local time in yyyyMMdd_HHmmss and a trailing
     * underscore. createTempFile then adds a unique part and ".jpg". Returns null when the file
     * cannot be created.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // The public Pictures/Camera folder is used only above Q (API 30 and up); Q itself and
        // lower use a Camera folder at the external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Camera");
        } else {
            storageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Camera");
        }
        if (!storageDir.exists()) {
            // A failed mkdirs is only logged; it then surfaces as an IOException from
            // createTempFile, and the method returns null.
            boolean dirCreated = storageDir.mkdirs();
            Log.d("TAG", "createImageFile: dirCreated: " + dirCreated);
        }
        Log.d("TAG", "createImageFile: storageDir: " + storageDir.getAbsolutePath());

        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    private void settings() {
        try {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Settings app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the camera permission, it requests CAMERA and WRITE_EXTERNAL_STORAGE together under
     * code 1. Otherwise it hands the camera app a FileProvider URI so the photo is written into
     * the file from createImageFile.
     */
    private void captureImage() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can handle image capture, nothing happens and no message is shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    File imageFile = createImageFile();
                    if (imageFile != null) {
                        // The authority must match a provider declared for this package, or
                        // getUriForFile throws IllegalArgumentException, which the catch below
                        // absorbs.
                        Uri imageUri = FileProvider.getUriForFile(
                                this,
                                getPackageName() + ".fileprovider",
                                imageFile);

                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(takePictureIntent, 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Launches the browser category's main entry in a new task, with a toast if none exists.
     */
    private void internet() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_BROWSER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Browser app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launches the messaging category's main entry in a new task, with a toast if none exists.
     */
    private void messages() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Message app not found", Toast.LENGTH_SHORT).show();
        }
    }

    private void phone() {
        try {
            // ACTION_DIAL without a number opens the dialer empty and needs no call permission.
            startActivity(new Intent(Intent.ACTION_DIAL));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Phone app not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Refreshes all four slot icons from the stored ids.
     */
    public void changepic() {
        setPic("app1", app1);
        setPic("app2", app2);
        setPic("app3", app3);
        setPic("app4", app4);
    }

    /**
     * An id matching no case leaves the current icon unchanged.
     */
    void setPic(String appNo, ImageView app) {
        switch (getApp(appNo)) {
            case "play_store":
                app.setImageResource(R.drawable.gp);
                break;
            case "camera":
                app.setImageResource(R.drawable.camera);
                break;
            case "calculator":
                app.setImageResource(R.drawable.calc);
                break;
            case "alarm":
                app.setImageResource(R.drawable.clock);
                break;
            case "contacts":
                app.setImageResource(R.drawable.contacts);
                break;
            case "map":
                app.setImageResource(R.drawable.map);
                break;
            case "none":
                app.setImageResource(R.drawable.add);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the slots so an app picked in WIFIMASTERHELPER_PickApps shows on return.
        changepic();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is shared by camera() and captureImage(); in both requests CAMERA is first, so
        // only grantResults[0] is checked. On grant, a capture starts without an output file.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(this, "Allow Permission To Use Camera App.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver stops once the
        // activity is gone.
        unregisterReceiver(mBatInfoReceiver);
    }

    /**
     * The empty body swallows the back key; this screen is left through the disable option.
     */
    @Override
    public void onBackPressed() {
    }
}
