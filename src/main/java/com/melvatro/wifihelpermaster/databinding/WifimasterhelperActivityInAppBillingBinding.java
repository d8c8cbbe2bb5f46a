/*
 * Wraps one inflated billing-screen layout, which has a ConstraintLayout root, and exposes each
 * required child view as a final, non-null field. Callers get an instance through either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * view they already have. bind looks up every required child by id in a fixed order. It then
 * passes them all to the private constructor, or throws if any lookup returns null. Once built, an
 * instance does not change, and every field refers into the hierarchy under getRoot().
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityInAppBillingBinding implements ViewBinding {
  /**
   * Top-level view of the bound hierarchy; it is kept private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned exactly once, by the constructor, from a lookup that bind has
   * already checked for null, so reading it never needs a null check.
   */
  @NonNull
  public final TextView actionBarTitlePotato;

  /**
   * Guidelines are ConstraintLayout helper views with ids, so they are found and checked like any
   * other child even though they are not drawn.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView img12Month;

  @NonNull
  public final ImageView img12MonthCurrent;

  @NonNull
  public final ImageView img1Month;

  @NonNull
  public final ImageView img1MonthCurrent;

  @NonNull
  public final ImageView img1week;

  @NonNull
  public final ImageView img1weekCurrent;

  @NonNull
  public final ImageView img3Month;

  @NonNull
  public final ImageView img3MonthCurrent;

  @NonNull
  public final ImageView imgBackPotato;

  @NonNull
  public final ImageView imgNoAds;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSecure;

  @NonNull
  public final ImageView imgTopBar;

  @NonNull
  public final ImageView imgUnlimited;

  @NonNull
  public final RelativeLayout rlclose;

  @NonNull
  public final TextView textNoads;

  @NonNull
  public final TextView textSecure;

  @NonNull
  public final TextView textUnlimited;

  @NonNull
  public final TextView txt12Month;

  @NonNull
  public final TextView txt12Price;

  @NonNull
  public final TextView txt12PriceInMonth;

  @NonNull
  public final TextView txt1Month;

  @NonNull
  public final TextView txt1Price;

  @NonNull
  public final TextView txt1PriceInMonth;

  @NonNull
  public final TextView txt1PriceInWeek;

  @NonNull
  public final TextView txt1week;

  @NonNull
  public final TextView txt1weekPrice;

  @NonNull
  public final TextView txt3Month;

  @NonNull
  public final TextView txt3Price;

  @NonNull
  public final TextView txt3PriceInMonth;

  @NonNull
  public final TextView txtLimit;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that all
   * thirty-four child references are non-null and come from one hierarchy.
   */
  private WifimasterhelperActivityInAppBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitlePotato, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull ImageView img12Month,
      @NonNull ImageView img12MonthCurrent, @NonNull ImageView img1Month,
      @NonNull ImageView img1MonthCurrent, @NonNull ImageView img1week,
      @NonNull ImageView img1weekCurrent, @NonNull ImageView img3Month,
      @NonNull ImageView img3MonthCurrent, @NonNull ImageView imgBackPotato,
      @NonNull ImageView imgNoAds, @NonNull ImageView imgPremium, @NonNull ImageView imgSecure,
      @NonNull ImageView imgTopBar, @NonNull ImageView imgUnlimited,
      @NonNull RelativeLayout rlclose, @NonNull TextView textNoads, @NonNull TextView textSecure,
      @NonNull TextView textUnlimited, @NonNull TextView txt12Month, @NonNull TextView txt12Price,
      @NonNull TextView txt12PriceInMonth, @NonNull TextView txt1Month, @NonNull TextView txt1Price,
      @NonNull TextView txt1PriceInMonth, @NonNull TextView txt1PriceInWeek,
      @NonNull TextView txt1week, @NonNull TextView txt1weekPrice, @NonNull TextView txt3Month,
      @NonNull TextView txt3Price, @NonNull TextView txt3PriceInMonth,
      @NonNull TextView txtLimit) {
    this.rootView = rootView;
    this.actionBarTitlePotato = actionBarTitlePotato;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.img12Month = img12Month;
    this.img12MonthCurrent = img12MonthCurrent;
    this.img1Month = img1Month;
    this.img1MonthCurrent = img1MonthCurrent;
    this.img1week = img1week;
    this.img1weekCurrent = img1weekCurrent;
    this.img3Month = img3Month;
    this.img3MonthCurrent = img3MonthCurrent;
    this.imgBackPotato = imgBackPotato;
    this.imgNoAds = imgNoAds;
    this.imgPremium = imgPremium;
    this.imgSecure = imgSecure;
    this.imgTopBar = imgTopBar;
    this.imgUnlimited = imgUnlimited;
    this.rlclose = rlclose;
    this.textNoads = textNoads;
    this.textSecure = textSecure;
    this.textUnlimited = textUnlimited;
    this.txt12Month = txt12Month;
    this.txt12Price = txt12Price;
    this.txt12PriceInMonth = txt12PriceInMonth;
    this.txt1Month = txt1Month;
    this.txt1Price = txt1Price;
    this.txt1PriceInMonth = txt1PriceInMonth;
    this.txt1PriceInWeek = txt1PriceInWeek;
    this.txt1week = txt1week;
    this.txt1weekPrice = txt1weekPrice;
    this.txt3Month = txt3Month;
    this.txt3Price = txt3Price;
    this.txt3PriceInMonth = txt3PriceInMonth;
    this.txtLimit = txtLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityInAppBillingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot resolve the root's layout_* attributes
    // against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static WifimasterhelperActivityInAppBillingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attach=false makes
    // inflate return the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_in_app_billing, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same result as attach=true but keeps the
      // reference to the layout root in hand.
      parent.addView(root);
    }
    // bind sees the freshly inflated root, so a layout that lacks one of the required ids fails
    // here rather than later, when a field is used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, but rootView itself must be a
   * ConstraintLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static WifimasterhelperActivityInAppBillingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if guideline4 is
      // absent, id still holds R.id.guideline4 at the break, the later lookups never run, and the
      // error names only that id.
      id = R.id.actionBarTitlePotato;
      TextView actionBarTitlePotato = rootView.findViewById(id);
      if (actionBarTitlePotato == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img12Month;
      ImageView img12Month = rootView.findViewById(id);
      if (img12Month == null) {
        break missingId;
      }

      id = R.id.img12MonthCurrent;
      ImageView img12MonthCurrent = rootView.findViewById(id);
      if (img12MonthCurrent == null) {
        break missingId;
      }

      id = R.id.img1Month;
      ImageView img1Month = rootView.findViewById(id);
      if (img1Month == null) {
        break missingId;
      }

      id = R.id.img1MonthCurrent;
      ImageView img1MonthCurrent = rootView.findViewById(id);
      if (img1MonthCurrent == null) {
        break missingId;
      }

      id = R.id.img1week;
      ImageView img1week = rootView.findViewById(id);
      if (img1week == null) {
        break missingId;
      }

      id = R.id.img1weekCurrent;
      ImageView img1weekCurrent = rootView.findViewById(id);
      if (img1weekCurrent == null) {
        break missingId;
      }

      id = R.id.img3Month;
      ImageView img3Month = rootView.findViewById(id);
      if (img3Month == null) {
        break missingId;
      }

      id = R.id.img3MonthCurrent;
      ImageView img3MonthCurrent = rootView.findViewById(id);
      if (img3MonthCurrent == null) {
        break missingId;
      }

      id = R.id.imgBackPotato;
      ImageView imgBackPotato = rootView.findViewById(id);
      if (imgBackPotato == null) {
        break missingId;
      }

      id = R.id.imgNoAds;
      ImageView imgNoAds = rootView.findViewById(id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = rootView.findViewById(id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgSecure;
      ImageView imgSecure = rootView.findViewById(id);
      if (imgSecure == null) {
        break missingId;
      }

      id = R.id.imgTopBar;
      ImageView imgTopBar = rootView.findViewById(id);
      if (imgTopBar == null) {
        break missingId;
      }

      id = R.id.imgUnlimited;
      ImageView imgUnlimited = rootView.findViewById(id);
      if (imgUnlimited == null) {
        break missingId;
      }

      id = R.id.rlclose;
      RelativeLayout rlclose = rootView.findViewById(id);
      if (rlclose == null) {
        break missingId;
      }

      id = R.id.textNoads;
      TextView textNoads = rootView.findViewById(id);
      if (textNoads == null) {
        break missingId;
      }

      id = R.id.textSecure;
      TextView textSecure = rootView.findViewById(id);
      if (textSecure == null) {
        break missingId;
      }

      id = R.id.textUnlimited;
      TextView textUnlimited = rootView.findViewById(id);
      if (textUnlimited == null) {
        break missingId;
      }

      id = R.id.txt12Month;
      TextView txt12Month = rootView.findViewById(id);
      if (txt12Month == null) {
        break missingId;
      }

      id = R.id.txt12Price;
      TextView txt12Price = rootView.findViewById(id);
      if (txt12Price == null) {
        break missingId;
      }

      id = R.id.txt12PriceInMonth;
      TextView txt12PriceInMonth = rootView.findViewById(id);
      if (txt12PriceInMonth == null) {
        break missingId;
      }

      id = R.id.txt1Month;
      TextView txt1Month = rootView.findViewById(id);
      if (txt1Month == null) {
        break missingId;
      }

      id = R.id.txt1Price;
      TextView txt1Price = rootView.findViewById(id);
      if (txt1Price == null) {
        break missingId;
      }

      id = R.id.txt1PriceInMonth;
      TextView txt1PriceInMonth = rootView.findViewById(id);
      if (txt1PriceInMonth == null) {
        break missingId;
      }

      id = R.id.txt1PriceInWeek;
      TextView txt1PriceInWeek = rootView.findViewById(id);
      if (txt1PriceInWeek == null) {
        break missingId;
      }

      id = R.id.txt1week;
      TextView txt1week = rootView.findViewById(id);
      if (txt1week == null) {
        break missingId;
      }

      id = R.id.txt1weekPrice;
      TextView txt1weekPrice = rootView.findViewById(id);
      if (txt1weekPrice == null) {
        break missingId;
      }

      id = R.id.txt3Month;
      TextView txt3Month = rootView.findViewById(id);
      if (txt3Month == null) {
        break missingId;
      }

      id = R.id.txt3Price;
      TextView txt3Price = rootView.findViewById(id);
      if (txt3Price == null) {
        break missingId;
      }

      id = R.id.txt3PriceInMonth;
      TextView txt3PriceInMonth = rootView.findViewById(id);
      if (txt3PriceInMonth == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = rootView.findViewById(id);
      if (txtLimit == null) {
        break missingId;
      }

      // This is reached only when all thirty-four lookups succeed; the cast relies on the layout's
      // root being a ConstraintLayout.
      return new WifimasterhelperActivityInAppBillingBinding((ConstraintLayout) rootView,
          actionBarTitlePotato, guideline2, guideline4, img12Month, img12MonthCurrent, img1Month,
          img1MonthCurrent, img1week, img1weekCurrent, img3Month, img3MonthCurrent, imgBackPotato,
          imgNoAds, imgPremium, imgSecure, imgTopBar, imgUnlimited, rlclose, textNoads, textSecure,
          textUnlimited, txt12Month, txt12Price, txt12PriceInMonth, txt1Month, txt1Price,
          txt1PriceInMonth, txt1PriceInWeek, txt1week, txt1weekPrice, txt3Month, txt3Price,
          txt3PriceInMonth, txtLimit);
    }
    // Control gets here only through a break, so id is the first required view that was not found;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
