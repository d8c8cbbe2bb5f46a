/*
 * Holds typed references to the views of the battery screen layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind directly on an existing view tree. bind resolves each
 * required id in a fixed order and either returns a fully populated instance or throws on the
 * first id it cannot find, so no field is ever left null. The nested top bar is kept as its own
 * binding object rather than as a plain view.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class WifimasterhelperActivityBatteryBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnMoreInfo;

  @NonNull
  public final ImageView btnNormalMode;

  @NonNull
  public final ImageView btnPowerSaving;

  @NonNull
  public final ImageView btnUltraPowerSaving;

  @NonNull
  public final ConstraintLayout clBatteryInfoContainer;

  @NonNull
  public final Guideline guideline2;

  /**
   * Despite the gif in its name, this is a WaveLoadingView from the waveloadingview library, not
   * an ImageView.
   */
  @NonNull
  public final WaveLoadingView ivBatteryGif;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  /**
   * Holds the result of WifimasterhelperLayoutTopBarBinding.bind on the view with id
   * tb_ba_top_bar, not the raw View itself.
   */
  @NonNull
  public final WifimasterhelperLayoutTopBarBinding tbBaTopBar;

  /**
   * Typed as ImageView despite the tv prefix, so it shows a drawable rather than text;
   * tvRemainingTimeLabel is typed the same way.
   */
  @NonNull
  public final ImageView tvBatteryLevelLabel;

  @NonNull
  public final TextView tvBatteryLevelValue;

  @NonNull
  public final TextView tvNmTime;

  @NonNull
  public final TextView tvPsTime;

  @NonNull
  public final ImageView tvRemainingTimeLabel;

  @NonNull
  public final TextView tvRemainingTimeValue;

  @NonNull
  public final TextView tvUpsTime;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked are
   * non-null.
   */
  private WifimasterhelperActivityBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnMoreInfo,
      @NonNull ImageView btnNormalMode, @NonNull ImageView btnPowerSaving,
      @NonNull ImageView btnUltraPowerSaving, @NonNull ConstraintLayout clBatteryInfoContainer,
      @NonNull Guideline guideline2, @NonNull WaveLoadingView ivBatteryGif,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull WifimasterhelperLayoutTopBarBinding tbBaTopBar,
      @NonNull ImageView tvBatteryLevelLabel, @NonNull TextView tvBatteryLevelValue,
      @NonNull TextView tvNmTime, @NonNull TextView tvPsTime,
      @NonNull ImageView tvRemainingTimeLabel, @NonNull TextView tvRemainingTimeValue,
      @NonNull TextView tvUpsTime) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnMoreInfo = btnMoreInfo;
    this.btnNormalMode = btnNormalMode;
    this.btnPowerSaving = btnPowerSaving;
    this.btnUltraPowerSaving = btnUltraPowerSaving;
    this.clBatteryInfoContainer = clBatteryInfoContainer;
    this.guideline2 = guideline2;
    this.ivBatteryGif = ivBatteryGif;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.tbBaTopBar = tbBaTopBar;
    this.tvBatteryLevelLabel = tvBatteryLevelLabel;
    this.tvBatteryLevelValue = tvBatteryLevelValue;
    this.tvNmTime = tvNmTime;
    this.tvPsTime = tvPsTime;
    this.tvRemainingTimeLabel = tvRemainingTimeLabel;
    this.tvRemainingTimeValue = tvRemainingTimeValue;
    this.tvUpsTime = tvUpsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached; the caller must attach getRoot()
   * itself, for example through setContentView.
   */
  @NonNull
  public static WifimasterhelperActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params; inflating
    // with attach set to true would return the parent instead of the layout root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_battery, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityBatteryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in the order below, and the first null result breaks out, skipping the rest.
    // Example: if btn_more_info is absent, ad_view_container has already been found, id equals
    // R.id.btn_more_info at the break, and nothing after it is searched.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      ImageView btnMoreInfo = rootView.findViewById(id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btn_normal_mode;
      ImageView btnNormalMode = rootView.findViewById(id);
      if (btnNormalMode == null) {
        break missingId;
      }

      id = R.id.btn_power_saving;
      ImageView btnPowerSaving = rootView.findViewById(id);
      if (btnPowerSaving == null) {
        break missingId;
      }

      id = R.id.btn_ultra_power_saving;
      ImageView btnUltraPowerSaving = rootView.findViewById(id);
      if (btnUltraPowerSaving == null) {
        break missingId;
      }

      id = R.id.cl_battery_info_container;
      ConstraintLayout clBatteryInfoContainer = rootView.findViewById(id);
      if (clBatteryInfoContainer == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_battery_gif;
      WaveLoadingView ivBatteryGif = rootView.findViewById(id);
      if (ivBatteryGif == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.tb_ba_top_bar;
      // Fetched as a plain View and only then wrapped, so a missing top bar is reported through
      // the same missing-id path as every other view.
      View tbBaTopBar = rootView.findViewById(id);
      if (tbBaTopBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the field stores the wrapping binding, and
      // whatever its bind does happens at this point in the sequence.
      WifimasterhelperLayoutTopBarBinding binding_tbBaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbBaTopBar);

      id = R.id.tv_battery_level_label;
      ImageView tvBatteryLevelLabel = rootView.findViewById(id);
      if (tvBatteryLevelLabel == null) {
        break missingId;
      }

      id = R.id.tv_battery_level_value;
      TextView tvBatteryLevelValue = rootView.findViewById(id);
      if (tvBatteryLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_nm_time;
      TextView tvNmTime = rootView.findViewById(id);
      if (tvNmTime == null) {
        break missingId;
      }

      id = R.id.tv_ps_time;
      TextView tvPsTime = rootView.findViewById(id);
      if (tvPsTime == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time_label;
      ImageView tvRemainingTimeLabel = rootView.findViewById(id);
      if (tvRemainingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time_value;
      TextView tvRemainingTimeValue = rootView.findViewById(id);
      if (tvRemainingTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_ups_time;
      TextView tvUpsTime = rootView.findViewById(id);
      if (tvUpsTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WifimasterhelperActivityBatteryBinding((ConstraintLayout) rootView,
          adViewContainer, btnMoreInfo, btnNormalMode, btnPowerSaving, btnUltraPowerSaving,
          clBatteryInfoContainer, guideline2, ivBatteryGif, ivLine1, ivLine2, binding_tbBaTopBar,
          tvBatteryLevelLabel, tvBatteryLevelValue, tvNmTime, tvPsTime, tvRemainingTimeLabel,
          tvRemainingTimeValue, tvUpsTime);
    }
    // Converts the failed id to its resource name, of the form package:id/entry, so the message
    // names the view rather than a raw integer; only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
