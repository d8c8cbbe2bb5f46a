/*
 * Builds and immediately shows cancelable AlertDialogs for a Wi-Fi screen: a confirmation prompt,
 * a detail view of one network, and an action menu. The action menu chooses its entries from
 * whether the network is current or saved and from the SDK level. It then sends a tapped entry
 * back to an ActionCallback by matching the entry's label.
 */
package com.melvatro.wifihelpermaster.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class WIFIMASTERHELPER_WifiDialog {
    /**
     * The Cancel handler is empty, so Cancel only dismisses the dialog; the listener runs only on
     * the positive button.
     */
    public static void confirm(final Activity activity, final CharSequence msg, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle("hint").setMessage(msg).setNegativeButton("Cancel", (dialog, which) -> {
        }).setPositiveButton("Sure", listener).setCancelable(true).create().show();
    }

    public static void showDetail(final Activity activity, final WIFIMASTERHELPER_Wifi wifi) {
        // Splitting the toString text at each ", " puts each field on its own line, so text such
        // as "a, b" shows as "a" above "b".
        new AlertDialog.Builder(activity).setTitle("Wi-Fi information").setMessage(wifi.toString().replaceAll(", ", "\n"))
                .setPositiveButton("close", (dialog, which) -> {
                }).setCancelable(true).create().show();
    }

    public static void showConnection(final Activity activity, final WIFIMASTERHELPER_Wifi wifi) {
        final StringBuilder msg = new StringBuilder();
        wifi.isCurrent();
        msg.append(wifi.wifiInfo.getSSID());
    }

    public static void showActions(final Activity activity, final WIFIMASTERHELPER_Wifi wifi, final ActionCallback callback) {
        final List<String> list = new ArrayList<>();
        list.add("Wi-Fi information");
        if (!wifi.isCurrent()) {
            list.add("connect to the network");
        }
        // From Android 10 on, only the current network's suggestion can be removed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (wifi.isCurrent()) {
                list.add("unsave network");
            }
        } else {
            if (wifi.isSaved()) {
                list.add("unsave network");
            }
        }
        // setItems reports the tapped row's index in the same order as the list, so
        // list.get(which) recovers its label.
        new AlertDialog.Builder(activity).setTitle(wifi.SSID).setItems(list.toArray(new String[list.size()]), (dialog, which) -> {
            // With no callback, tapping an entry only closes the menu.
            if (callback == null) {
                return;
            }
            // Each case must match a label added above exactly; if one is renamed without the
            // other, tapping that entry does nothing.
            switch (list.get(which)) {
                case "Wi-Fi information":
                    callback.info(wifi);
                    break;
                case "connect to the network":
                    callback.connect(wifi);
                    break;
                case "unsave network":
                    callback.remove(wifi);
                    break;
            }
        }).setCancelable(true).create().show();
    }

    /**
     * Implemented by the caller; showActions calls only info, connect and remove.
     */
    public interface ActionCallback {
        void update(final WIFIMASTERHELPER_Wifi wifi);

        void info(final WIFIMASTERHELPER_Wifi wifi);

        void connect(final WIFIMASTERHELPER_Wifi wifi);

        void remove(final WIFIMASTERHELPER_Wifi wifi);
    }
}
