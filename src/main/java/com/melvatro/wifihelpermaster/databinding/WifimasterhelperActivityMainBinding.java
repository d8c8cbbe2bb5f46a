/*
 * Binds the main-screen layout, which has a RelativeLayout root, holding seven required child
 * views as final, non-null fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id, stops at the first one that is missing, and throws, naming
 * it. Otherwise it builds the instance through the private constructor, and getRoot returns the
 * root for display.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Total;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnScanWifi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textnot;

  @NonNull
  public final ImageView viewTop;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private WifimasterhelperActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Total, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView btnScanWifi, @NonNull ImageView ivBack, @NonNull ListView listview,
      @NonNull TextView textnot, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.Total = Total;
    this.adViewContainer = adViewContainer;
    this.btnScanWifi = btnScanWifi;
    this.ivBack = ivBack;
    this.listview = listview;
    this.textnot = textnot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the layout root, while parent still supplies layout
    // params; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the return casts it to one; any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static WifimasterhelperActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.Total;
      TextView Total = rootView.findViewById(id);
      if (Total == null) {
        break missingId;
      }

      // Field names are camelCase forms of the underscored ids, for example ad_view_container
      // becomes adViewContainer.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_scan_wifi;
      ImageView btnScanWifi = rootView.findViewById(id);
      if (btnScanWifi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.textnot;
      TextView textnot = rootView.findViewById(id);
      if (textnot == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null.
      return new WifimasterhelperActivityMainBinding((RelativeLayout) rootView, Total,
          adViewContainer, btnScanWifi, ivBack, listview, textnot, viewTop);
    }
    // Only the first missing id is reported; for example, if both iv_back and listview are absent,
    // the message names iv_back alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
