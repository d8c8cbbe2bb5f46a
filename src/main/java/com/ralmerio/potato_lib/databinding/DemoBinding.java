/*
 * Binds the demo layout: inflate builds the tree, and bind looks up four required ImageViews in a
 * fixed order and stores them with the ConstraintLayout root. A missing view makes bind throw with
 * that view's resource name, so a returned binding always holds all four views.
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

/**
 * Built only through bind, because the constructor is private.
 */
public final class DemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackset;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imgDisconnected;

  /**
   * Looked up and typed as an ImageView, so it offers only ImageView methods to callers.
   */
  @NonNull
  public final ImageView imgDisconnectedText;

  private DemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBackset,
      @NonNull ImageView header, @NonNull ImageView imgDisconnected,
      @NonNull ImageView imgDisconnectedText) {
    this.rootView = rootView;
    this.btnBackset = btnBackset;
    this.header = header;
    this.imgDisconnected = imgDisconnected;
    this.imgDisconnectedText = imgDisconnectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a true attachToParent with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break from any check skips the return, and id still identifies the lookup that failed.
    missingId: {
      id = R.id.btnBackset;
      ImageView btnBackset = rootView.findViewById(id);
      if (btnBackset == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgDisconnected;
      ImageView imgDisconnected = rootView.findViewById(id);
      if (imgDisconnected == null) {
        break missingId;
      }

      id = R.id.imgDisconnectedText;
      ImageView imgDisconnectedText = rootView.findViewById(id);
      if (imgDisconnectedText == null) {
        break missingId;
      }

      // Reached only when btnBackset, header, imgDisconnected and imgDisconnectedText were all
      // found; the root is cast to ConstraintLayout.
      return new DemoBinding((ConstraintLayout) rootView, btnBackset, header, imgDisconnected,
          imgDisconnectedText);
    }
    // For example, if only imgDisconnected were missing, the first two checks would pass and the
    // message would end with ":id/imgDisconnected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
