/*
 * Binds the activity_server_list layout. inflate creates the view tree; bind looks up nine
 * required children in declaration order and passes them, with the root, to the private
 * constructor; getRoot returns that ConstraintLayout root. The first missing id stops bind with a
 * NullPointerException that names it, so callers get either a fully populated binding or an
 * exception, never a partial one.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;

public final class ActivityServerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as plain View, so a view of any class with id border satisfies the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView btnBackset;

  @NonNull
  public final ImageView btnFreeCountries;

  @NonNull
  public final ImageView btnPremiumCountries;

  @NonNull
  public final RelativeLayout countiesTypeLyt;

  /**
   * Here header is a RelativeLayout, while other layouts use R.id.header for an ImageView. These
   * do not conflict because each bind searches only its own root.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layADs;

  @NonNull
  public final RecyclerView serverRecycle;

  private ActivityServerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull View border, @NonNull ImageView btnBackset,
      @NonNull ImageView btnFreeCountries, @NonNull ImageView btnPremiumCountries,
      @NonNull RelativeLayout countiesTypeLyt, @NonNull RelativeLayout header,
      @NonNull LinearLayout layADs, @NonNull RecyclerView serverRecycle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.border = border;
    this.btnBackset = btnBackset;
    this.btnFreeCountries = btnFreeCountries;
    this.btnPremiumCountries = btnPremiumCountries;
    this.countiesTypeLyt = countiesTypeLyt;
    this.header = header;
    this.layADs = layADs;
    this.serverRecycle = serverRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break below skips the return and reaches the throw, with id holding the id that failed.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.border;
      // Assigning to View needs no narrowing cast, so this lookup can fail only by returning null;
      // the typed lookups that follow can also fail with ClassCastException.
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btnBackset;
      ImageView btnBackset = rootView.findViewById(id);
      if (btnBackset == null) {
        break missingId;
      }

      id = R.id.btn_free_countries;
      ImageView btnFreeCountries = rootView.findViewById(id);
      if (btnFreeCountries == null) {
        break missingId;
      }

      id = R.id.btn_premium_countries;
      ImageView btnPremiumCountries = rootView.findViewById(id);
      if (btnPremiumCountries == null) {
        break missingId;
      }

      id = R.id.counties_type_lyt;
      RelativeLayout countiesTypeLyt = rootView.findViewById(id);
      if (countiesTypeLyt == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layADs;
      LinearLayout layADs = rootView.findViewById(id);
      if (layADs == null) {
        break missingId;
      }

      id = R.id.serverRecycle;
      RecyclerView serverRecycle = rootView.findViewById(id);
      if (serverRecycle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityServerListBinding((ConstraintLayout) rootView, adViewContainer, border,
          btnBackset, btnFreeCountries, btnPremiumCountries, countiesTypeLyt, header, layADs,
          serverRecycle);
    }
    // For example, if btn_premium_countries were absent, the first four checks would pass, id
    // would be R.id.btn_premium_countries, and the message would end with
    // ":id/btn_premium_countries".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
