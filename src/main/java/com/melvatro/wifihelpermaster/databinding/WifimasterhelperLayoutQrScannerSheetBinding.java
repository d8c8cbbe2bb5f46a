package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * <p>A view binding generated for a layout. This class is used as part of View Binding, which
 * generates a binding class for each layout file. This class provides direct access to views that
 * have an ID in the corresponding layout file. Most of the time, an instance of a binding class can
 * be obtained along with its inflated root view through a static
 * {@link #inflate(LayoutInflater) inflate} method or a method overload. If a binding class is
 * <em>not</em> used in the inflation of its root view, the static method
 * {@link #bind(View) bind} can be used instead to access the per-view bindings.</p>
 */
public final class WifimasterhelperLayoutQrScannerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnQsaConnect;

  @NonNull
  public final ImageView btnQsaCopy;

  @NonNull
  public final ConstraintLayout clQrWifiContainer;

  @NonNull
  public final ImageView ivQsaPasswordLabel;

  @NonNull
  public final TextView tvQsaPasswordValue;

  @NonNull
  public final TextView tvQsaWifiName;

  private WifimasterhelperLayoutQrScannerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnQsaConnect, @NonNull ImageView btnQsaCopy,
      @NonNull ConstraintLayout clQrWifiContainer, @NonNull ImageView ivQsaPasswordLabel,
      @NonNull TextView tvQsaPasswordValue, @NonNull TextView tvQsaWifiName) {
    this.rootView = rootView;
    this.btnQsaConnect = btnQsaConnect;
    this.btnQsaCopy = btnQsaCopy;
    this.clQrWifiContainer = clQrWifiContainer;
    this.ivQsaPasswordLabel = ivQsaPasswordLabel;
    this.tvQsaPasswordValue = tvQsaPasswordValue;
    this.tvQsaWifiName = tvQsaWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperLayoutQrScannerSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperLayoutQrScannerSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the sheet's own root is returned and bound, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.wifimasterhelper_layout_qr_scanner_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Attaching happens
      // before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperLayoutQrScannerSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and on a break id keeps the first missing ID for the message
    // below.
    missingId: {
      id = R.id.btn_qsa_connect;
      ImageView btnQsaConnect = rootView.findViewById(id);
      if (btnQsaConnect == null) {
        break missingId;
      }

      id = R.id.btn_qsa_copy;
      ImageView btnQsaCopy = rootView.findViewById(id);
      if (btnQsaCopy == null) {
        break missingId;
      }

      id = R.id.cl_qr_wifi_container;
      // A nested ConstraintLayout inside the LinearLayout root. Its own children are not bound
      // here.
      ConstraintLayout clQrWifiContainer = rootView.findViewById(id);
      if (clQrWifiContainer == null) {
        break missingId;
      }

      id = R.id.iv_qsa_password_label;
      ImageView ivQsaPasswordLabel = rootView.findViewById(id);
      if (ivQsaPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_qsa_password_value;
      TextView tvQsaPasswordValue = rootView.findViewById(id);
      if (tvQsaPasswordValue == null) {
        break missingId;
      }

      id = R.id.tv_qsa_wifi_name;
      TextView tvQsaWifiName = rootView.findViewById(id);
      if (tvQsaWifiName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the other bindings. Any other root class throws
      // ClassCastException here.
      return new WifimasterhelperLayoutQrScannerSheetBinding((LinearLayout) rootView, btnQsaConnect,
          btnQsaCopy, clQrWifiContainer, ivQsaPasswordLabel, tvQsaPasswordValue, tvQsaWifiName);
    }
    // Only a break reaches here; the first missing view is named by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
