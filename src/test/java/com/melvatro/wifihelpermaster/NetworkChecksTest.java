/*
 * Opens the network test and security check screens from Home against the local server and a stub
 * ping. It checks the speed, ping, video and game texts, the network details and the error path.
 * openFromHome grants location, taps a Home button and verifies which screen it starts, and
 * waitForText polls the looper until a field fills. The speed tests set the server.sample property
 * to fix the download's size, then read the activity's startTime and endTime fields to check the
 * shown speed against the bytes and the time the screen measured.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_NetworkTestActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_wifiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.io.IOException;

/**
 * Home's network test and security check buttons: the speed of a download from the local server,
 * and the ping of stubs/system/bin/ping (the device's root folder in runs and tests) to 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChecksTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /** Opens Home with location granted, taps the button, and opens the screen it starts. */
    private static Activity openFromHome(int button, Class<?> expected) throws Exception {
        // Only location is granted, whereas HomeButtons also grants camera and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(button).performClick();
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForText(Activity activity, int id, long ms) {
        // Stops as soon as the field has text or ms has passed; callers then read the text,
        // whatever it holds.
        for (long spent = 0; spent < ms && text(activity, id).isEmpty(); spent += 100) {
            AppHost.idle(100);
        }
    }

    @Test
    public void networkTestShowsTheSpeedAndARealPingTime() throws Exception {
        AppHost.connectWifi();
        Activity test = openFromHome(R.id.tv_test, WIFIMASTERHELPER_NetworkTestActivity.class);
        // Waits on the ping row; the speed and recommendation texts are checked only after it
        // fills.
        waitForText(test, R.id.tv_router, 15000);

        assertTrue(text(test, R.id.tv_speed), text(test, R.id.tv_speed).matches("Network speed is [0-9.,]+MB/s"));
        assertTrue(text(test, R.id.tv_video_content),
                text(test, R.id.tv_video_content).matches("According to your speed,We recommend (360P|720P|1080p|4KP) Videos"));
        assertEquals(View.GONE, test.findViewById(R.id.netwoek_scan_layout).getVisibility());
        String ping = text(test, R.id.tv_router);
        assertTrue(ping, ping.matches("Ping Rate: \\d+ms"));
        // Keeps only the digits, e.g. "Ping Rate: 12ms" gives 12.
        long ms = Long.parseLong(ping.replaceAll("\\D", ""));
        // The value is a real measured time, so it has to be above zero and under 100 s.
        assertTrue(ping, ms > 0 && ms < 100000);
        assertTrue(text(test, R.id.tv_game_content), text(test, R.id.tv_game_content).startsWith("The game "));
    }

    /** The screen's download is a quarter MB: its shown MB/s times the download's seconds. */
    private static double megabytesOfAQuarterMBDownload(int button, Class<?> screen) throws Exception {
        // Fixes the download to status 200 with a body of 262,144 bytes, that is 0.25 × 1024 ×
        // 1024, the quarter MB the test expects. The property is cleared in finally so it does not
        // carry over to later tests.
        System.setProperty("server.sample", "200 262144");
        try {
            AppHost.connectWifi();
            Activity activity = openFromHome(button, screen);
            waitForText(activity, R.id.tv_speed, 15000);
            // Reads private fields by name, so renaming startTime or endTime in the activity
            // breaks this test.
            long ms = ReflectionHelpers.<Long>getField(activity, "endTime") - ReflectionHelpers.<Long>getField(activity, "startTime");
            // MB/s times seconds gives MB: a shown 2.5MB/s over 100 ms gives 2.5 × 100 / 1000 =
            // 0.25.
            return Double.parseDouble(text(activity, R.id.tv_speed).replaceAll("[^0-9.]", "")) * ms / 1000;
        } finally {
            System.clearProperty("server.sample");
        }
    }

    @Test
    public void networkTestSpeedIsTheDownloadedBytesPerSecond() throws Exception {
        // The 0.025 tolerance allows 10% either side of the 0.25 MB served.
        assertEquals(0.25, megabytesOfAQuarterMBDownload(R.id.tv_test, WIFIMASTERHELPER_NetworkTestActivity.class), 0.025);
    }

    @Test
    public void pingThatCannotRunReportsNoTime() throws Exception {
        // A device whose root folder holds no ping program.
        File root = Environment.getRootDirectory();
        // Environment.getRootDirectory reads this static field, so pointing it at an empty
        // temporary folder leaves no ping program to run.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT",
                Files.createTempDirectory("root").toFile());
        try {
            AppHost.connectWifi();
            Activity test = openFromHome(R.id.tv_test, WIFIMASTERHELPER_NetworkTestActivity.class);
            waitForText(test, R.id.tv_speed, 15000);
            // Waits one more second after the speed shows, so a ping result would have time to
            // appear if one were coming.
            AppHost.idle(1000);

            assertTrue(text(test, R.id.tv_speed).startsWith("Network speed is "));
            assertEquals("", text(test, R.id.tv_router));
            assertEquals("", text(test, R.id.tv_game_content));
        } finally {
            // Restores the static root even when an assertion fails.
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", root);
        }
    }

    @Test
    public void securityCheckShowsTheNetworkAndItsSpeedTier() throws Exception {
        // Associated and authenticated, as a connected network is; the shadow quotes the name itself.
        AppHost.connectWifi();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi.getConnectionInfo()).setSSID(AppHost.device().getProperty("ssid"));
        Activity check = openFromHome(R.id.tv_security, WIFIMASTERHELPER_wifiActivity.class);
        waitForText(check, R.id.tv_speed, 15000);

        // The name, link speed, address and MAC are the values connectWifi copied from
        // stubs/device.properties.
        assertEquals(":  HomeNet ", text(check, R.id.tv_name));
        assertEquals(": 144 Mbps", text(check, R.id.tv_link_speed));
        assertEquals(": 127.0.0.1", text(check, R.id.tv_ip));
        assertEquals(": 02:00:00:11:22:33", text(check, R.id.tv_adress));
        assertEquals("Connected", text(check, R.id.txtConnect));
        assertTrue(text(check, R.id.tv_speed), text(check, R.id.tv_speed).matches("[0-9.,]+MB/s"));
        // Every tier marks its first step; the scanning animation gives way to the result.
        assertEquals(R.drawable.security_chat_unpress,
                shadowOf(((ImageView) check.findViewById(R.id.iv_360)).getDrawable()).getCreatedFromResId());
        // The scan layout being gone marks the end of the check.
        assertEquals(View.GONE, check.findViewById(R.id.netwoek_scan_layout).getVisibility());
    }

    @Test
    public void securityCheckSpeedIsTheDownloadedBytesPerSecond() throws Exception {
        assertEquals(0.25, megabytesOfAQuarterMBDownload(R.id.tv_security, WIFIMASTERHELPER_wifiActivity.class), 0.025);
    }

    @Test
    public void securityCheckReportsAServerErrorAsNoInternet() throws Exception {
        // Sets a 503 answer with a 64-byte body; the screen should report it as no Internet and
        // show the speed as 0.
        System.setProperty("server.sample", "503 64");
        try {
            AppHost.connectWifi();
            Activity check = openFromHome(R.id.tv_security, WIFIMASTERHELPER_wifiActivity.class);
            // Uses a shorter 5 s wait, as only the error texts are expected.
            waitForText(check, R.id.tv_speed, 5000);
            assertEquals("Device connected to internet but no Internet detected", text(check, R.id.txtConnect));
            assertEquals("0", text(check, R.id.tv_speed));
        } finally {
            System.clearProperty("server.sample");
        }
    }
}
