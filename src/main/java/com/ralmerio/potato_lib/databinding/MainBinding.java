/*
 * Holds typed references to the twenty-eight views of the main layout: the root, a native-ad
 * block, and the connection, server, timer and navigation views. Each instance comes either from
 * inflate, which inflates the layout and passes the new view to bind, or from bind on an existing
 * view. bind searches the view tree for each id in turn. If any id is missing it throws, and no
 * object is created, so callers can rely on every public field being non-null. The fields are
 * final and are filled once, so the binding always refers to the same views it was built with.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Only inflate and bind can create an instance, because the constructor is private. Both routes go
 * through the same null checks.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout adlayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView connectionState;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView flag;

  /**
   * Declared as RelativeLayout, so the view under hm_sc_topbar must be a RelativeLayout or a
   * subclass. If it is not, the assignment from findViewById fails at runtime with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout hmScTopbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgSelectCountry;

  @NonNull
  public final ImageView imgSwipeToConnect;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView selectedServer;

  @NonNull
  public final ImageView serverSelectBar;

  @NonNull
  public final ImageView speedTest;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ImageView viewBox;

  /**
   * Twenty-eight parameters, many of them ImageView or TextView. The call in bind supplies them
   * positionally, so reordering either list without the other would compile but bind views to the
   * wrong fields.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout adlayout, @NonNull ImageView back, @NonNull TextView connectionState,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView flag,
      @NonNull RelativeLayout hmScTopbar, @NonNull ImageView imageView,
      @NonNull ImageView imgConnect, @NonNull ImageView imgDivider,
      @NonNull ImageView imgSelectCountry, @NonNull ImageView imgSwipeToConnect,
      @NonNull LinearLayout l1, @NonNull ImageView location, @NonNull ImageView premium,
      @NonNull TextView selectedServer, @NonNull ImageView serverSelectBar,
      @NonNull ImageView speedTest, @NonNull TextView textTimer, @NonNull ImageView viewBox) {
    // Plain field assignments with no checks; non-null values are guaranteed by bind, the only
    // caller.
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.adlayout = adlayout;
    this.back = back;
    this.connectionState = connectionState;
    this.flNativeAds = flNativeAds;
    this.flag = flag;
    this.hmScTopbar = hmScTopbar;
    this.imageView = imageView;
    this.imgConnect = imgConnect;
    this.imgDivider = imgDivider;
    this.imgSelectCountry = imgSelectCountry;
    this.imgSwipeToConnect = imgSwipeToConnect;
    this.l1 = l1;
    this.location = location;
    this.premium = premium;
    this.selectedServer = selectedServer;
    this.serverSelectBar = serverSelectBar;
    this.speedTest = speedTest;
    this.textTimer = textTimer;
    this.viewBox = viewBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root element's layout_ attributes are therefore not resolved,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, is used only to build layout params. Attaching is always deferred to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must contain all twenty-seven child ids in its subtree and must itself be a
   * ConstraintLayout. If an id appears more than once, findViewById returns whichever match it
   * reaches first.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that the code after the block can report which
    // view was absent.
    int id;
    // Example: if back is missing, the nine lookups before it succeed, id is then set to
    // R.id.back, findViewById returns null, and the break skips connection_state and every later
    // lookup; id still equals R.id.back when the exception is built.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adlayout;
      LinearLayout adlayout = rootView.findViewById(id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.connection_state;
      TextView connectionState = rootView.findViewById(id);
      if (connectionState == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hm_sc_topbar;
      RelativeLayout hmScTopbar = rootView.findViewById(id);
      if (hmScTopbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_connect;
      ImageView imgConnect = rootView.findViewById(id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.img_divider;
      ImageView imgDivider = rootView.findViewById(id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.img_select_country;
      ImageView imgSelectCountry = rootView.findViewById(id);
      if (imgSelectCountry == null) {
        break missingId;
      }

      id = R.id.img_swipe_to_connect;
      ImageView imgSwipeToConnect = rootView.findViewById(id);
      if (imgSwipeToConnect == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.selected_server;
      TextView selectedServer = rootView.findViewById(id);
      if (selectedServer == null) {
        break missingId;
      }

      id = R.id.server_select_bar;
      ImageView serverSelectBar = rootView.findViewById(id);
      if (serverSelectBar == null) {
        break missingId;
      }

      id = R.id.speed_test;
      ImageView speedTest = rootView.findViewById(id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.view_box;
      ImageView viewBox = rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument here is non-null.
      return new MainBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution, adBody,
          adCallToAction, adHeadline, adIcon, adStars, adView, adlayout, back, connectionState,
          flNativeAds, flag, hmScTopbar, imageView, imgConnect, imgDivider, imgSelectCountry,
          imgSwipeToConnect, l1, location, premium, selectedServer, serverSelectBar, speedTest,
          textTimer, viewBox);
    }
    // Resolves the stored id to its resource name for the exception message, so a layout edit that
    // drops or renames an id shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
