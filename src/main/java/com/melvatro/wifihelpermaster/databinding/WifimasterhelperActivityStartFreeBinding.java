/*
 * Gives typed access to the start-free layout: its root ConstraintLayout, an inner
 * ConstraintLayout (con), a RelativeLayout (rlclose) and ten ImageViews. inflate builds
 * R.layout.wifimasterhelper_activity_start_free and passes the root to bind. bind checks twelve
 * ids one after another and builds the holder only when every one is found. The order of checks
 * decides which id a failure reports: if both startFreeBtn and startVpnText4 are missing, the
 * checks reach startFreeBtn first, so only that name appears in the exception.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityStartFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root and typed as ConstraintLayout; getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView eventCloseImg;

  @NonNull
  public final RelativeLayout rlclose;

  @NonNull
  public final ImageView startFreeBox;

  @NonNull
  public final ImageView startFreeBtn;

  @NonNull
  public final ImageView startFreeTopBar;

  @NonNull
  public final ImageView startFreeTopBg;

  @NonNull
  public final ImageView startFreeVpnImg;

  @NonNull
  public final ImageView startVipPlanText;

  @NonNull
  public final ImageView startVpnText1;

  @NonNull
  public final ImageView startVpnText2;

  @NonNull
  public final ImageView startVpnText4;

  /**
   * Positional arguments that are mostly ImageViews, so swapping two of them still compiles but
   * binds the wrong view to a field; keep this order aligned with the call at the end of bind.
   */
  private WifimasterhelperActivityStartFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con, @NonNull ImageView eventCloseImg,
      @NonNull RelativeLayout rlclose, @NonNull ImageView startFreeBox,
      @NonNull ImageView startFreeBtn, @NonNull ImageView startFreeTopBar,
      @NonNull ImageView startFreeTopBg, @NonNull ImageView startFreeVpnImg,
      @NonNull ImageView startVipPlanText, @NonNull ImageView startVpnText1,
      @NonNull ImageView startVpnText2, @NonNull ImageView startVpnText4) {
    this.rootView = rootView;
    this.con = con;
    this.eventCloseImg = eventCloseImg;
    this.rlclose = rlclose;
    this.startFreeBox = startFreeBox;
    this.startFreeBtn = startFreeBtn;
    this.startFreeTopBar = startFreeTopBar;
    this.startFreeTopBg = startFreeTopBg;
    this.startFreeVpnImg = startFreeVpnImg;
    this.startVipPlanText = startVipPlanText;
    this.startVpnText1 = startVpnText1;
    this.startVpnText2 = startVpnText2;
    this.startVpnText4 = startVpnText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityStartFreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityStartFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params and is never attached by
    // the inflater itself; the explicit addView below does that, so the caller's flag alone
    // decides it.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_start_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityStartFreeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.con;
      // findViewById returns null when no view in the tree has this id; the assignment to a
      // ConstraintLayout also casts, so a view of another type under this id throws
      // ClassCastException instead.
      ConstraintLayout con = rootView.findViewById(id);
      if (con == null) {
        break missingId;
      }

      id = R.id.eventCloseImg;
      ImageView eventCloseImg = rootView.findViewById(id);
      if (eventCloseImg == null) {
        break missingId;
      }

      id = R.id.rlclose;
      // Same lookup, typed as RelativeLayout; a null here ends the block before any of the
      // ImageView checks that follow.
      RelativeLayout rlclose = rootView.findViewById(id);
      if (rlclose == null) {
        break missingId;
      }

      id = R.id.startFreeBox;
      ImageView startFreeBox = rootView.findViewById(id);
      if (startFreeBox == null) {
        break missingId;
      }

      id = R.id.startFreeBtn;
      ImageView startFreeBtn = rootView.findViewById(id);
      if (startFreeBtn == null) {
        break missingId;
      }

      id = R.id.startFreeTopBar;
      ImageView startFreeTopBar = rootView.findViewById(id);
      if (startFreeTopBar == null) {
        break missingId;
      }

      id = R.id.startFreeTopBg;
      ImageView startFreeTopBg = rootView.findViewById(id);
      if (startFreeTopBg == null) {
        break missingId;
      }

      id = R.id.startFreeVpnImg;
      ImageView startFreeVpnImg = rootView.findViewById(id);
      if (startFreeVpnImg == null) {
        break missingId;
      }

      id = R.id.startVipPlanText;
      ImageView startVipPlanText = rootView.findViewById(id);
      if (startVipPlanText == null) {
        break missingId;
      }

      id = R.id.startVpnText1;
      ImageView startVpnText1 = rootView.findViewById(id);
      if (startVpnText1 == null) {
        break missingId;
      }

      id = R.id.startVpnText2;
      ImageView startVpnText2 = rootView.findViewById(id);
      if (startVpnText2 == null) {
        break missingId;
      }

      id = R.id.startVpnText4;
      ImageView startVpnText4 = rootView.findViewById(id);
      if (startVpnText4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new WifimasterhelperActivityStartFreeBinding((ConstraintLayout) rootView, con,
          eventCloseImg, rlclose, startFreeBox, startFreeBtn, startFreeTopBar, startFreeTopBg,
          startFreeVpnImg, startVipPlanText, startVpnText1, startVpnText2, startVpnText4);
    }
    // The name has the form package:type/entry, for example
    // com.melvatro.wifihelpermaster:id/startFreeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
