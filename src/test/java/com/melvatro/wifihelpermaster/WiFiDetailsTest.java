/*
 * Checks that Home's Wi-Fi details button opens a screen showing the connected network's BSSID,
 * channel, IP, link speed, MAC and signal level. It also checks that when Wi-Fi is reported
 * disconnected, the same button starts nothing and shows a toast instead. AppHost.pictures() runs
 * after each test.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Home's Wi-Fi details button and the details of the connected network. */
@RunWith(RobolectricTestRunner.class)
public class WiFiDetailsTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * If the id is missing, findViewById gives null and getText throws, which fails the test
     * instead of comparing against a wrong value.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowConnectedNetwork() throws Exception {
        // Each expected string below must match the device values the run is set up with, so
        // changing one means changing the other.
        Activity details = HomeButtons.press(HomeButtons.home(), R.id.btn_more_wifi_details);
        // stubs/device.properties: 2437 MHz is channel 6.
        assertEquals("a4:2b:b0:11:22:33", text(details, R.id.tv_wda_bssid_value));
        assertEquals("6", text(details, R.id.tv_wda_ch_no_value));
        assertEquals("127.0.0.1", text(details, R.id.tv_wda_ip_value));
        assertEquals("144 Mbps", text(details, R.id.tv_wda_link_speed_value));
        assertEquals("02:00:00:11:22:33", text(details, R.id.tv_wda_mac_value));
        assertEquals("-55 dBm", text(details, R.id.tv_wda_rssid_value));
    }

    @Test
    public void withoutWifiHomeKeepsDetailsClosed() throws Exception {
        Activity home = HomeButtons.home();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi NetworkInfo is swapped for a disconnected one after Home is open but before
        // the click, so the click is what meets the missing connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        home.findViewById(R.id.btn_more_wifi_details).performClick();
        // The test takes a null from AppHost.nextStarted as proof that no activity was started
        // within the wait.
        assertNull(AppHost.nextStarted(home, 1000));
        assertEquals("Connect to Wi-Fi to get details", ShadowToast.getTextOfLatestToast());
    }
}
