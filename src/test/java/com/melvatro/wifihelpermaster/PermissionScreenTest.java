/*
 * Shows that Home's test button, with location and overlay permission not granted, starts the
 * permission screen, then drives its two toggles. Location goes through the runtime permission
 * request and overlay through the system settings page, and each ends with its icon switched to
 * the on drawable. Granting is simulated in steps: Robolectric records the request or the started
 * intent, the test grants the permission in the shadow, and then the test hands the result back to
 * the activity as the system would.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_PermissionActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_WifiSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;

/** Without location or overlay permission, Home's network test opens the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * getCreatedFromResId gives the drawable resource that the ImageView's current image was
     * loaded from, so the tests compare it with R.drawable ids instead of bitmaps.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void togglesAskForEachPermissionAndShowItGranted() throws Exception {
        AppHost.connectWifi();
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(R.id.tv_test).performClick();
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals(WIFIMASTERHELPER_PermissionActivity.class.getName(), next.getComponent().getClassName());
        Activity permission = AppHost.open(next);

        // Location: the system's dialog asks, the user allows.
        permission.findViewById(R.id.location_permission_on_off).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertArrayEquals(WIFIMASTERHELPER_WifiSupport.LOCATION_PERMISSIONS, request.requestedPermissions);
        // The grant is applied to the application before the callback is invoked, so any
        // permission check the screen makes while handling the result sees the same granted state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(R.drawable.on, icon(permission, R.id.location_permission_on_off));

        // Overlay: the app's own page of the system settings, where the user switches it on.
        permission.findViewById(R.id.screen_permission_on_off).performClick();
        Intent settings = AppHost.nextStarted(permission, 1000);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + permission.getPackageName(), settings.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        // The returned result carries no data, and RESULT_OK alone says nothing about the overlay,
        // so the overlay flag is set before the result is delivered to the screen.
        shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(R.drawable.on, icon(permission, R.id.screen_permission_on_off));

        permission.findViewById(R.id.done).performClick();
        assertTrue(permission.isFinishing());
    }
}
