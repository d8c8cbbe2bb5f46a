/*
 * Opens the speed test from Home with Wi-Fi connected and location granted, starts it, and waits
 * until the upload figure appears. It then checks that ping is positive and that both transfers
 * moved 1.00 MB. It also checks that each speed is at least the rate that 1 MiB over the whole
 * wall-clock run would give.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SpeedTestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Speed test from Home's speed button, measured against the local server. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    @Test
    public void measuresPingDownloadAndUploadAgainstTheServer() throws Exception {
        AppHost.connectWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(R.id.tv_speed).performClick();
        Intent next = AppHost.nextStarted(home, 2000);
        assertEquals(WIFIMASTERHELPER_SpeedTestActivity.class.getName(), next.getComponent().getClassName());
        Activity test = AppHost.open(next);

        long began = System.nanoTime();
        test.findViewById(R.id.startButton).performClick();
        TextView upload = test.findViewById(R.id.uploadTextView);
        // Runs up to 300 idles of 100 ms, about 30 s, and stops as soon as the upload label is no
        // longer empty; the later checks treat that moment as the end of the run.
        for (int i = 0; i < 300 && upload.getText().length() == 0; i++) {
            AppHost.idle(100);
        }
        double seconds = (System.nanoTime() - began) / 1e9;

        assertTrue(number(test, R.id.pingTextView) > 0);
        // The server's file and the upload are 1 MiB each; neither can have taken longer than the whole run.
        assertEquals("1.00 MB", text(test, R.id.txt_data_download));
        assertEquals("1.00 MB", text(test, R.id.txt_data_upload));
        // This is a lower bound: 1 MiB is 8388608 bits, so a 4 s run gives at least 2.10 Mbps, and
        // since each phase took no longer than the whole run, its rate can't be lower.
        double leastMbps = 8 * 1024 * 1024 / seconds / 1e6;
        assertTrue(number(test, R.id.downloadTextView) >= leastMbps);
        assertTrue(number(test, R.id.uploadTextView) >= leastMbps);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The figure in front of the unit, e.g. 12.34 of "12.34 Mbps". */
    private static double number(Activity activity, int id) {
        // Takes the text before the first space; an empty or non-numeric label makes parseDouble
        // throw NumberFormatException, which fails the test.
        return Double.parseDouble(text(activity, id).split(" ")[0]);
    }
}
