package com.melvatro.wifihelpermaster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Home as the user has it after the start: Wi-Fi connected and the permissions it asks for granted. */
final class HomeButtons {
    private HomeButtons() {
    }

    static Activity home() throws Exception {
        AppHost.connectWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(WIFIMASTERHELPER_HomeActivity.class).setup().get();
    }

    /** Taps Home's button and opens the screen that it starts. */
    static <T extends Activity> T press(Activity home, int button) throws Exception {
        home.findViewById(button).performClick();
        return AppHost.open(AppHost.nextStarted(home, 5000));
    }
}
