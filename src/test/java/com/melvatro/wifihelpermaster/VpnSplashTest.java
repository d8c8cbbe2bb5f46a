package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_StartFreeActivity;
import com.ralmerio.potato_lib.Activities.VpnSplash;

import de.blinkt.openvpn.utils.PropertiesService;
import de.blinkt.openvpn.utils.TotalTraffic;
import de.blinkt.openvpn.utils.UStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The VPN offer at start: Splash opens VpnSplash for a country of the config's wlisf list. */
@RunWith(RobolectricTestRunner.class)
public class VpnSplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity splash;
    private Intent offer;

    /** A SIM from India ("IN" is in stubs/server/config.txt's wlisf), then the launcher up to its VPN offer. */
    @Before
    public void splashOffersVpn() throws Exception {
        AppHost.connectWifi();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        splash = VpnTest.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        offer = AppHost.nextStarted(splash, 30000);
        assertEquals(VpnSplash.class.getName(), offer.getComponent().getClassName());
    }

    @After
    public void close() throws IOException {
        VpnTest.close();
    }

    @Test
    public void vpnSplashConnectsAfterConsentAndReturnsOk() throws Exception {
        VpnSplash vpn = VpnTest.open(offer);
        Intent consent = AppHost.nextStarted(vpn, 30000);
        assertNotNull(consent);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(vpn).receiveResult(consent, Activity.RESULT_OK, null);
        VpnTest.runEngine(30000);
        assertTrue(vpn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vpn).getResultCode());
        // Splash goes on with the offer's result to the next screen.
        shadowOf(splash).receiveResult(offer, Activity.RESULT_OK, shadowOf(vpn).getResultIntent());
        assertEquals(WIFIMASTERHELPER_StartFreeActivity.class.getName(),
                AppHost.nextStarted(splash, 15000).getComponent().getClassName());
        // Only once, also after the splash ad step's 30 s wait: the launcher's callback goes on,
        // Splash's own onActivityResult does not.
        assertNull(AppHost.nextStarted(splash, 32000));
    }

    @Test
    public void vpnSplashOverDailyCapConnectsNothing() throws Exception {
        PropertiesService.setDailyQuota(app, UStats.getHumanDate(), (long) ((TotalTraffic.limitInMB + 1) * 1024 * 1024));
        VpnSplash vpn = VpnTest.open(offer);
        AppHost.idle(5000);
        assertTrue(vpn.isFinishing());
        assertNull(shadowOf(vpn).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** The server has no credential data, and the device has no VPN network. */
    @Test
    public void vpnSplashWithoutCredentialDataReturnsCanceled() throws Exception {
        Path data = Files.createTempFile("firebase", ".json");
        Files.writeString(data, "{\"firestore\": {}}");
        System.setProperty("firebase.data", data.toString());
        try {
            VpnSplash vpn = VpnTest.open(offer);
            AppHost.idle(2000);
            assertTrue(vpn.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(vpn).getResultCode());
        } finally {
            System.clearProperty("firebase.data");
            Files.delete(data);
        }
    }
}
