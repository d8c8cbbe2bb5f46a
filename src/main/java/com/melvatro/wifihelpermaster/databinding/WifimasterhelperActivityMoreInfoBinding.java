/*
 * Gives typed, final references to the views of the wifimasterhelper_activity_more_info layout so
 * callers avoid repeated id lookups. Both inflate methods end in bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind resolves each required id beneath the root
 * in a fixed order and wraps the native_layout subtree in a nested SmallNativeAdLayoutBinding. It
 * calls the private constructor only after every lookup has succeeded, so a returned instance
 * never holds a null field. The root view must be a ConstraintLayout, and getRoot returns that
 * same object.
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

/**
 * Instances come only from bind, because the constructor is private; the class and all its fields
 * are final, so the set of views is fixed once built.
 */
public final class WifimasterhelperActivityMoreInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider10;

  @NonNull
  public final ImageView divider11;

  @NonNull
  public final ImageView divider12;

  @NonNull
  public final ImageView divider13;

  @NonNull
  public final ImageView divider14;

  @NonNull
  public final ImageView divider15;

  @NonNull
  public final ImageView ivMiaBack;

  @NonNull
  public final ImageView ivMiaBg;

  /**
   * Typed as TextView even though the name begins with iv; the field type matches the class used
   * for its lookup in bind, not the prefix.
   */
  @NonNull
  public final TextView ivMiaHeader;

  /**
   * Not a raw view but a nested binding built from the native_layout subtree, so that subtree's
   * child views are reached through this object rather than found again here.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  @NonNull
  public final ConstraintLayout tbMiaTopBar;

  /**
   * Every field named tv...Label is an ImageView, while each matching ...Value field is a
   * TextView, so only the value fields accept text.
   */
  @NonNull
  public final ImageView tvBatteryHealthLabel;

  @NonNull
  public final TextView tvBatteryHealthValue;

  @NonNull
  public final ImageView tvBatteryPercentLabel;

  @NonNull
  public final TextView tvBatteryPercentValue;

  @NonNull
  public final ImageView tvBatteryTempLabel;

  @NonNull
  public final TextView tvBatteryTempValue;

  @NonNull
  public final ImageView tvBatteryVoltageLabel;

  @NonNull
  public final TextView tvBatteryVoltageValue;

  @NonNull
  public final ImageView tvIsBatteryPresentLabel;

  @NonNull
  public final TextView tvIsBatteryPresentValue;

  @NonNull
  public final ImageView tvIsChargingLabel;

  @NonNull
  public final TextView tvIsChargingValue;

  @NonNull
  public final ImageView tvTimeRemainingLabel;

  @NonNull
  public final TextView tvTimeRemainingValue;

  /**
   * Only stores its arguments; bind performs every null check before calling it.
   */
  private WifimasterhelperActivityMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider10, @NonNull ImageView divider11, @NonNull ImageView divider12,
      @NonNull ImageView divider13, @NonNull ImageView divider14, @NonNull ImageView divider15,
      @NonNull ImageView ivMiaBack, @NonNull ImageView ivMiaBg, @NonNull TextView ivMiaHeader,
      @NonNull SmallNativeAdLayoutBinding nativeLayout, @NonNull ConstraintLayout tbMiaTopBar,
      @NonNull ImageView tvBatteryHealthLabel, @NonNull TextView tvBatteryHealthValue,
      @NonNull ImageView tvBatteryPercentLabel, @NonNull TextView tvBatteryPercentValue,
      @NonNull ImageView tvBatteryTempLabel, @NonNull TextView tvBatteryTempValue,
      @NonNull ImageView tvBatteryVoltageLabel, @NonNull TextView tvBatteryVoltageValue,
      @NonNull ImageView tvIsBatteryPresentLabel, @NonNull TextView tvIsBatteryPresentValue,
      @NonNull ImageView tvIsChargingLabel, @NonNull TextView tvIsChargingValue,
      @NonNull ImageView tvTimeRemainingLabel, @NonNull TextView tvTimeRemainingValue) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.ivMiaBack = ivMiaBack;
    this.ivMiaBg = ivMiaBg;
    this.ivMiaHeader = ivMiaHeader;
    this.nativeLayout = nativeLayout;
    this.tbMiaTopBar = tbMiaTopBar;
    this.tvBatteryHealthLabel = tvBatteryHealthLabel;
    this.tvBatteryHealthValue = tvBatteryHealthValue;
    this.tvBatteryPercentLabel = tvBatteryPercentLabel;
    this.tvBatteryPercentValue = tvBatteryPercentValue;
    this.tvBatteryTempLabel = tvBatteryTempLabel;
    this.tvBatteryTempValue = tvBatteryTempValue;
    this.tvBatteryVoltageLabel = tvBatteryVoltageLabel;
    this.tvBatteryVoltageValue = tvBatteryVoltageValue;
    this.tvIsBatteryPresentLabel = tvIsBatteryPresentLabel;
    this.tvIsBatteryPresentValue = tvIsBatteryPresentValue;
    this.tvIsChargingLabel = tvIsChargingLabel;
    this.tvIsChargingValue = tvIsChargingValue;
    this.tvTimeRemainingLabel = tvTimeRemainingLabel;
    this.tvTimeRemainingValue = tvTimeRemainingValue;
  }

  /**
   * Returns the same ConstraintLayout instance bind received, so changes made through it show in
   * the live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and is not added
   * anywhere; the caller must attach it.
   */
  @NonNull
  public static WifimasterhelperActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView on it.
   */
  @NonNull
  public static WifimasterhelperActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // layout params here, and attaching is done separately below so the view is added exactly
    // once.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so a layout missing any required id fails here with
    // the same NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if a found
   * view or the root is not of the expected class.
   */
  @NonNull
  public static WifimasterhelperActivityMoreInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, while a
    // full run returns from inside and never reaches that code.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that came
      // back null. Lookups run in the order written; if divider_11 and iv_mia_back are both
      // absent, only divider_11 is reported.
      id = R.id.divider_10;
      ImageView divider10 = rootView.findViewById(id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider_11;
      ImageView divider11 = rootView.findViewById(id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider_12;
      ImageView divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider_13;
      ImageView divider13 = rootView.findViewById(id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider_14;
      ImageView divider14 = rootView.findViewById(id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider_15;
      ImageView divider15 = rootView.findViewById(id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.iv_mia_back;
      ImageView ivMiaBack = rootView.findViewById(id);
      if (ivMiaBack == null) {
        break missingId;
      }

      id = R.id.iv_mia_bg;
      ImageView ivMiaBg = rootView.findViewById(id);
      if (ivMiaBg == null) {
        break missingId;
      }

      id = R.id.iv_mia_header;
      TextView ivMiaHeader = rootView.findViewById(id);
      if (ivMiaHeader == null) {
        break missingId;
      }

      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Runs right after the native_layout check, so a failure inside the nested bind surfaces
      // before the remaining lookups and is not turned into this method's missing-id message.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.tb_mia_top_bar;
      ConstraintLayout tbMiaTopBar = rootView.findViewById(id);
      if (tbMiaTopBar == null) {
        break missingId;
      }

      id = R.id.tv_battery_health_label;
      ImageView tvBatteryHealthLabel = rootView.findViewById(id);
      if (tvBatteryHealthLabel == null) {
        break missingId;
      }

      id = R.id.tv_battery_health_value;
      TextView tvBatteryHealthValue = rootView.findViewById(id);
      if (tvBatteryHealthValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent_label;
      ImageView tvBatteryPercentLabel = rootView.findViewById(id);
      if (tvBatteryPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent_value;
      TextView tvBatteryPercentValue = rootView.findViewById(id);
      if (tvBatteryPercentValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_temp_label;
      ImageView tvBatteryTempLabel = rootView.findViewById(id);
      if (tvBatteryTempLabel == null) {
        break missingId;
      }

      id = R.id.tv_battery_temp_value;
      TextView tvBatteryTempValue = rootView.findViewById(id);
      if (tvBatteryTempValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_label;
      ImageView tvBatteryVoltageLabel = rootView.findViewById(id);
      if (tvBatteryVoltageLabel == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_value;
      TextView tvBatteryVoltageValue = rootView.findViewById(id);
      if (tvBatteryVoltageValue == null) {
        break missingId;
      }

      id = R.id.tv_is_battery_present_label;
      ImageView tvIsBatteryPresentLabel = rootView.findViewById(id);
      if (tvIsBatteryPresentLabel == null) {
        break missingId;
      }

      id = R.id.tv_is_battery_present_value;
      TextView tvIsBatteryPresentValue = rootView.findViewById(id);
      if (tvIsBatteryPresentValue == null) {
        break missingId;
      }

      id = R.id.tv_is_charging_label;
      ImageView tvIsChargingLabel = rootView.findViewById(id);
      if (tvIsChargingLabel == null) {
        break missingId;
      }

      id = R.id.tv_is_charging_value;
      TextView tvIsChargingValue = rootView.findViewById(id);
      if (tvIsChargingValue == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining_label;
      ImageView tvTimeRemainingLabel = rootView.findViewById(id);
      if (tvTimeRemainingLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining_value;
      TextView tvTimeRemainingValue = rootView.findViewById(id);
      if (tvTimeRemainingValue == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a root of another class fails here
      // with ClassCastException, after all lookups have passed.
      return new WifimasterhelperActivityMoreInfoBinding((ConstraintLayout) rootView, divider10,
          divider11, divider12, divider13, divider14, divider15, ivMiaBack, ivMiaBg, ivMiaHeader,
          binding_nativeLayout, tbMiaTopBar, tvBatteryHealthLabel, tvBatteryHealthValue,
          tvBatteryPercentLabel, tvBatteryPercentValue, tvBatteryTempLabel, tvBatteryTempValue,
          tvBatteryVoltageLabel, tvBatteryVoltageValue, tvIsBatteryPresentLabel,
          tvIsBatteryPresentValue, tvIsChargingLabel, tvIsChargingValue, tvTimeRemainingLabel,
          tvTimeRemainingValue);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
