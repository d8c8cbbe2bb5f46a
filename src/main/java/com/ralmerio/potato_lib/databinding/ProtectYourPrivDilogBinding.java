/*
 * Binds the privacy-prompt layout: a ConstraintLayout root plus six child views found by id.
 * inflate inflates the layout and passes the new view to bind. bind checks each id in order and
 * throws, naming the first id it cannot find.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;

public final class ProtectYourPrivDilogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id under the root, so it is a separate object from rootView. It must be a
   * ConstraintLayout as well.
   */
  @NonNull
  public final ConstraintLayout protectHolder;

  @NonNull
  public final ImageView protectNow;

  @NonNull
  public final ImageView skipNow;

  @NonNull
  public final ImageView subtext;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final ImageView vpnIcon;

  private ProtectYourPrivDilogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout protectHolder, @NonNull ImageView protectNow,
      @NonNull ImageView skipNow, @NonNull ImageView subtext, @NonNull ImageView tvImg,
      @NonNull ImageView vpnIcon) {
    this.rootView = rootView;
    this.protectHolder = protectHolder;
    this.protectNow = protectNow;
    this.skipNow = skipNow;
    this.subtext = subtext;
    this.tvImg = tvImg;
    this.vpnIcon = vpnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectYourPrivDilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectYourPrivDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.protect_your_priv_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the six ids that is absent. The root passed in
   * must be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static ProtectYourPrivDilogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.protect_holder;
      ConstraintLayout protectHolder = rootView.findViewById(id);
      if (protectHolder == null) {
        break missingId;
      }

      id = R.id.protect_now;
      ImageView protectNow = rootView.findViewById(id);
      if (protectNow == null) {
        break missingId;
      }

      id = R.id.skip_now;
      ImageView skipNow = rootView.findViewById(id);
      if (skipNow == null) {
        break missingId;
      }

      id = R.id.subtext;
      ImageView subtext = rootView.findViewById(id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tvImg;
      ImageView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.vpnIcon;
      ImageView vpnIcon = rootView.findViewById(id);
      if (vpnIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ProtectYourPrivDilogBinding((ConstraintLayout) rootView, protectHolder,
          protectNow, skipNow, subtext, tvImg, vpnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
