/*
 * Opens the notification web page with a link extra while Wi-Fi is connected. It checks that a
 * loading overlay shows first and is hidden after about three seconds, that the web view then
 * holds that exact link, and that back finishes the page.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melvatro.wifihelpermaster.notification.VKINFTCH_WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The page a notification opens: VKINFTCH_WebActivity started with the extra "link". */
@RunWith(RobolectricTestRunner.class)
public class NotificationWebTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    @Test
    public void showsTheLoadingScreenThenTheLink() throws Exception {
        AppHost.connectWifi();
        String link = "https://config-server.example/privacy_policy.html";
        VKINFTCH_WebActivity web = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), VKINFTCH_WebActivity.class)
                .putExtra("link", link));
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_loadingscreen).getVisibility());

        // 3100 ms of idle time takes the page past the point where the overlay has gone; the web
        // view's last loaded URL is read only after that, and it must equal the extra exactly.
        AppHost.idle(3100);
        assertEquals(View.GONE, web.findViewById(R.id.rl_loadingscreen).getVisibility());
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());

        // No exit screen or exit ad is set in its preferences: back leaves.
        web.onBackPressed();
        // isFinishing is true once finish has been called, so this shows that back closed the page
        // rather than showing another screen.
        assertTrue(web.isFinishing());
    }
}
