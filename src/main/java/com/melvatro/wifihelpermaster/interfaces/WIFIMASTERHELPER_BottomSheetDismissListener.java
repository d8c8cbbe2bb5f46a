/*
 * Single-method callback used to signal that a bottom sheet was dismissed.
 */
package com.melvatro.wifihelpermaster.interfaces;

public interface WIFIMASTERHELPER_BottomSheetDismissListener {
    public void onDismiss();
}
