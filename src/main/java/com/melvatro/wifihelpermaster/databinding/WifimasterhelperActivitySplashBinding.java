/*
 * Gives typed access to the splash layout's root ConstraintLayout and its four ImageViews. Either
 * inflate overload builds R.layout.wifimasterhelper_activity_splash and hands the root to bind,
 * which looks up each required view by id in a fixed order and constructs the immutable holder.
 * bind can also be called directly on a view tree inflated elsewhere. If any of the four views is
 * absent, no binding is made and bind throws a NullPointerException naming the first missing id.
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

public final class WifimasterhelperActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashGif;

  @NonNull
  public final ImageView ivSplashLoading;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ImageView ivSplashText;

  private WifimasterhelperActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplashGif, @NonNull ImageView ivSplashLoading,
      @NonNull ImageView ivSplashLogo, @NonNull ImageView ivSplashText) {
    this.rootView = rootView;
    this.ivSplashGif = ivSplashGif;
    this.ivSplashLoading = ivSplashLoading;
    this.ivSplashLogo = ivSplashLogo;
    this.ivSplashText = ivSplashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build the root's layout
    // params from parent without adding it; the add, when asked for, is a separate step that
    // follows.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block on the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.iv_splash_gif;
      ImageView ivSplashGif = rootView.findViewById(id);
      if (ivSplashGif == null) {
        break missingId;
      }

      id = R.id.iv_splash_loading;
      ImageView ivSplashLoading = rootView.findViewById(id);
      if (ivSplashLoading == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = rootView.findViewById(id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash_text;
      ImageView ivSplashText = rootView.findViewById(id);
      if (ivSplashText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a
      // ConstraintLayout.
      return new WifimasterhelperActivitySplashBinding((ConstraintLayout) rootView, ivSplashGif,
          ivSplashLoading, ivSplashLogo, ivSplashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
