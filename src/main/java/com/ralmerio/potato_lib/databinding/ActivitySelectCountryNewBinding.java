/*
 * Binds the activity_select_country_new layout, whose only required child is the RecyclerView with
 * id server_list_recycle. inflate builds the tree and calls bind; bind checks that one view and
 * throws with its id name if it is absent. Otherwise bind returns a binding whose root is the view
 * cast to ConstraintLayout.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;

public final class ActivitySelectCountryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView serverListRecycle;

  private ActivitySelectCountryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView serverListRecycle) {
    this.rootView = rootView;
    this.serverListRecycle = serverListRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent requires a non-null parent, because the view
    // is added by hand below.
    View root = inflater.inflate(R.layout.activity_select_country_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.server_list_recycle;
      RecyclerView serverListRecycle = rootView.findViewById(id);
      if (serverListRecycle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySelectCountryNewBinding((ConstraintLayout) rootView, serverListRecycle);
    }
    // Only one id is checked, so any failure here names server_list_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
