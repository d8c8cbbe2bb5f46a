/*
 * Exercises the library's VPN screens from Home's VPN button and covers steps Robolectric does not
 * do by itself. runEngine builds and runs the services the app starts, ServerList's result is
 * handed back to Main by hand, and traffic is set through ShadowTrafficStats. Each screen opened
 * through open is kept in OPENED, and close stops the tunnel thread and tears the screens down
 * newest first; VpnSplashTest calls the same open, close and runEngine. The daily cap is stored
 * through PropertiesService under UStats.getHumanDate, so the cap tests seed today's entry before
 * Main opens.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity;
import com.ralmerio.potato_lib.Activities.ConnectionDetail;
import com.ralmerio.potato_lib.Activities.DisconnectedScreen;
import com.ralmerio.potato_lib.Activities.Main;
import com.ralmerio.potato_lib.Activities.ServerList;
import com.ralmerio.potato_lib.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.utils.PropertiesService;
import de.blinkt.openvpn.utils.TotalTraffic;
import de.blinkt.openvpn.utils.UStats;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The VPN screens from Home's VPN button: server list, connect, report, disconnect, server choice
 * and the daily data cap, with the engine stand-in's service run as the system would run it.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * The country names expected at rows 1 to 4, in this order; row 0 is the fastest-server
     * choice.
     */
    private static final List<String> COUNTRIES = Arrays.asList("Canada", "Germany", "Japan", "Netherlands");

    /**
     * Static so that VpnSplashTest shares it through open and close. It must be emptied after each
     * test, or the next close would destroy the same controllers again.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeAll() throws IOException {
        close();
    }

    /**
     * Ends the tunnel and closes the screens, whose receivers on the process-wide
     * LocalBroadcastManager would otherwise still answer the next test's engine.
     */
    static void close() throws IOException {
        AppHost.pictures();
        OpenVPNThread.stop();
        // Newest first, so a report closes before the Main beneath it, and Main before Home.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void mainListsServersOfTheServer() throws Exception {
        Main main = openMain();
        ServerList list = openServerList(main);
        RecyclerView rows = list.findViewById(R.id.serverRecycle);
        // Five rows: the fastest-server row plus the four countries.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Select Fastest Server", rowName(rows, 0));
        assertEquals(COUNTRIES, Arrays.asList(rowName(rows, 1), rowName(rows, 2), rowName(rows, 3), rowName(rows, 4)));
    }

    @Test
    public void connectShowsCountryAndOpensReport() throws Exception {
        Main main = openMain();
        // Baseline counters set before connecting; the report shows the change from these values,
        // which is why it reads 0 B at first.
        ShadowTrafficStats.setTotalRxBytes(5_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        String country = connect(main);
        assertTrue(COUNTRIES.contains(country));
        ConnectionDetail report = open(AppHost.nextStarted(main, 3000));
        AppHost.idle(1200);
        assertEquals("Download\n0 B", text(report, R.id.downloadSpeed));
        // The device moves 150 KB in and 40 KB out through the tunnel.
        ShadowTrafficStats.setTotalRxBytes(5_000_000 + 150 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1_000_000 + 40 * 1024);
        AppHost.idle(1200);
        assertEquals(country, text(report, R.id.tvSelectedCountry));
        assertEquals("Download\n150.00 KB", text(report, R.id.downloadSpeed));
        assertEquals("Upload\n40.00 KB", text(report, R.id.uploadSpeed));
        // Today's quota counts both directions in bytes: 150 KB + 40 KB = 190 × 1024 = 194560.
        assertEquals(String.valueOf(190 * 1024), PropertiesService.getDailyQuota(main, UStats.getHumanDate()));
        // Accepts only a whole second from 1 to 9, so the timer must have started but not run far;
        // Main's timer must show the same value.
        assertTrue(text(report, R.id.report_time).matches("00:00:0[1-9]"));
        assertEquals(text(report, R.id.report_time), text(main, R.id.textTimer));
        // Both report shortcuts open the app's own tools, compared by simple class name.
        assertEquals("WIFIMASTERHELPER_NetworkTestActivity", shortcut(report, R.id.effect_net_test));
        assertEquals("WIFIMASTERHELPER_wifiActivity", shortcut(report, R.id.effect_network_information));
    }

    @Test
    public void disconnectOpensReportOfLastServer() throws Exception {
        Main main = openMain();
        String country = connect(main);
        // Discards the report intent that connecting queued, so the next start read is the one
        // queued by disconnecting.
        AppHost.nextStarted(main, 3000);
        // While connected, the same connect button disconnects.
        main.findViewById(R.id.img_connect).performClick();
        DisconnectedScreen report = open(AppHost.nextStarted(main, 3000));
        AppHost.idle(500);
        assertEquals("Not Connected", text(main, R.id.connection_state));
        assertEquals(country, text(report, R.id.tvSelectedCountry));
        assertEquals("WIFIMASTERHELPER_NetworkTestActivity", shortcut(report, R.id.effect_net_test));
        assertEquals("WIFIMASTERHELPER_wifiActivity", shortcut(report, R.id.effect_network_information));
    }

    @Test
    public void chosenServerIsStartedAfterRunningTunnelStops() throws Exception {
        Main main = openMain();
        String first = connect(main);
        AppHost.nextStarted(main, 3000);
        ServerList list = openServerList(main);
        RecyclerView rows = list.findViewById(R.id.serverRecycle);
        // Chooses a country other than the connected one. Rows 3 and 4 are Japan and Netherlands,
        // so a Japan connection picks row 4 and any other picks row 3.
        int chosen = first.equals("Japan") ? 4 : 3;
        String country = rowName(rows, chosen);
        rows.findViewHolderForAdapterPosition(chosen).itemView.performClick();
        // Waits up to 300 × 100 ms = 30 s for ServerList to finish after the tap.
        for (int i = 0; i < 300 && !list.isFinishing(); i++) {
            AppHost.idle(100);
        }
        // Robolectric does not pass ServerList's result back to Main, so it is delivered here by
        // hand with the list's result code and data.
        shadowOf(main).receiveResult(new Intent(main, ServerList.class), shadowOf(list).getResultCode(),
                shadowOf(list).getResultIntent());
        AppHost.idle(500);
        // The running tunnel must be down before runEngine starts the service for the new server.
        assertEquals("Not Connected", text(main, R.id.connection_state));
        runEngine(30000);
        assertEquals("Connected", text(main, R.id.connection_state));
        assertEquals(country, text(main, R.id.selected_server));
    }

    @Test
    public void serverNamedWithoutUnderscoreIsListedConnectedAndReported() throws Exception {
        // The data server also lists "Sweden.ovpn", a name with no country code part.
        Path sweden = Paths.get("stubs/server/ovpn/Sweden.ovpn");
        // A file in the stub server's ovpn folder adds a server; finally deletes it so the other
        // tests still see four countries.
        Files.writeString(sweden, "client\nremote vpn1.example 1194\n");
        try {
            Main main = openMain();
            ServerList list = openServerList(main);
            RecyclerView rows = list.findViewById(R.id.serverRecycle);
            // The new server is listed first among the countries, at row 1.
            assertEquals("Sweden", rowName(rows, 1));
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            for (int i = 0; i < 300 && !list.isFinishing(); i++) {
                AppHost.idle(100);
            }
            shadowOf(main).receiveResult(new Intent(main, ServerList.class), shadowOf(list).getResultCode(),
                    shadowOf(list).getResultIntent());
            runEngine(30000);
            assertEquals("Sweden", text(main, R.id.selected_server));
            ConnectionDetail report = open(AppHost.nextStarted(main, 3000));
            AppHost.idle(500);
            assertEquals("Sweden", text(report, R.id.tvSelectedCountry));
            main.findViewById(R.id.img_connect).performClick();
            DisconnectedScreen disconnected = open(AppHost.nextStarted(main, 3000));
            AppHost.idle(500);
            assertEquals("Sweden", text(disconnected, R.id.tvSelectedCountry));
        } finally {
            Files.delete(sweden);
        }
    }

    @Test
    public void rowTappedWhileListUpdatesIsIgnored() throws Exception {
        Main main = openMain();
        ServerList list = openServerList(main);
        RecyclerView rows = list.findViewById(R.id.serverRecycle);
        // The row is taken before notifyDataSetChanged and clicked before any layout pass, so its
        // holder has no adapter position yet.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        rows.getAdapter().notifyDataSetChanged();
        row.performClick();
        AppHost.idle(500);
        // The tap is ignored: the list stays open and sets no result.
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getResultIntent());
    }

    @Test
    public void connectOverDailyCapIsRefused() throws Exception {
        // Stores one MB past today's cap before Main opens and reads it.
        setTodaysTraffic(TotalTraffic.limitInMB + 1);
        Main main = openMain();
        // Main itself sends the user back to Home when today's cap is used up.
        assertEquals(WIFIMASTERHELPER_HomeActivity.class.getName(),
                AppHost.nextStarted(main, 1000).getComponent().getClassName());
        main.findViewById(R.id.img_connect).performClick();
        AppHost.idle(1000);
        assertEquals("Daily data limit exceeded", ShadowToast.getTextOfLatestToast());
        // No service start is queued, so the engine never starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void capStopsTunnelDuringSession() throws Exception {
        // Stores 0.1 MB under the cap, so connecting is still allowed.
        setTodaysTraffic(TotalTraffic.limitInMB - 0.1);
        Main main = openMain();
        // Lists OpenVPNService as a running service through the activity manager's shadow;
        // Robolectric does not add the services it builds to that list.
        ActivityManager.RunningServiceInfo engine = new ActivityManager.RunningServiceInfo();
        engine.service = new ComponentName(main, OpenVPNService.class);
        ActivityManager manager = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(engine));
        ShadowTrafficStats.setTotalRxBytes(0);
        connect(main);
        // Connected with no traffic; then the device receives 0.2 MB, passing the cap.
        ShadowTrafficStats.setTotalRxBytes(200 * 1024);
        AppHost.idle(3000);
        assertEquals("Not Connected", text(main, R.id.connection_state));
        // Converts bytes back to MB. The expected value is about limit - 0.1 + 200/1024 ≈ limit +
        // 0.095, inside the 0.3 margin above the cap.
        double usedMB = Double.parseDouble(PropertiesService.getDailyQuota(main, UStats.getHumanDate())) / 1024 / 1024;
        assertTrue(usedMB >= TotalTraffic.limitInMB && usedMB < TotalTraffic.limitInMB + 0.3);
    }

    /**
     * Home's VPN button, with the user's VPN consent given before, then Main until its "Getting
     * Servers" dialog has closed.
     */
    private static Main openMain() throws Exception {
        AppHost.connectWifi();
        // A null prepare result means VPN consent was already given, so no consent screen opens.
        ShadowVpnService.setPrepareResult(null);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that no permission request stands between Home and its VPN button.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WIFIMASTERHELPER_HomeActivity home = open(new Intent(app, WIFIMASTERHELPER_HomeActivity.class));
        home.findViewById(com.melvatro.wifihelpermaster.R.id.vpn).performClick();
        Main main = open(AppHost.nextStarted(home, 3000));
        // Waits up to 30 s, in 100 ms steps, for the latest dialog to close; the assertion after
        // the loop fails the test if it is still showing.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            AppHost.idle(100);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** Taps connect, runs the engine until CONNECTED and returns the country Main shows. */
    private static String connect(Main main) throws Exception {
        main.findViewById(R.id.img_connect).performClick();
        // The state only reads Connected once the queued service start has been run here.
        runEngine(30000);
        assertEquals("Connected", text(main, R.id.connection_state));
        return text(main, R.id.selected_server);
    }

    /** Waits for the services the app starts and runs each as the system would. */
    static void runEngine(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean engine = false;
        // Idles in 100 ms steps within the ms budget and stops after the step in which
        // OpenVPNService was run.
        for (long spent = 0; spent < ms && !engine; spent += 100) {
            AppHost.idle(100);
            // Drains every queued service start; each service is created and given one start
            // command with flags 0 and start id 1, as on a first start.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                // A queued component that is not a Service fails here with ClassCastException.
                Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, started).create().startCommand(0, 1);
                engine |= type == OpenVPNService.class;
            }
        }
        // Fails if the budget runs out without an OpenVPNService start. The 2000 ms idle
        // afterwards lets the engine's state changes reach the screens.
        assertTrue(engine);
        AppHost.idle(2000);
    }

    private static ServerList openServerList(Main main) throws Exception {
        main.findViewById(R.id.img_select_country).performClick();
        Intent intent = AppHost.nextStarted(main, 1000);
        assertEquals(ServerList.class.getName(), intent.getComponent().getClassName());
        ServerList list = open(intent);
        // Lets the list lay out its rows, so view holders exist for rowName.
        AppHost.idle(200);
        return list;
    }

    private static void setTodaysTraffic(double mb) {
        // Converts MB to bytes and truncates the result; for example, 0.5 gives 524288.
        PropertiesService.setDailyQuota(RuntimeEnvironment.getApplication(), UStats.getHumanDate(), (long) (mb * 1024 * 1024));
    }

    private static String rowName(RecyclerView rows, int position) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        // The holder is null when the row has not been laid out, for example when it is off
        // screen.
        assertNotNull(row);
        return ((TextView) row.itemView.findViewById(R.id.name)).getText().toString();
    }

    /** Taps a shortcut of a report screen and returns the simple name of the screen it opens. */
    private static String shortcut(Activity report, int id) {
        report.findViewById(id).performClick();
        Intent next = AppHost.nextStarted(report, 1000);
        String name = next.getComponent().getClassName();
        // Keeps the part after the last dot, so "a.b.Name" gives "Name"; a name with no dot stays
        // whole, because lastIndexOf returns -1.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** AppHost.open, keeping the screen's controller for close(). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity type comes from the intent's component. The cast to T is unchecked, so a
        // wrong T only fails with ClassCastException where the caller assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept so that close() can pause, stop and destroy it later.
        OPENED.add(screen);
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id gives null here, and the cast then fails with NullPointerException when
        // getText is called.
        return ((TextView) view).getText().toString();
    }
}
