/*
 * Drives the battery screens through Home on a simulated device. A sticky battery broadcast sets
 * the level and its details, batteryScreen taps Home's battery button and opens what it starts,
 * and each test reads the shown texts, the stored mode and the system settings that Normal mode
 * writes. One test denies write-settings access through AppOps to follow the path where the screen
 * asks for access and applies it when the user returns.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NormalModeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** The battery screen from Home's battery button, its more-info screen and Normal mode. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    /**
     * Runs after each test, while its windows are still open.
     */
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /** The device's battery at level percent, as the system's sticky ACTION_BATTERY_CHANGED. */
    static void battery(int level) {
        // The broadcast is sticky, so a receiver registered later for this action still gets the
        // last values at once. Scale 100 makes level a percent, and health 2 is BatteryManager's
        // good health. Temperature is in tenths of a degree Celsius, so 312 is shown as 31.2℃, and
        // voltage is in millivolts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("health", 2)
                .putExtra("temperature", 312).putExtra("voltage", 4200));
    }

    /** Home on Wi-Fi with the permissions it asks for granted, the battery at level; taps the battery button. */
    static Activity batteryScreen(int level) throws Exception {
        // Wi-Fi, permissions and battery are all set before Home is built, so Home and the battery
        // screen see them from their first frame.
        AppHost.connectWifi();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        battery(level);
        Activity home = Robolectric.buildActivity(WIFIMASTERHELPER_HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_more_battery).performClick();
        // Waits up to 3 s for the button to start the battery screen; a null here fails inside
        // open.
        return AppHost.open(AppHost.nextStarted(home, 3000));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String mode(Context context) {
        // Returns null when Normal mode has stored nothing yet; the file and the key share one
        // name.
        return context.getSharedPreferences("prefBatteryMode", Context.MODE_PRIVATE).getString("prefBatteryMode", null);
    }

    @Test
    public void batteryScreenShowsTheLevelAndItsBandsEstimates() throws Exception {
        Activity battery = batteryScreen(90);
        assertEquals("90%", text(battery, R.id.tv_battery_level_value));
        assertEquals("20H 45M", text(battery, R.id.tv_nm_time));
        assertEquals("30H 0M", text(battery, R.id.tv_ps_time));
        assertEquals("60H 55M", text(battery, R.id.tv_ups_time));
        // No mode stored yet reads as normal.
        assertEquals("20H 45M", text(battery, R.id.tv_remaining_time_value));
    }

    @Test
    public void moreInfoShowsTheBroadcastsHealthTemperatureAndVoltage() throws Exception {
        Activity battery = batteryScreen(90);
        battery.findViewById(R.id.btn_more_info).performClick();
        Activity moreInfo = AppHost.open(AppHost.nextStarted(battery, 1000));
        assertEquals("90%", text(moreInfo, R.id.tv_battery_percent_value));
        assertEquals("Good", text(moreInfo, R.id.tv_battery_health_value));
        assertEquals("31.2\u2103", text(moreInfo, R.id.tv_battery_temp_value));
        assertEquals("4200", text(moreInfo, R.id.tv_battery_voltage_value));
    }

    @Test
    public void normalModeStoresNormalAndRestoresTheSettingsAfterItsAnimation() throws Exception {
        Activity battery = batteryScreen(90);
        battery.findViewById(R.id.btn_normal_mode).performClick();
        Activity normal = AppHost.open(AppHost.nextStarted(battery, 1000));
        // Nothing is stored while the mode's animation is still running.
        assertNull(mode(normal));
        // The 3.5 s of looper time lets the animation finish and the mode apply its settings.
        AppHost.idle(3500);
        assertEquals("100%", text(normal, R.id.tv_nma_percent));
        assertEquals("normal", mode(normal));
        ContentResolver resolver = normal.getContentResolver();
        // Brightness 254 and auto-rotation on are the values Normal mode writes; -1 would mean the
        // setting was never written.
        assertEquals(254, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(normal.isFinishing());
    }

    @Test
    public void withoutWriteSettingsNormalModeAsksForItAndAppliesOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED denies write-settings access to this app's uid and package, as if the user
        // had never allowed it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity battery = batteryScreen(90);
        // The battery screen asks as soon as it opens.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(battery).getNextStartedActivity().getAction());
        // The settings request was taken off the started-activity queue just above, so nextStarted
        // below returns the Normal mode intent.
        battery.findViewById(R.id.btn_normal_mode).performClick();
        // Kept as a controller, rather than opened through AppHost.open, so the test can pause and
        // resume this screen later.
        ActivityController<WIFIMASTERHELPER_NormalModeActivity> controller = Robolectric.buildActivity(
                WIFIMASTERHELPER_NormalModeActivity.class, AppHost.nextStarted(battery, 1000)).setup();
        Activity normal = controller.get();
        AppHost.idle(3500);
        Intent ask = shadowOf(normal).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        // The mode is stored even though the settings could not be written yet, and the screen
        // stays open to wait for the user.
        assertEquals("normal", mode(normal));
        assertFalse(normal.isFinishing());
        // The user allows it on the settings screen and comes back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pause then resume stands for the return from the settings screen; on resume the screen
        // finds access granted and applies the settings.
        controller.pause().resume();
        // Leaving goes through the ad step, which answers on the main looper.
        AppHost.idle(500);
        assertEquals(1, Settings.System.getInt(normal.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        assertTrue(normal.isFinishing());
    }
}
