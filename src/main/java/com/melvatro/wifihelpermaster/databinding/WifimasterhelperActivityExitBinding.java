/*
 * Binds the exit screen layout's views to final typed fields: an ImageView named btnExit, eight
 * rate-related images and a LinearLayout with five star ImageViews. inflate creates the layout and
 * passes its root to bind. bind looks up each of the fourteen ids in turn and either builds the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every control here, including btnExit, ivRateNotNow and ivRateRateUs, is an ImageView, so it
   * shows a drawable, and any click behavior comes from listeners set on it.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView ivRateGif;

  @NonNull
  public final ImageView ivRateMainPopup;

  @NonNull
  public final ImageView ivRateNotNow;

  @NonNull
  public final ImageView ivRateRateUs;

  @NonNull
  public final ImageView ivRateStarIcon;

  @NonNull
  public final ImageView ivRateText;

  @NonNull
  public final ImageView ivRateTextPopup;

  /**
   * Found by its own id; star1 to star5 are looked up from the root separately, so this code does
   * not require them to be children of this container.
   */
  @NonNull
  public final LinearLayout linearStar;

  /**
   * The stars are five separate fields rather than an array, so code that handles a star count
   * must pick each one by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Private; reachable only through bind, once all fourteen views have been found.
   */
  private WifimasterhelperActivityExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExit, @NonNull ImageView ivRateGif, @NonNull ImageView ivRateMainPopup,
      @NonNull ImageView ivRateNotNow, @NonNull ImageView ivRateRateUs,
      @NonNull ImageView ivRateStarIcon, @NonNull ImageView ivRateText,
      @NonNull ImageView ivRateTextPopup, @NonNull LinearLayout linearStar,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivRateGif = ivRateGif;
    this.ivRateMainPopup = ivRateMainPopup;
    this.ivRateNotNow = ivRateNotNow;
    this.ivRateRateUs = ivRateRateUs;
    this.ivRateStarIcon = ivRateStarIcon;
    this.ivRateText = ivRateText;
    this.ivRateTextPopup = ivRateTextPopup;
    this.linearStar = linearStar;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root that the caller must attach itself, for example through
   * setContentView.
   */
  @NonNull
  public static WifimasterhelperActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_exit, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityExitBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the id that failed.
    int id;
    // Example: if star3 is absent, the eleven lookups before it succeed, id is R.id.star3 at the
    // break, and star4 and star5 are never searched.
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_rate_gif;
      ImageView ivRateGif = rootView.findViewById(id);
      if (ivRateGif == null) {
        break missingId;
      }

      id = R.id.iv_rate_main_popup;
      ImageView ivRateMainPopup = rootView.findViewById(id);
      if (ivRateMainPopup == null) {
        break missingId;
      }

      id = R.id.iv_rate_not_now;
      ImageView ivRateNotNow = rootView.findViewById(id);
      if (ivRateNotNow == null) {
        break missingId;
      }

      id = R.id.iv_rate_rate_us;
      ImageView ivRateRateUs = rootView.findViewById(id);
      if (ivRateRateUs == null) {
        break missingId;
      }

      id = R.id.iv_rate_star_icon;
      ImageView ivRateStarIcon = rootView.findViewById(id);
      if (ivRateStarIcon == null) {
        break missingId;
      }

      id = R.id.iv_rate_text;
      ImageView ivRateText = rootView.findViewById(id);
      if (ivRateText == null) {
        break missingId;
      }

      id = R.id.iv_rate_text_popup;
      ImageView ivRateTextPopup = rootView.findViewById(id);
      if (ivRateTextPopup == null) {
        break missingId;
      }

      id = R.id.linearStar;
      LinearLayout linearStar = rootView.findViewById(id);
      if (linearStar == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WifimasterhelperActivityExitBinding((ConstraintLayout) rootView, btnExit, ivRateGif,
          ivRateMainPopup, ivRateNotNow, ivRateRateUs, ivRateStarIcon, ivRateText, ivRateTextPopup,
          linearStar, star1, star2, star3, star4, star5);
    }
    // The resource name, of the form package:id/entry, makes the message identify the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
