/*
 * Wraps the show_pwd_item layout in a typed holder for its ConstraintLayout root, one image and
 * two text views. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * each child up by ID and either returns the holder or throws NullPointerException naming the
 * first ID it could not find. Callers then use the final fields instead of repeated findViewById
 * calls.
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

public final class WifimasterhelperLayoutShowPwdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShiIcon;

  @NonNull
  public final TextView tvShiName;

  @NonNull
  public final TextView tvShiPassword;

  private WifimasterhelperLayoutShowPwdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShiIcon, @NonNull TextView tvShiName, @NonNull TextView tvShiPassword) {
    this.rootView = rootView;
    this.ivShiIcon = ivShiIcon;
    this.tvShiName = tvShiName;
    this.tvShiPassword = tvShiPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperLayoutShowPwdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperLayoutShowPwdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
    // which bind needs. A non-null parent still supplies layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.wifimasterhelper_layout_show_pwd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperLayoutShowPwdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed, so the code after
    // the block names exactly that view; a full match returns from inside.
    missingId: {
      id = R.id.iv_shi_icon;
      ImageView ivShiIcon = rootView.findViewById(id);
      if (ivShiIcon == null) {
        break missingId;
      }

      id = R.id.tv_shi_name;
      TextView tvShiName = rootView.findViewById(id);
      if (tvShiName == null) {
        break missingId;
      }

      id = R.id.tv_shi_password;
      TextView tvShiPassword = rootView.findViewById(id);
      if (tvShiPassword == null) {
        break missingId;
      }

      return new WifimasterhelperLayoutShowPwdItemBinding((ConstraintLayout) rootView, ivShiIcon,
          tvShiName, tvShiPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
