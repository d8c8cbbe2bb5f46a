/*
 * Opens Settings from a freshly started Home before each test and checks three things. The
 * auto-connect toggle's image must flip and show again on a new Settings screen. The privacy
 * button must load the policy into an embedded web view. The rate and share buttons must start a
 * store view intent and a chooser that wraps a send intent.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_SettingActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Settings from Home's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /**
     * Set in setUp and kept for the whole test, so openSettings can be called more than once from
     * the same Home.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        AppHost.connectWifi();
        home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), WIFIMASTERHELPER_HomeActivity.class));
    }

    private Activity openSettings() throws Exception {
        home.findViewById(R.id.setting).performClick();
        Intent next = AppHost.nextStarted(home, 2000);
        assertEquals(WIFIMASTERHELPER_SettingActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    /**
     * The toggle's state is read as the drawable resource its image was created from,
     * R.drawable.on or R.drawable.off.
     */
    private static int shownImage(Activity settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.auto_connect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void autoConnectIsStoredAndShownOnReopening() throws Exception {
        Activity settings = openSettings();
        assertEquals(R.drawable.off, shownImage(settings));
        settings.findViewById(R.id.auto_connect).performClick();
        assertEquals(R.drawable.on, shownImage(settings));
        settings.findViewById(R.id.back).performClick();

        // A new Settings instance is opened from Home, so on can only show if the click stored the
        // choice rather than only changing the image.
        assertEquals(R.drawable.on, shownImage(openSettings()));
    }

    @Test
    public void privacyRateAndShareOpenTheirPages() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.btn_privacy_policy).performClick();
        WebView page = settings.findViewById(R.id.privacy_webview);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://config-server.example/privacy_policy.html", shadowOf(page).getLastLoadedUrl());

        settings.findViewById(R.id.btn_rate_app).performClick();
        // getNextStartedActivity returns the intent at once, without waiting, and removes it, so
        // the share click's intent is the next one read.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melvatro.wifihelpermaster", rate.getDataString());

        settings.findViewById(R.id.btn_share_app).performClick();
        // The started intent is a chooser; the send intent sits inside it under EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melvatro.wifihelpermaster",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
