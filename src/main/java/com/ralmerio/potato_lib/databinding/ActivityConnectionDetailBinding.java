/*
 * Wraps the activity_connection_detail layout so callers reach its views through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind finds each of the twenty-four required child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup returns null, bind throws
 * at once and names the first missing id, so a returned binding never has a null field. getRoot
 * gives back the inflated root for the caller to attach or display.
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
 * Instances can only come from bind because the constructor is private, so every binding has
 * passed the full set of lookups.
 */
public final class ActivityConnectionDetailBinding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to ConstraintLayout; a root of another class makes
   * bind fail with ClassCastException before any binding exists.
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
  public final ImageView btnBackset;

  @NonNull
  public final ImageView crBox1;

  /**
   * The field and the id both keep the spelling downlaodContainer; renaming only one side breaks
   * the lookup in bind.
   */
  @NonNull
  public final ImageView downlaodContainer;

  @NonNull
  public final TextView downloadSpeed;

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
  public final ImageView icDownload;

  @NonNull
  public final ImageView icUpload;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final ImageView uploadContainer;

  @NonNull
  public final TextView uploadSpeed;

  /**
   * Stores references only and performs no lookups or checks, which is why bind must validate
   * every view first.
   */
  private ActivityConnectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout adlayout, @NonNull ImageView btnBackset, @NonNull ImageView crBox1,
      @NonNull ImageView downlaodContainer, @NonNull TextView downloadSpeed,
      @NonNull ImageView effectNetTest, @NonNull ImageView effectNetworkInformation,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView flag, @NonNull ImageView header,
      @NonNull ImageView icDownload, @NonNull ImageView icUpload, @NonNull TextView reportTime,
      @NonNull TextView tvSelectedCountry, @NonNull ImageView uploadContainer,
      @NonNull TextView uploadSpeed) {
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
    this.downlaodContainer = downlaodContainer;
    this.downloadSpeed = downloadSpeed;
    this.effectNetTest = effectNetTest;
    this.effectNetworkInformation = effectNetworkInformation;
    this.flNativeAds = flNativeAds;
    this.flag = flag;
    this.header = header;
    this.icDownload = icDownload;
    this.icUpload = icUpload;
    this.reportTime = reportTime;
    this.tvSelectedCountry = tvSelectedCountry;
    this.uploadContainer = uploadContainer;
    this.uploadSpeed = uploadSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_ attributes cannot be turned
    // into LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a parent, when given, only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_connection_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true attachToParent with a null parent throws
      // NullPointerException here, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and goes straight to the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ad_advertiser;
      // findViewById searches the root and its descendants and returns null when nothing has this
      // id; a view of a different class is not null but fails the assignment with
      // ClassCastException.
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

      id = R.id.downlaodContainer;
      ImageView downlaodContainer = rootView.findViewById(id);
      if (downlaodContainer == null) {
        break missingId;
      }

      id = R.id.downloadSpeed;
      TextView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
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

      // R.id.header is an id name shared across layouts; here it must resolve to an ImageView,
      // while ActivityServerListBinding expects a RelativeLayout under the same id in its own
      // tree.
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icDownload;
      ImageView icDownload = rootView.findViewById(id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.icUpload;
      ImageView icUpload = rootView.findViewById(id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = rootView.findViewById(id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = rootView.findViewById(id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      ImageView uploadContainer = rootView.findViewById(id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.uploadSpeed;
      TextView uploadSpeed = rootView.findViewById(id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view.
      return new ActivityConnectionDetailBinding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adStars, adView, adlayout,
          btnBackset, crBox1, downlaodContainer, downloadSpeed, effectNetTest,
          effectNetworkInformation, flNativeAds, flag, header, icDownload, icUpload, reportTime,
          tvSelectedCountry, uploadContainer, uploadSpeed);
    }
    // getResourceName turns the numeric id into "package:type/entry" text. For example, if only
    // uploadSpeed were absent, the first twenty-three checks would pass, id would equal
    // R.id.uploadSpeed, and the message would end with ":id/uploadSpeed". When several views are
    // missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
