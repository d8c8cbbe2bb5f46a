/*
 * Opens the QR scanner from Home, creates its preview surface by hand, and feeds one synthetic
 * camera frame holding a Wi-Fi QR code through the camera's preview callback. The scanner then
 * shows a sheet under the tag qr_scan_sheet. The test reads the network name and password from
 * that sheet, copies the password to the clipboard and presses Connect. It then polls Realm until
 * one Password row appears and expects the system Wi-Fi panel to be started.
 */
package com.melvatro.wifihelpermaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melvatro.wifihelpermaster.model.Password;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_QrScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import java.io.IOException;

/** Home's QR scanner button, a Wi-Fi code in the camera's preview, and the sheet it opens. */
@RunWith(RobolectricTestRunner.class)
public class QrScannerTest {
    @After
    public void pictures() throws IOException {
        AppHost.pictures();
    }

    /** The scanner with its preview surface created, as the system creates it once the screen shows. */
    private static FragmentActivity scanner() throws Exception {
        // Every callback registered on the fake holder gets surfaceCreated, so whichever listener
        // starts the camera runs; showCode depends on that camera existing.
        FragmentActivity scanner = HomeButtons.press(HomeButtons.home(), R.id.btn_more_qr_scanner);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) scanner.findViewById(R.id.sv_qr_camera))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        return scanner;
    }

    /** Shows the code to the camera: one NV21 preview frame whose Y plane holds the QR code. */
    private static void showCode(Activity scanner, String text) throws Exception {
        // The private field named camera is read by reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = WIFIMASTERHELPER_QrScannerActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as large as the shorter side, drawn in the top-left corner; for a
        // 640 by 480 preview it is 480 by 480.
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size Y plane followed by half as many bytes of interleaved chroma: a
        // 640 by 480 frame gives 307200 plus 153600, or 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xff paints the whole frame white; then only the luma bytes of dark modules are set to
        // 0, at index y times the width plus x.
        Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[y * size.width + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // AppHost.idle(500) runs before the caller's fragment lookup, so the sheet is looked up
        // only after the frame's result has been handled.
        AppHost.idle(500);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiCodeOpensSheetThatCopiesSavesAndConnects() throws Exception {
        FragmentActivity scanner = scanner();
        // The payload uses the usual Wi-Fi QR format: T is the security type, S the network name
        // and P the password, ended by two semicolons.
        showCode(scanner, "WIFI:T:WPA;S:CafeNet;P:latte2024;;");
        DialogFragment sheet = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("qr_scan_sheet");
        View view = sheet.requireView();
        assertEquals("CafeNet", text(view, R.id.tv_qsa_wifi_name));
        assertEquals("latte2024", text(view, R.id.tv_qsa_password_value));
        // The sheet as the user sees it, before its buttons close it.
        AppHost.pictures();

        view.findViewById(R.id.btn_qsa_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) scanner.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("latte2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view.findViewById(R.id.btn_qsa_connect).performClick();
        List<Password> saved = Realm.getDefaultInstance().where(Password.class).findAll();
        // Realm saves on its own thread.
        long deadline = System.currentTimeMillis() + 5000;
        while (saved.isEmpty() && System.currentTimeMillis() < deadline) {
            AppHost.idle(100);
            saved = Realm.getDefaultInstance().where(Password.class).findAll();
        }
        // Exactly one row is expected, so a Connect that saved twice or saved nothing fails here.
        assertEquals(1, saved.size());
        assertEquals("CafeNet", saved.get(0).getSsid());
        assertEquals("latte2024", saved.get(0).getPassword());
        // From Android 10 on, the system's Wi-Fi panel is where the user joins the network.
        assertEquals(Settings.Panel.ACTION_WIFI, AppHost.nextStarted(scanner, 1000).getAction());
    }
}
