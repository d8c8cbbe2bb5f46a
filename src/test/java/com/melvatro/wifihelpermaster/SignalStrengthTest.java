/*
 * Exercises the signal strength screen reached from Home. Its info page must show the connected
 * network, also after the activity is recreated, and its scan page records signal samples while
 * the record view is held down. Touches are sent as synthetic MotionEvents at the view's centre.
 * Recording is timed either with wall-clock sleeps or by polling with AppHost.idle.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SignalStrengthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** Home's signal strength button: the info page of the connected network and the hold-to-record scan. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds one event at the view's centre with down time and event time both set to now and no
     * meta state, dispatches it straight to the view, and recycles it, because obtain hands out
     * pooled instances.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void infoPageShowsConnectedNetwork() throws Exception {
        Activity signal = HomeButtons.press(HomeButtons.home(), R.id.btn_more_signal_strength);
        AppHost.idle(300);
        // stubs/device.properties: -55 dBm, 2437 MHz (channel 6), 144 Mbps.
        assertEquals("HomeNet", text(signal, R.id.tv_ssa_name));
        assertEquals("-55", text(signal, R.id.tv_ssa_dbm_value));
        // Channel 6 follows from (2437 - 2407) / 5 for the 2.4 GHz band, which is also why the
        // band label reads 2.4.
        assertEquals("6", text(signal, R.id.tv_ssa_channel_value));
        assertEquals("2.4", text(signal, R.id.tv_ssa_ghz_value));
        assertEquals("144", text(signal, R.id.tv_ssa_mbps_value));
    }

    @Test
    public void infoPageShowsConnectedNetworkAfterRotation() throws Exception {
        Activity home = HomeButtons.home();
        home.findViewById(R.id.btn_more_signal_strength).performClick();
        Intent intent = AppHost.nextStarted(home, 5000);
        // The activity is built with its own controller instead of through AppHost.open, so the
        // test can call recreate on it.
        ActivityController<WIFIMASTERHELPER_SignalStrengthActivity> controller =
                Robolectric.buildActivity(WIFIMASTERHELPER_SignalStrengthActivity.class, intent).setup();
        AppHost.idle(300);
        // The system makes the pages again from their saved state.
        controller.recreate();
        AppHost.idle(300);
        assertEquals("HomeNet", text(controller.get(), R.id.tv_ssa_name));
        assertEquals("6", text(controller.get(), R.id.tv_ssa_channel_value));
    }

    @Test
    public void cancelledTouchStopsRecording() throws Exception {
        Activity signal = HomeButtons.press(HomeButtons.home(), R.id.btn_more_signal_strength);
        signal.findViewById(R.id.btn_ssa_scan).performClick();
        AppHost.idle(300);
        View record = signal.findViewById(R.id.record);
        ProgressBar progress = signal.findViewById(R.id.progressBar);
        touch(record, MotionEvent.ACTION_DOWN);
        // Thread.sleep passes real time, letting recording run for half a second while the finger
        // is down.
        Thread.sleep(500);
        // A parent takes the gesture over, as a scroll does.
        touch(record, MotionEvent.ACTION_CANCEL);
        Thread.sleep(100);
        int recorded = progress.getProgress();
        Thread.sleep(500);
        // The reading taken 100 ms after the cancel must equal the one taken 500 ms later, so no
        // sample may be added once the gesture is cancelled.
        assertEquals(recorded, progress.getProgress());
    }

    @Test
    public void holdingRecordFor100SamplesRatesTheSignal() throws Exception {
        Activity signal = HomeButtons.press(HomeButtons.home(), R.id.btn_more_signal_strength);
        signal.findViewById(R.id.btn_ssa_scan).performClick();
        AppHost.idle(300);
        View record = signal.findViewById(R.id.record);
        touch(record, MotionEvent.ACTION_DOWN);
        // One sample each 75 ms: 100 take about 7.5 s of holding.
        long deadline = System.currentTimeMillis() + 20000;
        while (!text(signal, R.id.scanProgressText).equals("Done!") && System.currentTimeMillis() < deadline) {
            AppHost.idle(100);
        }
        touch(record, MotionEvent.ACTION_UP);
        AppHost.idle(200);
        assertEquals("Done!", text(signal, R.id.scanProgressText));
        // -55 dBm is quality 5.
        assertEquals("Good signal detected\n", text(signal, R.id.analysisResults));
    }
}
