/*
 * Gives typed access to the Wi-Fi list row layout. The row holds two parallel sets of background,
 * signal icon, name and status views, the second set's IDs ending in 1, plus one divider image.
 * inflate builds the row, optionally adds it to parent itself, and passes the root to bind. bind
 * resolves the nine children in a fixed order and either returns the holder or throws
 * NullPointerException naming the first ID missing, so a holder exists only when every view is
 * present.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperRecyclerItemWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two sets are distinct views of identical types. Code filling the row must pick the plain
   * or the 1 field explicitly, since the compiler cannot tell them apart.
   */
  @NonNull
  public final ConstraintLayout connectBg;

  @NonNull
  public final ConstraintLayout connectBg1;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivLevelSignalWifi;

  @NonNull
  public final ImageView ivLevelSignalWifi1;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiName1;

  @NonNull
  public final TextView tvWifiStatus;

  @NonNull
  public final TextView tvWifiStatus1;

  private WifimasterhelperRecyclerItemWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectBg, @NonNull ConstraintLayout connectBg1,
      @NonNull ImageView imgDivider, @NonNull ImageView ivLevelSignalWifi,
      @NonNull ImageView ivLevelSignalWifi1, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiName1, @NonNull TextView tvWifiStatus,
      @NonNull TextView tvWifiStatus1) {
    this.rootView = rootView;
    this.connectBg = connectBg;
    this.connectBg1 = connectBg1;
    this.imgDivider = imgDivider;
    this.ivLevelSignalWifi = ivLevelSignalWifi;
    this.ivLevelSignalWifi1 = ivLevelSignalWifi1;
    this.tvWifiName = tvWifiName;
    this.tvWifiName1 = tvWifiName1;
    this.tvWifiStatus = tvWifiStatus;
    this.tvWifiStatus1 = tvWifiStatus1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperRecyclerItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperRecyclerItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root itself, which bind casts; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.wifimasterhelper_recycler_item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperRecyclerItemWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the fields, and only the first missing ID in this order is
    // reported. For example, with both connectBg1 and tv_wifi_name gone, the message names
    // connectBg1.
    missingId: {
      id = R.id.connectBg;
      ConstraintLayout connectBg = rootView.findViewById(id);
      if (connectBg == null) {
        break missingId;
      }

      id = R.id.connectBg1;
      ConstraintLayout connectBg1 = rootView.findViewById(id);
      if (connectBg1 == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = rootView.findViewById(id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.iv_level_signal_wifi;
      ImageView ivLevelSignalWifi = rootView.findViewById(id);
      if (ivLevelSignalWifi == null) {
        break missingId;
      }

      id = R.id.iv_level_signal_wifi1;
      ImageView ivLevelSignalWifi1 = rootView.findViewById(id);
      if (ivLevelSignalWifi1 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name1;
      TextView tvWifiName1 = rootView.findViewById(id);
      if (tvWifiName1 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      TextView tvWifiStatus = rootView.findViewById(id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status1;
      TextView tvWifiStatus1 = rootView.findViewById(id);
      if (tvWifiStatus1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping a same-typed pair such
      // as tvWifiName and tvWifiName1 still compiles but binds the wrong view to each field.
      return new WifimasterhelperRecyclerItemWifiBinding((ConstraintLayout) rootView, connectBg,
          connectBg1, imgDivider, ivLevelSignalWifi, ivLevelSignalWifi1, tvWifiName, tvWifiName1,
          tvWifiStatus, tvWifiStatus1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
