/*
 * Binds a server row whose root is a MaterialCardView, holding a name label and a
 * ShapeableImageView. inflate creates the view and passes it to bind. bind looks up both ids in
 * order and throws, naming the first one that is absent.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ServerRowBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns that type directly, and bind needs a root of
   * that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView thumb;

  private ServerRowBinding(@NonNull MaterialCardView rootView, @NonNull TextView name,
      @NonNull ShapeableImageView thumb) {
    this.rootView = rootView;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a true attachToParent needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.server_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.thumb;
      ShapeableImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException even though
      // both child lookups succeeded.
      return new ServerRowBinding((MaterialCardView) rootView, name, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
