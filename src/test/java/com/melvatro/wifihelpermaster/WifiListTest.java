/*
 * Exercises the Wi-Fi list screen reached from Home. It must show the textnot placeholder while
 * the scan has no results, and list scanned networks by name with a Connected, Secured or Open
 * status after a rescan. For a secured network, it must take a password of at least 8 characters
 * from the password screen and save it as that network's key. setUp connects Wi-Fi and grants
 * location permissions before any screen opens. tearDown restores the shared
 * AdsVariabless.directpassword switch so one test's value does not reach the next.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_PasswordActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_showActivity;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.io.IOException;

/** The Wi-Fi list from Home's Wi-Fi list button, and joining a secured network with a password. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    /**
     * Robolectric's shadowed WifiManager; the tests set its scan results and read its saved
     * networks through it.
     */
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        // Called before any activity opens, so whatever connection state it sets is already in
        // place when Home starts.
        AppHost.connectWifi();
        // Android requires location permission to read Wi-Fi scan results, so these are granted
        // before the list is ever shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @After
    public void tearDown() throws IOException {
        AppHost.pictures();
        // directpassword is a static field shared by all tests; putting it back to "0" stops the
        // "1" set in securedNetworkJoinsWithThePasswordEntered from leaking into later tests.
        AdsVariabless.directpassword = "0";
    }

    private static ScanResult network(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID ends in the SSID's length, e.g. "Cafe" gives a4:2b:b0:00:00:04; names of 10 or
        // more characters give a three-digit last part.
        result.BSSID = "a4:2b:b0:00:00:0" + ssid.length();
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /**
     * Goes through Home instead of starting the list directly, so the test also proves the button
     * leads to WIFIMASTERHELPER_showActivity; if nothing is started, next is null and getComponent
     * throws.
     */
    private static Activity openList() throws Exception {
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(R.id.button_wifi_list).performClick();
        Intent next = AppHost.nextStarted(home, 2000);
        assertEquals(WIFIMASTERHELPER_showActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    /** Name and status texts of the list's rows, each bound as the list binds it. */
    private static List<String> rows(Activity list) {
        RecyclerView view = list.findViewById(R.id.rv_wifi_list);
        RecyclerView.Adapter adapter = view.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position instead of reading on-screen
            // children, so rows not yet laid out are counted too; view type 0 is used for all
            // rows.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // Which pair of name and status views holds the text depends on whether tv_wifi_name
            // is visible; the test reads the visible pair, so a row reads e.g. "Cafe Secured".
            boolean current = row.findViewById(R.id.tv_wifi_name).getVisibility() == View.VISIBLE;
            rows.add(((TextView) row.findViewById(current ? R.id.tv_wifi_name : R.id.tv_wifi_name1)).getText() + " "
                    + ((TextView) row.findViewById(current ? R.id.tv_wifi_status : R.id.tv_wifi_status1)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheScanResultsAndTextnotWhenThereAreNone() throws Exception {
        Activity list = openList();
        // Called before each check on the list so that work the screen has posted gets a chance to
        // run first.
        AppHost.idle(200);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textnot).getVisibility());
        assertEquals(0, rows(list).size());

        // Results are set only after the list is open, so the first check sees an empty scan and
        // the btn_scan_wifi rescan is what brings these in.
        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", "[WPA2-PSK-CCMP][ESS]", -55),
                network("Cafe", "[WPA2-PSK-CCMP][ESS]", -70), network("Library", "[ESS]", -80)));
        list.findViewById(R.id.btn_scan_wifi).performClick();
        AppHost.idle(200);
        assertEquals(View.GONE, list.findViewById(R.id.textnot).getVisibility());
        // Rows are expected in scan order: "[ESS]" alone reads Open, a WPA2 entry reads Secured,
        // and HomeNet is expected as Connected.
        assertEquals(Arrays.asList("HomeNet Connected", "Cafe Secured", "Library Open"), rows(list));
    }

    @Test
    public void securedNetworkJoinsWithThePasswordEntered() throws Exception {
        // The config server's switch for typing the password in the app.
        AdsVariabless.directpassword = "1";
        // Here the result is set before the list opens, so the first load already has the Cafe row
        // and no rescan is needed.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Cafe", "[WPA2-PSK-CCMP][ESS]", -70)));
        Activity list = openList();
        AppHost.idle(200);
        ((RecyclerView) list.findViewById(R.id.rv_wifi_list)).getChildAt(0).performClick();
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> items = Arrays.asList(shadowOf(actions).getItems());
        // Picks the dialog item by its label, not its position, so reordering the items does not
        // break the test; indexOf gives -1 if the label is gone.
        shadowOf(actions).clickOnItem(items.indexOf("connect to the network"));

        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The list must start the password screen for a result with this request code.
        assertEquals(712, request.requestCode);
        assertEquals(WIFIMASTERHELPER_PasswordActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity password = AppHost.open(request.intent);
        EditText entry = password.findViewById(R.id.et_password);
        // Seven characters: the screen must refuse it with a toast and stay open.
        entry.setText("cafe123");
        password.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please Enter Minimum 8 letter Or Digit", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());

        // Eight characters is the shortest length the screen accepts, so this time it finishes.
        entry.setText("cafe1234");
        password.findViewById(R.id.btn_ok).performClick();
        assertTrue(password.isFinishing());
        // Robolectric does not pass results between activities by itself, so the password screen's
        // result code and data are handed back to the list here.
        shadowOf(list).receiveResult(request.intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        AppHost.idle(200);

        // Saved networks store the SSID in double quotes, so the match is on "\"Cafe\""; if none
        // matches, added stays null and the next line throws.
        WifiConfiguration added = null;
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            if ("\"Cafe\"".equals(config.SSID)) {
                added = config;
            }
        }
        // Android's WifiConfiguration keeps a WPA passphrase wrapped in double quotes, hence the
        // quoted expected key.
        assertEquals("\"cafe1234\"", added.preSharedKey);
        // The device joined it, so the list now shows it connected.
        assertEquals(Arrays.asList("Cafe Connected"), rows(list));
    }
}
