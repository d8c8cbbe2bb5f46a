/*
 * Reaches the exit screen through Home's back and checks what its rating and exit buttons do.
 * openExit waits for the stars to show. rate taps a star, then the rate button, and takes the next
 * started intent off the activity's queue.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_ExitActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The exit screen that Home's back opens: rating stars, rate, exit. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    private static Activity openExit() throws Exception {
        AppHost.connectWifi();
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
        home.onBackPressed();
        Intent next = AppHost.nextStarted(home, 1000);
        assertEquals(WIFIMASTERHELPER_ExitActivity.class.getName(), next.getComponent().getClassName());
        Activity exit = AppHost.open(next);
        // Lets 2.1 s of looper time pass before the stars are expected to be visible.
        AppHost.idle(2100);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.linearStar).getVisibility());
        return exit;
    }

    private static Intent rate(Activity exit, int star) {
        exit.findViewById(star).performClick();
        exit.findViewById(R.id.iv_rate_rate_us).performClick();
        // Takes the oldest intent not yet read, so each rate call in a test gets the intent of its
        // own tap.
        return shadowOf(exit).getNextStartedActivity();
    }

    @Test
    public void fiveStarsOpenTheStoreAndTwoStarsAMailDraft() throws Exception {
        Activity exit = openExit();

        // Five stars lead to the store page of this package.
        Intent store = rate(exit, R.id.star5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.melvatro.wifihelpermaster", store.getDataString());

        // Two stars, tapped after five, lead to a chooser around a mail draft instead.
        Intent chooser = rate(exit, R.id.star2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the first two stars end up pressed, so the lower tap clears the higher stars left
        // from the earlier five-star tap.
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = exit.findViewById(stars[i]);
            assertEquals("star " + (i + 1), i < 2 ? R.drawable.cr_press : R.drawable.cr_unpress,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        Activity exit = openExit();
        exit.findViewById(R.id.btn_exit).performClick();
        // The exit button only has to finish this screen for the test to pass.
        assertTrue(exit.isFinishing());
    }
}
