/*
 * Binds the power-saving layout. bind resolves a FrameLayout, an ImageView, a LinearLayout, seven
 * TextViews and one included top bar under the root, then passes them to the private constructor.
 * The top bar is not kept as a raw view: its root is passed to
 * WifimasterhelperLayoutTopBarBinding.bind, and the resulting nested binding is what gets stored.
 * inflate builds the tree from the layout resource and ends in bind, so both entry points apply
 * the same checks. Lookups run in a fixed order, and the first one that returns null ends binding
 * with an exception naming that id.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityPowerSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Holds a nested binding object rather than a View; bind builds it from the included layout's
   * root.
   */
  @NonNull
  public final WifimasterhelperLayoutTopBarBinding tbPsaTopBar;

  @NonNull
  public final TextView tvPsaAdd;

  @NonNull
  public final TextView tvPsaAddedTime;

  @NonNull
  public final TextView tvPsaAddedTimeDetail;

  @NonNull
  public final TextView tvPsaFirst;

  @NonNull
  public final TextView tvPsaFourth;

  @NonNull
  public final TextView tvPsaSecond;

  @NonNull
  public final TextView tvPsaThird;

  /**
   * Private, so a caller cannot bypass the null checks in bind; every argument arrives already
   * verified.
   */
  private WifimasterhelperActivityPowerSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnApply,
      @NonNull LinearLayout linearLayout3, @NonNull WifimasterhelperLayoutTopBarBinding tbPsaTopBar,
      @NonNull TextView tvPsaAdd, @NonNull TextView tvPsaAddedTime,
      @NonNull TextView tvPsaAddedTimeDetail, @NonNull TextView tvPsaFirst,
      @NonNull TextView tvPsaFourth, @NonNull TextView tvPsaSecond, @NonNull TextView tvPsaThird) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnApply = btnApply;
    this.linearLayout3 = linearLayout3;
    this.tbPsaTopBar = tbPsaTopBar;
    this.tvPsaAdd = tvPsaAdd;
    this.tvPsaAddedTime = tvPsaAddedTime;
    this.tvPsaAddedTimeDetail = tvPsaAddedTimeDetail;
    this.tvPsaFirst = tvPsaFirst;
    this.tvPsaFourth = tvPsaFourth;
    this.tvPsaSecond = tvPsaSecond;
    this.tvPsaThird = tvPsaThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. When
    // attachToParent is true, the root is added by hand below, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_power_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break carries the failing id into the error
    // that is built after the block.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = (FrameLayout) rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      ImageView btnApply = (ImageView) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tb_psa_top_bar;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping
      // comes from the nested bind call that follows.
      View tbPsaTopBar = rootView.findViewById(id);
      if (tbPsaTopBar == null) {
        break missingId;
      }
      // Runs before the remaining TextView lookups, so a nested binding can be built and then
      // discarded if a later lookup breaks out.
      WifimasterhelperLayoutTopBarBinding binding_tbPsaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbPsaTopBar);

      id = R.id.tv_psa_add;
      TextView tvPsaAdd = (TextView) rootView.findViewById(id);
      if (tvPsaAdd == null) {
        break missingId;
      }

      id = R.id.tv_psa_added_time;
      TextView tvPsaAddedTime = (TextView) rootView.findViewById(id);
      if (tvPsaAddedTime == null) {
        break missingId;
      }

      id = R.id.tv_psa_added_time_detail;
      TextView tvPsaAddedTimeDetail = (TextView) rootView.findViewById(id);
      if (tvPsaAddedTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_psa_first;
      TextView tvPsaFirst = (TextView) rootView.findViewById(id);
      if (tvPsaFirst == null) {
        break missingId;
      }

      id = R.id.tv_psa_fourth;
      TextView tvPsaFourth = (TextView) rootView.findViewById(id);
      if (tvPsaFourth == null) {
        break missingId;
      }

      id = R.id.tv_psa_second;
      TextView tvPsaSecond = (TextView) rootView.findViewById(id);
      if (tvPsaSecond == null) {
        break missingId;
      }

      id = R.id.tv_psa_third;
      TextView tvPsaThird = (TextView) rootView.findViewById(id);
      if (tvPsaThird == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so all eleven references are non-null here, which
      // backs the field annotations; the root must also be a ConstraintLayout for the cast.
      return new WifimasterhelperActivityPowerSavingBinding((ConstraintLayout) rootView,
          adViewContainer, btnApply, linearLayout3, binding_tbPsaTopBar, tvPsaAdd, tvPsaAddedTime,
          tvPsaAddedTimeDetail, tvPsaFirst, tvPsaFourth, tvPsaSecond, tvPsaThird);
    }
    // Example: if only tv_psa_fourth is missing, the eight lookups before it succeed, id equals
    // R.id.tv_psa_fourth at the break, and the thrown message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
