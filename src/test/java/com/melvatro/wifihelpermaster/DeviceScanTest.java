/*
 * Opens the LAN scan from Home's more button and checks the listed devices, their count, and the
 * Wi-Fi-off path with its retry button. connectWifi first sets the subnet, and openScan checks
 * that Home starts the scan screen. total then polls the looper until the count appears, and
 * listed reads the adapter's rows.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

/**
 * Home's "more" button: the LAN scan of the Wi-Fi subnet. stubs/device.properties puts the device at
 * 127.0.0.1/29, whose six host addresses all answer on this machine's loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    private static Activity openScan() throws Exception {
        // Home opens with whatever Wi-Fi state the test set up; location is granted before the tap
        // that starts the scan.
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.tv_more).performClick();
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals(WIFIMASTERHELPER_MainActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    private static String total(Activity scan, long ms) {
        TextView total = scan.findViewById(R.id.Total);
        // Polls in 100 ms steps until the count text is filled or ms has passed; on time-out it
        // returns an empty string.
        for (long spent = 0; spent < ms && total.getText().length() == 0; spent += 100) {
            AppHost.idle(100);
        }
        return total.getText().toString();
    }

    private static List<String> listed(Activity scan) {
        ListAdapter adapter = ((ListView) scan.findViewById(R.id.listview)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter holds plain strings, one per device, with the address and the name on
            // two lines.
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    private static List<String> loopbackSubnet() {
        List<String> rows = new ArrayList<>();
        rows.add("Ip Address: 127.0.0.1\nDevice Name: localhost");
        for (int host = 2; host <= 6; host++) {
            rows.add("Ip Address: 127.0.0." + host + "\nDevice Name: 127.0.0." + host);
        }
        return rows;
    }

    @Test
    public void scanListsTheDevicesOnTheSubnetWithTheirCount() throws Exception {
        AppHost.connectWifi();
        Activity scan = openScan();

        // Six matches the six rows below, and the retry button stays hidden after a successful
        // scan.
        assertEquals("Connected Device: 6", total(scan, 15000));
        assertEquals(loopbackSubnet(), listed(scan));
        assertEquals(View.GONE, scan.findViewById(R.id.btn_scan_wifi).getVisibility());
    }

    @Test
    public void scanWithWifiOffShowsTheMessageAndRetryScansAgain() throws Exception {
        AppHost.connectWifi();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Turning Wi-Fi off and setting a blank DhcpInfo removes the state that connectWifi set
        // up, so the screen finds no network to scan.
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        Activity scan = openScan();
        AppHost.idle(1000);

        TextView message = scan.findViewById(R.id.textnot);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("YOUR WIFI IS OFF !!! \n \n PLEASE TURN ON WIFI ON AND CONNECT TO NEAR WIFI !!!", message.getText().toString());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_scan_wifi).getVisibility());

        // Restores the connection before the retry, so the second scan finds the same six hosts.
        AppHost.connectWifi();
        scan.findViewById(R.id.btn_scan_wifi).performClick();
        assertEquals("Connected Device: 6", total(scan, 15000));
        assertEquals(loopbackSubnet(), listed(scan));
        assertEquals(View.GONE, message.getVisibility());
    }
}
