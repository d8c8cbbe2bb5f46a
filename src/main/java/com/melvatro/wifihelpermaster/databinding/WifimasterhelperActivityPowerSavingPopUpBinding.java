/*
 * Binds the power-saving pop-up layout. bind finds a FrameLayout, an ImageView, a LinearLayout,
 * nine TextViews and an included top bar under the root, wraps the top bar in its own binding, and
 * hands all thirteen references to the private constructor. inflate produces the tree from the
 * layout resource and then calls bind, so an instance exists only after every lookup has
 * succeeded. The first lookup that returns null stops the sequence and throws an exception
 * carrying that view's resource name.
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

public final class WifimasterhelperActivityPowerSavingPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnUpsaApply;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Nested binding for the included top bar, built in bind from its root view; callers reach the
   * bar's children through this object.
   */
  @NonNull
  public final WifimasterhelperLayoutTopBarBinding tbUpsaTopBar;

  @NonNull
  public final TextView tvUpsaAdd;

  @NonNull
  public final TextView tvUpsaAddedTime;

  @NonNull
  public final TextView tvUpsaAddedTimeDetail;

  @NonNull
  public final TextView tvUpsaFifth;

  @NonNull
  public final TextView tvUpsaFirst;

  @NonNull
  public final TextView tvUpsaFourth;

  @NonNull
  public final TextView tvUpsaSecond;

  @NonNull
  public final TextView tvUpsaSixth;

  @NonNull
  public final TextView tvUpsaThird;

  /**
   * Private, so instances come only from bind, after all thirteen lookups are known to be
   * non-null.
   */
  private WifimasterhelperActivityPowerSavingPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnUpsaApply,
      @NonNull LinearLayout linearLayout4, @NonNull WifimasterhelperLayoutTopBarBinding tbUpsaTopBar,
      @NonNull TextView tvUpsaAdd, @NonNull TextView tvUpsaAddedTime,
      @NonNull TextView tvUpsaAddedTimeDetail, @NonNull TextView tvUpsaFifth,
      @NonNull TextView tvUpsaFirst, @NonNull TextView tvUpsaFourth, @NonNull TextView tvUpsaSecond,
      @NonNull TextView tvUpsaSixth, @NonNull TextView tvUpsaThird) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnUpsaApply = btnUpsaApply;
    this.linearLayout4 = linearLayout4;
    this.tbUpsaTopBar = tbUpsaTopBar;
    this.tvUpsaAdd = tvUpsaAdd;
    this.tvUpsaAddedTime = tvUpsaAddedTime;
    this.tvUpsaAddedTimeDetail = tvUpsaAddedTimeDetail;
    this.tvUpsaFifth = tvUpsaFifth;
    this.tvUpsaFirst = tvUpsaFirst;
    this.tvUpsaFourth = tvUpsaFourth;
    this.tvUpsaSecond = tvUpsaSecond;
    this.tvUpsaSixth = tvUpsaSixth;
    this.tvUpsaThird = tvUpsaThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingPopUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which gives no parent layout parameters and
    // does no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingPopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent. The explicit addView below
    // attaches the root only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_power_saving_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingPopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id here, so a break out of the labeled block leaves the failing
    // id ready for the error message.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = (FrameLayout) rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_upsa_apply;
      ImageView btnUpsaApply = (ImageView) rootView.findViewById(id);
      if (btnUpsaApply == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tb_upsa_top_bar;
      // Checked only for presence as a View, because the included layout is typed by the nested
      // bind on the following line.
      View tbUpsaTopBar = rootView.findViewById(id);
      if (tbUpsaTopBar == null) {
        break missingId;
      }
      // Built before the TextView lookups, so it is discarded if any of them later breaks out.
      WifimasterhelperLayoutTopBarBinding binding_tbUpsaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbUpsaTopBar);

      id = R.id.tv_upsa_add;
      TextView tvUpsaAdd = (TextView) rootView.findViewById(id);
      if (tvUpsaAdd == null) {
        break missingId;
      }

      id = R.id.tv_upsa_added_time;
      TextView tvUpsaAddedTime = (TextView) rootView.findViewById(id);
      if (tvUpsaAddedTime == null) {
        break missingId;
      }

      id = R.id.tv_upsa_added_time_detail;
      TextView tvUpsaAddedTimeDetail = (TextView) rootView.findViewById(id);
      if (tvUpsaAddedTimeDetail == null) {
        break missingId;
      }

      // Lookups follow the order written here, with tv_upsa_fifth checked before tv_upsa_first, so
      // when several views are absent the error names whichever comes first in this sequence.
      id = R.id.tv_upsa_fifth;
      TextView tvUpsaFifth = (TextView) rootView.findViewById(id);
      if (tvUpsaFifth == null) {
        break missingId;
      }

      id = R.id.tv_upsa_first;
      TextView tvUpsaFirst = (TextView) rootView.findViewById(id);
      if (tvUpsaFirst == null) {
        break missingId;
      }

      id = R.id.tv_upsa_fourth;
      TextView tvUpsaFourth = (TextView) rootView.findViewById(id);
      if (tvUpsaFourth == null) {
        break missingId;
      }

      id = R.id.tv_upsa_second;
      TextView tvUpsaSecond = (TextView) rootView.findViewById(id);
      if (tvUpsaSecond == null) {
        break missingId;
      }

      id = R.id.tv_upsa_sixth;
      TextView tvUpsaSixth = (TextView) rootView.findViewById(id);
      if (tvUpsaSixth == null) {
        break missingId;
      }

      id = R.id.tv_upsa_third;
      TextView tvUpsaThird = (TextView) rootView.findViewById(id);
      if (tvUpsaThird == null) {
        break missingId;
      }

      // All thirteen references are non-null here, which is what the field annotations rely on;
      // the root must also be a ConstraintLayout for the cast.
      return new WifimasterhelperActivityPowerSavingPopUpBinding((ConstraintLayout) rootView,
          adViewContainer, btnUpsaApply, linearLayout4, binding_tbUpsaTopBar, tvUpsaAdd,
          tvUpsaAddedTime, tvUpsaAddedTimeDetail, tvUpsaFifth, tvUpsaFirst, tvUpsaFourth,
          tvUpsaSecond, tvUpsaSixth, tvUpsaThird);
    }
    // Example: if tv_upsa_first and tv_upsa_fifth are both missing, the break happens at
    // tv_upsa_fifth, so the message ends with that id's full resource name and never mentions
    // tv_upsa_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
