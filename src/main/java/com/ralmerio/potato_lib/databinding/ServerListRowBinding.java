/*
 * Binds one server-list row layout: a ConstraintLayout root, two images and a name label. inflate
 * produces the view and calls bind. bind checks arrow, flag_thumb and name by id, and throws,
 * naming the first one that is absent. mainLayHolder is never looked up by id.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;

public final class ServerListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView flagThumb;

  /**
   * Always the same object as rootView and getRoot(), so changes made through either affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout mainLayHolder;

  @NonNull
  public final TextView name;

  private ServerListRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView flagThumb, @NonNull ConstraintLayout mainLayHolder,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.flagThumb = flagThumb;
    this.mainLayHolder = mainLayHolder;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.server_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.flag_thumb;
      ImageView flagThumb = rootView.findViewById(id);
      if (flagThumb == null) {
        break missingId;
      }

      // The root layout itself serves as the main holder
      ConstraintLayout mainLayHolder = (ConstraintLayout) rootView;

      // name is checked after mainLayHolder has been taken from the root; a missing name still
      // aborts the whole bind before any object is built.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for mainLayHolder above, and both casts need
      // the row's root to be a ConstraintLayout.
      return new ServerListRowBinding((ConstraintLayout) rootView, arrow, flagThumb,
          mainLayHolder, name);
    }
    // Only arrow, flag_thumb or name can be reported here, because mainLayHolder has no lookup
    // that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
