/*
 * Checks, under Robolectric, the first screens an unpaid user passes through and what they store,
 * show or start next. Before each test AppHost.connectWifi sets up a connected network, and after
 * each test AppHost.pictures runs; the Home tests read the network set up this way, and one test
 * swaps in a disconnected Wi-Fi state before Home is built. The Splash tests start from the
 * package's launch intent and follow the screen Splash starts. The other tests build one screen
 * directly and read the intent that a click or back press queues.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_ActivityInAppBilling;
import com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_StartFreeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_ExitActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SplashActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: Splash, StartFree, the plans screen and Home, as an unpaid user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * Robolectric supplies the application when the test instance is created; the preferences and
     * system services below are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        AppHost.connectWifi();
    }

    @Test
    public void splashAppliesTheFetchedConfigAndOpensStartFree() throws Exception {
        // Opens the manifest's launcher entry, so the test also proves that Splash is the activity
        // the package starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppHost.open(launch);
        assertTrue(splash instanceof WIFIMASTERHELPER_SplashActivity);
        // The 15000 budget gives Splash time to apply the fetched config before it starts
        // StartFree.
        Intent next = AppHost.nextStarted(splash, 15000);
        assertEquals(WIFIMASTERHELPER_StartFreeActivity.class.getName(), next.getComponent().getClassName());
        // stubs/server/config.txt answers "test" for every ad id; Splash keeps each under its own key.
        assertEquals("test", app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .getString("nativeid_networkTest", "11"));
        // No further start is queued after StartFree, so Splash starts exactly one screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void configEntryWithoutValueKeepsItsStoredValue() throws Exception {
        File config = File.createTempFile("config", ".txt");
        config.deleteOnExit();
        // Copies the stub config with the networkTest entry cut back to its key and separator, so
        // that entry has no value; every other entry stays as it was.
        Files.write(config.toPath(), new String(Files.readAllBytes(Paths.get("stubs/server/config.txt")))
                .replace("nativeid_networkTest$test", "nativeid_networkTest$").getBytes());
        // The copy is passed through the server.config property, which finally clears so later
        // tests read the stock file.
        System.setProperty("server.config", config.getAbsolutePath());
        try {
            Activity splash = AppHost.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Intent next = AppHost.nextStarted(splash, 15000);
            assertEquals(WIFIMASTERHELPER_StartFreeActivity.class.getName(), next.getComponent().getClassName());
            SharedPreferences prefs = app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
            // The entry without a value leaves "11" rather than an empty string, while an
            // untouched entry such as the password id still arrives as "test".
            assertEquals("11", prefs.getString("nativeid_networkTest", null));
            assertEquals("test", prefs.getString("nativeid_password", null));
        } finally {
            System.clearProperty("server.config");
        }
    }

    @Test
    public void startFreeOpensThePlansAndTheirCloseOpensHome() throws Exception {
        Activity startFree = Robolectric.buildActivity(WIFIMASTERHELPER_StartFreeActivity.class).setup().get();
        startFree.findViewById(R.id.startFreeBtn).performClick();
        Intent plans = shadowOf(startFree).getNextStartedActivity();
        assertEquals(WIFIMASTERHELPER_ActivityInAppBilling.class.getName(), plans.getComponent().getClassName());
        // The queued plans intent is opened as its own activity, so its close button can be tried.
        Activity billing = AppHost.open(plans);
        // Runs half a second of queued work on the billing screen before its close is tapped.
        AppHost.idle(500);
        billing.findViewById(R.id.rlclose).performClick();
        assertEquals(WIFIMASTERHELPER_HomeActivity.class.getName(),
                shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheConnectedNetwork() {
        // Uses the Wi-Fi set up by device(); the name, address and signal asserted below come from
        // it.
        Activity home = Robolectric.buildActivity(WIFIMASTERHELPER_HomeActivity.class).setup().get();
        assertEquals("HomeNet", text(home, R.id.tv_wifi_name));
        assertEquals("127.0.0.1", text(home, R.id.tv_wifi_ip));
        assertEquals("-55 dBm", text(home, R.id.tv_wifi_dbm));
        // -55 dBm is the top of five levels, so a full signal.
        assertEquals("100 %", text(home, R.id.tv_wifi_percent));
    }

    @Test
    public void homeWithoutWifiShowsUnknownSsid() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the Wi-Fi state with a disconnected one before Home is built, so Home reads
        // that state during its first setup.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        Activity home = Robolectric.buildActivity(WIFIMASTERHELPER_HomeActivity.class).setup().get();
        // "<unknown_ssid>" is the placeholder Android uses when no network name is known.
        assertEquals("<unknown_ssid>", text(home, R.id.tv_wifi_name));
    }

    @Test
    public void homeBackOpensTheExitScreen() {
        Activity home = Robolectric.buildActivity(WIFIMASTERHELPER_HomeActivity.class).setup().get();
        home.onBackPressed();
        assertEquals(WIFIMASTERHELPER_ExitActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
