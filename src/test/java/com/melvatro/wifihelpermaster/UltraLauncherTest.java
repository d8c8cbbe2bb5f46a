/*
 * Drives ultra power saving from the battery screen under Robolectric and checks what each screen
 * shows, stores and starts. launcher() steps through the battery screen, the popup, Apply and
 * ApplyingUltra in that order; each step opens the intent the previous click queued. It leaves the
 * popup, ApplyingUltra and the launcher intent in fields for the tests to inspect, and returns the
 * launcher's controller so a test can pause and resume it. One test sets static ad state in other
 * classes to force a wait dialog on Apply, then resets the ad unit and counter in finally.
 */
package com.melvatro.wifihelpermaster;

import static com.melvatro.wifihelpermaster.BatteryTest.batteryScreen;
import static com.melvatro.wifihelpermaster.BatteryTest.mode;
import static com.melvatro.wifihelpermaster.BatteryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_ApplyingUltra;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_BatterySaverBlack;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NormalModeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_PowerSavingPopUp;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SplashActivity;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Ultra power saving from the battery screen: ApplyingUltra, the ultra launcher and its slots. */
@RunWith(RobolectricTestRunner.class)
public class UltraLauncherTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * Set by launcher(), or by a test that opens the popup itself; null until then.
     */
    private Activity popUp;
    private Activity applying;
    private Intent launcherIntent;

    /** Battery screen at 90 %, its ultra button, Apply, and the launcher ApplyingUltra opens. */
    private ActivityController<WIFIMASTERHELPER_BatterySaverBlack> launcher() throws Exception {
        Activity battery = batteryScreen(90);
        battery.findViewById(R.id.btn_ultra_power_saving).performClick();
        // Each open uses the intent the previous screen queued, so these steps only work in this
        // order. ApplyingUltra gets the longest budget, 3000, before its launcher intent is taken.
        popUp = AppHost.open(AppHost.nextStarted(battery, 1000));
        popUp.findViewById(R.id.btn_upsa_apply).performClick();
        applying = AppHost.open(AppHost.nextStarted(popUp, 1000));
        launcherIntent = AppHost.nextStarted(applying, 3000);
        // Built from the intent ApplyingUltra sent, so the launcher gets its extras; setup() runs
        // create, start and resume.
        return Robolectric.buildActivity(WIFIMASTERHELPER_BatterySaverBlack.class, launcherIntent).setup();
    }

    @Test
    public void ultraApplyOpensTheLauncherAndDisableReturnsToNormalMode() throws Exception {
        Activity launcher = launcher().get();
        // 60H 55M - 20H 45M.
        assertEquals("(+40 h 10 m)", text(popUp, R.id.tv_upsa_added_time));
        assertTrue(applying instanceof WIFIMASTERHELPER_ApplyingUltra);
        // The mode string is compared exactly as the app stores it, spelling included.
        assertEquals("ultraPoserSaving", mode(applying));
        // 15000 ms is a 15 s screen-off timeout written to system settings; the -1 fallback would
        // show that nothing was written.
        assertEquals(15000, Settings.System.getInt(applying.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(WIFIMASTERHELPER_BatterySaverBlack.class.getName(), launcherIntent.getComponent().getClassName());
        // ApplyingUltra finishes itself once it has started the launcher.
        assertTrue(applying.isFinishing());
        assertEquals("Battery Remaining 90%", text(launcher, R.id.batteryremaning));

        View disable = launcher.findViewById(R.id.disable);
        // INVISIBLE rather than GONE: the disable action keeps its place in the layout until the
        // dots menu shows it.
        assertEquals(View.INVISIBLE, disable.getVisibility());
        launcher.findViewById(R.id.dots).performClick();
        assertEquals(View.VISIBLE, disable.getVisibility());
        disable.performClick();
        assertEquals(WIFIMASTERHELPER_NormalModeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Disabling both starts normal mode and finishes the launcher.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void ultraAddedTimeBorrowsAnHourForTheMinutes() throws Exception {
        // At 30 % the two times are 19 h 2 m and 2 h 20 m. Because 2 m is less than 20 m, one hour
        // becomes 60 minutes: 62 - 20 = 42 m and 18 - 2 = 16 h, so the label reads +16 h 42 m.
        Activity battery = batteryScreen(30);
        battery.findViewById(R.id.btn_ultra_power_saving).performClick();
        popUp = AppHost.open(AppHost.nextStarted(battery, 1000));
        // 19H 2M - 2H 20M.
        assertEquals("(+16 h 42 m)", text(popUp, R.id.tv_upsa_added_time));
    }

    @Test
    public void atTheAdLimitApplyWaitsBehindADialogForTheAdStep() throws Exception {
        Activity battery = batteryScreen(90);
        battery.findViewById(R.id.btn_ultra_power_saving).performClick();
        popUp = AppHost.open(AppHost.nextStarted(battery, 1000));
        // The config's ad unit for Apply, an Apply that tries an ad, and this minute's ads used up.
        AdsVariabless.fullscreen_power_popup = "test";
        WIFIMASTERHELPER_PowerSavingPopUp.powerPopupFlag = 0;
        WIFIMASTERHELPER_SplashActivity.ads_CountLeft = WIFIMASTERHELPER_SplashActivity.ads_CountGap;
        WIFIMASTERHELPER_SplashActivity.oneMinAds_TimeLeft = SystemClock.elapsedRealtime();
        // These statics outlive the test, so finally resets the ad unit and the counter that later
        // tests would otherwise find at their limit.
        try {
            // May be null if no dialog has been shown yet; assertNotSame still proves that Apply
            // created a new one.
            Dialog before = ShadowDialog.getLatestDialog();
            popUp.findViewById(R.id.btn_upsa_apply).performClick();
            Dialog wait = ShadowDialog.getLatestDialog();
            assertNotSame(before, wait);
            assertTrue(wait.isShowing());
            // ApplyingUltra still starts from behind the dialog, and the dialog has been dismissed
            // by the time it does.
            assertEquals(WIFIMASTERHELPER_ApplyingUltra.class.getName(),
                    AppHost.nextStarted(popUp, 1000).getComponent().getClassName());
            assertFalse(wait.isShowing());
        } finally {
            AdsVariabless.fullscreen_power_popup = "11";
            WIFIMASTERHELPER_SplashActivity.ads_CountLeft = 0;
        }
    }

    @Test
    public void pickedAppShowsInItsSlotAndLongPressRemovesIt() throws Exception {
        ActivityController<WIFIMASTERHELPER_BatterySaverBlack> controller = launcher();
        Activity launcher = controller.get();
        ImageView slot = launcher.findViewById(R.id.app_2);
        // An empty slot shows the add drawable; getCreatedFromResId tells which resource a
        // drawable came from.
        assertEquals(R.drawable.add, shadowOf(slot.getDrawable()).getCreatedFromResId());
        slot.performClick();
        // Tapping an empty slot opens the app picker.
        Activity pickApps = AppHost.open(AppHost.nextStarted(launcher, 1000));
        pickApps.findViewById(R.id.ll_map).performClick();
        assertTrue(pickApps.isFinishing());
        // The slot only shows the picked app after the launcher goes through pause and resume, as
        // it would when the picker closes over it.
        controller.pause().resume();
        assertEquals(R.drawable.map, shadowOf(slot.getDrawable()).getCreatedFromResId());
        slot.performClick();
        // A filled slot opens its app by category, here the maps category.
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_MAPS));

        // A long press on any slot shows the remove badge of each filled slot only.
        launcher.findViewById(R.id.app_1).performLongClick();
        assertEquals(View.GONE, launcher.findViewById(R.id.rem_app_1).getVisibility());
        View remove = launcher.findViewById(R.id.rem_app_2);
        assertEquals(View.VISIBLE, remove.getVisibility());
        // Removing the app resets the slot to the add drawable and writes "none" for app2 in the
        // prefApps preferences.
        remove.performClick();
        assertEquals(R.drawable.add, shadowOf(slot.getDrawable()).getCreatedFromResId());
        assertEquals("none", launcher.getSharedPreferences("prefApps", Context.MODE_PRIVATE).getString("app2", null));
    }
}
