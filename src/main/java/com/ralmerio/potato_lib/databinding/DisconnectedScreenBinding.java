/*
 * Wraps one inflated disconnected-screen layout and holds typed references to nineteen of its
 * views: the root, a block of native-ad views, and the screen's own images and text. Callers
 * either call inflate, which inflates the layout and then hands the result to bind, or call bind
 * directly on a view they already have. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent, so a binding object exists only when every listed view was
 * found. After construction nothing is looked up again, and every field points at the same view
 * for the life of the object.
 */
package com.ralmerio.potato_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmerio.potato_lib.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Immutable holder: all fields are final and are assigned once by the private constructor. The
 * only way to get an instance is through inflate or bind, so every instance has passed the full id
 * check.
 */
public final class DisconnectedScreenBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout. It is exposed only through getRoot,
   * which narrows the ViewBinding return type to ConstraintLayout.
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

  /**
   * Found by id anywhere under the root like every other field, so bind succeeds even when the ad
   * text, icon, stars and button are not children of this view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout adlayout;

  @NonNull
  public final ImageView btnBackset;

  @NonNull
  public final ImageView crBox1;

  @NonNull
  public final ImageView effectNetTest;

  @NonNull
  public final ImageView effectNetworkInformation;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextView txtDissconnect;

  /**
   * Private so that no instance can skip the null checks in bind. The parameter order must match
   * the argument list in the bind call, because many parameters share a type and a swap would
   * still compile.
   */
  private DisconnectedScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout adlayout, @NonNull ImageView btnBackset, @NonNull ImageView crBox1,
      @NonNull ImageView effectNetTest, @NonNull ImageView effectNetworkInformation,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView flag, @NonNull ImageView header,
      @NonNull TextView tvSelectedCountry, @NonNull TextView txtDissconnect) {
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
    this.btnBackset = btnBackset;
    this.crBox1 = crBox1;
    this.effectNetTest = effectNetTest;
    this.effectNetworkInformation = effectNetworkInformation;
    this.flNativeAds = flNativeAds;
    this.flag = flag;
    this.header = header;
    this.tvSelectedCountry = tvSelectedCountry;
    this.txtDissconnect = txtDissconnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root element gets no parent to resolve its layout_
   * attributes against, and the view is not attached anywhere.
   */
  @NonNull
  public static DisconnectedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params to the inflated root,
    // and adding is done by hand below so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.disconnected_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether it came from inflate or
   * elsewhere, but the view passed in must itself be a ConstraintLayout or the final cast fails
   * with ClassCastException.
   */
  @NonNull
  public static DisconnectedScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that was
    // just looked up and not found.
    int id;
    // Each step sets id before calling findViewById, and the first null breaks out of this block,
    // so the lookups after it are skipped and no partial binding is built.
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

      id = R.id.btnBackset;
      ImageView btnBackset = rootView.findViewById(id);
      if (btnBackset == null) {
        break missingId;
      }

      id = R.id.cr_box1;
      ImageView crBox1 = rootView.findViewById(id);
      if (crBox1 == null) {
        break missingId;
      }

      id = R.id.effect_net_test;
      ImageView effectNetTest = rootView.findViewById(id);
      if (effectNetTest == null) {
        break missingId;
      }

      id = R.id.effect_network_information;
      ImageView effectNetworkInformation = rootView.findViewById(id);
      if (effectNetworkInformation == null) {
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

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = rootView.findViewById(id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.txtDissconnect;
      TextView txtDissconnect = rootView.findViewById(id);
      if (txtDissconnect == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups returned non-null.
      return new DisconnectedScreenBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adStars, adView, adlayout, btnBackset, crBox1,
          effectNetTest, effectNetworkInformation, flNativeAds, flag, header, tvSelectedCountry,
          txtDissconnect);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // first missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
