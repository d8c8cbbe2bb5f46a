/*
 * Checks the power-saving flow from the battery screen, using BatteryTest's helpers to open that
 * screen at a given charge level, read text and read the stored mode. The power-saving screen
 * shows the gap between its estimate and the battery screen's. Apply stores the powerSaving mode
 * and starts the completion screen, which writes brightness, timeout and rotation settings before
 * finishing. A later battery broadcast then shows the power-saving time as the remaining time.
 */
package com.melvatro.wifihelpermaster;

import static com.melvatro.wifihelpermaster.BatteryTest.batteryScreen;
import static com.melvatro.wifihelpermaster.BatteryTest.mode;
import static com.melvatro.wifihelpermaster.BatteryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_PowerSavingCompletion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Power saving from the battery screen: the added time, Apply and the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    @Test
    public void addsTheEstimatesDifferenceAndApplyCompletesPowerSaving() throws Exception {
        Activity battery = batteryScreen(90);
        battery.findViewById(R.id.btn_power_saving).performClick();
        Activity powerSaving = AppHost.open(AppHost.nextStarted(battery, 1000));
        // 30H 0M - 20H 45M.
        assertEquals("(+9 h 15 m)", text(powerSaving, R.id.tv_psa_added_time));
        assertEquals("Extended Battery Up to 9h 15m", text(powerSaving, R.id.tv_psa_added_time_detail));
        powerSaving.findViewById(R.id.btn_apply).performClick();
        Intent next = AppHost.nextStarted(powerSaving, 1000);
        assertEquals(WIFIMASTERHELPER_PowerSavingCompletion.class.getName(), next.getComponent().getClassName());
        assertEquals("powerSaving", mode(powerSaving));
        Activity completion = AppHost.open(next);
        AppHost.idle(3500);
        assertEquals("100%", text(completion, R.id.tv_psca_percent));
        ContentResolver resolver = completion.getContentResolver();
        // Each getInt falls back to -1, so a setting the screen never wrote fails the check
        // instead of reading a default; 30000 is milliseconds, that is 30 seconds, and 0 turns
        // auto-rotation off.
        assertEquals(60, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
        assertTrue(completion.isFinishing());
    }

    @Test
    public void appliedPowerSavingBecomesTheRemainingTime() throws Exception {
        Activity battery = batteryScreen(40);
        assertEquals("5H 20M", text(battery, R.id.tv_remaining_time_value));
        battery.findViewById(R.id.btn_power_saving).performClick();
        Activity powerSaving = AppHost.open(AppHost.nextStarted(battery, 1000));
        powerSaving.findViewById(R.id.btn_apply).performClick();
        // The next battery broadcast refreshes the battery screen under the stored mode.
        BatteryTest.battery(40);
        AppHost.idle(100);
        // The two labels must now match, so once the mode is stored the remaining time is taken
        // from the power-saving estimate.
        assertEquals(text(battery, R.id.tv_ps_time), text(battery, R.id.tv_remaining_time_value));
    }

    @Test
    public void lowLevelsTakeTheLowestBandsEstimates() throws Exception {
        Activity battery = batteryScreen(10);
        assertEquals("0H 15M", text(battery, R.id.tv_remaining_time_value));
        battery.findViewById(R.id.btn_power_saving).performClick();
        Activity powerSaving = AppHost.open(AppHost.nextStarted(battery, 1000));
        // 2H 25M - 0H 15M.
        assertEquals("(+2 h 10 m)", text(powerSaving, R.id.tv_psa_added_time));
    }
}
