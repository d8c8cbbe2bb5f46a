/*
 * Gives typed access to the start screen layout: its root ConstraintLayout, three ImageViews and a
 * nested SmallNativeAdLayoutBinding. inflate builds R.layout.wifimasterhelper_activity_start and
 * defers to bind. bind resolves the views by id in the order btn_start, iv_start_logo,
 * iv_start_text, native_layout. It stops at the first missing view by throwing a
 * NullPointerException that names it.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView ivStartLogo;

  @NonNull
  public final ImageView ivStartText;

  /**
   * Holds a binding over the view found under R.id.native_layout rather than that plain View, so
   * the included layout's children are reached through this nested object.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  private WifimasterhelperActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnStart, @NonNull ImageView ivStartLogo, @NonNull ImageView ivStartText,
      @NonNull SmallNativeAdLayoutBinding nativeLayout) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivStartLogo = ivStartLogo;
    this.ivStartText = ivStartText;
    this.nativeLayout = nativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block on the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_start;
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_start_logo;
      ImageView ivStartLogo = rootView.findViewById(id);
      if (ivStartLogo == null) {
        break missingId;
      }

      id = R.id.iv_start_text;
      ImageView ivStartText = rootView.findViewById(id);
      if (ivStartText == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // follows once it is known to be non-null.
      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Runs after the null check, so it never receives null; anything it throws passes straight
      // out of this method, since nothing here catches it.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      return new WifimasterhelperActivityStartBinding((ConstraintLayout) rootView, btnStart,
          ivStartLogo, ivStartText, binding_nativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
