package com.melvatro.wifihelpermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Properties;

/**
 * Does the host's part for runs and tests: the replacement server, the device's Wi-Fi state from
 * stubs/device.properties, and moving from one started activity to the next.
 */
public final class AppHost {
    private AppHost() {
    }

    public static Properties device() throws IOException {
        Properties device = new Properties();
        try (FileReader reader = new FileReader("stubs/device.properties")) {
            device.load(reader);
        }
        return device;
    }

    /** Starts the server and connects the device to the Wi-Fi network of stubs/device.properties. */
    public static void connectWifi() throws IOException {
        server.LocalServer.start();
        Properties device = device();
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        shadowInfo.setSSID(device.getProperty("ssid"));
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        shadowInfo.setBSSID(device.getProperty("bssid"));
        shadowInfo.setMacAddress(device.getProperty("mac"));
        shadowInfo.setRssi(Integer.parseInt(device.getProperty("rssi")));
        shadowInfo.setLinkSpeed(Integer.parseInt(device.getProperty("linkSpeed")));
        shadowInfo.setFrequency(Integer.parseInt(device.getProperty("frequency")));
        shadowInfo.setInetAddress(InetAddress.getByName(device.getProperty("ip")));
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = packed(device.getProperty("ip"));
        dhcp.netmask = packed(device.getProperty("netmask"));
        dhcp.gateway = packed(device.getProperty("gateway"));
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
    }

    /** DhcpInfo's form of an address: the first octet in the lowest byte. */
    static int packed(String address) throws IOException {
        byte[] b = InetAddress.getByName(address).getAddress();
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /** Runs the main looper, with its clock, for about ms while background work goes on. */
    public static void idle(long ms) {
        for (long spent = 0; spent < ms; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Waits up to ms for the activity to start another one, and returns that intent, or null. The
     * system's permission dialogs are passed over: they are not the app's screens.
     */
    public static Intent nextStarted(Activity activity, long ms) {
        for (long spent = 0; spent < ms; spent += 100) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                return next;
            }
            if (next != null) {
                continue;
            }
            idle(100);
        }
        return null;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * With -Drobolectric.graphicsMode=NATIVE on x86_64, saves a picture of each open window (the
     * screens and their dialogs and sheets) as target/screens/<screen>[-dialog].png.
     */
    public static void pictures() throws IOException {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))
                || !System.getProperty("os.arch").matches("amd64|x86_64")) {
            return;
        }
        new File("target/screens").mkdirs();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            ViewGroup content = root.findViewById(android.R.id.content);
            Context context = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (root.getWidth() > 0 && context instanceof Activity) {
                boolean screen = ((Activity) context).getWindow().getDecorView() == root;
                save(root, "target/screens/" + context.getClass().getSimpleName() + (screen ? "" : "-dialog") + ".png");
            }
        }
    }

    static void save(View view, String path) throws IOException {
        // A fresh layout pass at the window's size, as the next frame would have (a test may have
        // laid a list out by hand).
        relayout(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void relayout(View view) {
        view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                relayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
