/*
 * Gives typed access to the Wi-Fi details layout: the root ConstraintLayout, six divider
 * ImageViews, a background image, seven label ImageViews paired with seven value TextViews, and
 * two nested bindings (SmallNativeAdLayoutBinding and WifimasterhelperLayoutTopBarBinding).
 * inflate builds R.layout.wifimasterhelper_activity_wi_fi_details and calls bind. bind checks
 * twenty-three ids in a fixed order, wraps the two nested roots as it reaches them, and builds the
 * holder only when all are present. A missing id stops the checks there and throws a
 * NullPointerException naming it, so later ids are never looked up.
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

public final class WifimasterhelperActivityWiFiDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider4;

  @NonNull
  public final ImageView divider5;

  @NonNull
  public final ImageView divider6;

  @NonNull
  public final ImageView divider7;

  @NonNull
  public final ImageView divider8;

  @NonNull
  public final ImageView divider9;

  @NonNull
  public final ImageView ivBg;

  /**
   * Labels are ImageViews, not text; each has a TextView partner below with the matching name, for
   * example ivWdaIpLabel with tvWdaIpValue.
   */
  @NonNull
  public final ImageView ivWdaBssidLabel;

  @NonNull
  public final ImageView ivWdaChNoLabel;

  @NonNull
  public final ImageView ivWdaIpLabel;

  @NonNull
  public final ImageView ivWdaLinkSpeedLabel;

  @NonNull
  public final ImageView ivWdaMacLabel;

  @NonNull
  public final ImageView ivWdaNetSpeedLabel;

  @NonNull
  public final ImageView ivWdaRssidLabel;

  /**
   * Nested binding over the view under R.id.native_layout; that view's children are reached
   * through this object.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  /**
   * Nested binding over the view under R.id.tb_wda_top_bar, built in bind from that view.
   */
  @NonNull
  public final WifimasterhelperLayoutTopBarBinding tbWdaTopBar;

  /**
   * The seven value TextViews are the only fields that hold text; the labels and dividers around
   * them are all ImageViews.
   */
  @NonNull
  public final TextView tvWdaBssidValue;

  @NonNull
  public final TextView tvWdaChNoValue;

  @NonNull
  public final TextView tvWdaIpValue;

  @NonNull
  public final TextView tvWdaLinkSpeedValue;

  @NonNull
  public final TextView tvWdaMacValue;

  @NonNull
  public final TextView tvWdaNetSpeedValue;

  @NonNull
  public final TextView tvWdaRssidValue;

  /**
   * Twenty-four positional arguments, most of type ImageView or TextView, so a swapped pair still
   * compiles. The argument order here, the field assignments and the call at the end of bind must
   * stay aligned.
   */
  private WifimasterhelperActivityWiFiDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider4, @NonNull ImageView divider5, @NonNull ImageView divider6,
      @NonNull ImageView divider7, @NonNull ImageView divider8, @NonNull ImageView divider9,
      @NonNull ImageView ivBg, @NonNull ImageView ivWdaBssidLabel, @NonNull ImageView ivWdaChNoLabel,
      @NonNull ImageView ivWdaIpLabel, @NonNull ImageView ivWdaLinkSpeedLabel,
      @NonNull ImageView ivWdaMacLabel, @NonNull ImageView ivWdaNetSpeedLabel,
      @NonNull ImageView ivWdaRssidLabel, @NonNull SmallNativeAdLayoutBinding nativeLayout,
      @NonNull WifimasterhelperLayoutTopBarBinding tbWdaTopBar, @NonNull TextView tvWdaBssidValue,
      @NonNull TextView tvWdaChNoValue, @NonNull TextView tvWdaIpValue,
      @NonNull TextView tvWdaLinkSpeedValue, @NonNull TextView tvWdaMacValue,
      @NonNull TextView tvWdaNetSpeedValue, @NonNull TextView tvWdaRssidValue) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ivBg = ivBg;
    this.ivWdaBssidLabel = ivWdaBssidLabel;
    this.ivWdaChNoLabel = ivWdaChNoLabel;
    this.ivWdaIpLabel = ivWdaIpLabel;
    this.ivWdaLinkSpeedLabel = ivWdaLinkSpeedLabel;
    this.ivWdaMacLabel = ivWdaMacLabel;
    this.ivWdaNetSpeedLabel = ivWdaNetSpeedLabel;
    this.ivWdaRssidLabel = ivWdaRssidLabel;
    this.nativeLayout = nativeLayout;
    this.tbWdaTopBar = tbWdaTopBar;
    this.tvWdaBssidValue = tvWdaBssidValue;
    this.tvWdaChNoValue = tvWdaChNoValue;
    this.tvWdaIpValue = tvWdaIpValue;
    this.tvWdaLinkSpeedValue = tvWdaLinkSpeedValue;
    this.tvWdaMacValue = tvWdaMacValue;
    this.tvWdaNetSpeedValue = tvWdaNetSpeedValue;
    this.tvWdaRssidValue = tvWdaRssidValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityWiFiDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityWiFiDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null and the attach flag false, the inflater uses parent only to make layout
    // params for the root; the addView below is what actually attaches it.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_wi_fi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityWiFiDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Ids are checked in field order, starting with divider_4. If divider_4 is removed from the
      // layout, every bind on that tree fails naming divider_4, even when later ids are also
      // missing.
      id = R.id.divider_4;
      ImageView divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      ImageView divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      ImageView divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      ImageView divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider_9;
      ImageView divider9 = rootView.findViewById(id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_wda_bssid_label;
      ImageView ivWdaBssidLabel = rootView.findViewById(id);
      if (ivWdaBssidLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_ch_no_label;
      ImageView ivWdaChNoLabel = rootView.findViewById(id);
      if (ivWdaChNoLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_ip_label;
      ImageView ivWdaIpLabel = rootView.findViewById(id);
      if (ivWdaIpLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_link_speed_label;
      ImageView ivWdaLinkSpeedLabel = rootView.findViewById(id);
      if (ivWdaLinkSpeedLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_mac_label;
      ImageView ivWdaMacLabel = rootView.findViewById(id);
      if (ivWdaMacLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_net_speed_label;
      ImageView ivWdaNetSpeedLabel = rootView.findViewById(id);
      if (ivWdaNetSpeedLabel == null) {
        break missingId;
      }

      id = R.id.iv_wda_rssid_label;
      ImageView ivWdaRssidLabel = rootView.findViewById(id);
      if (ivWdaRssidLabel == null) {
        break missingId;
      }

      // The native_layout root is looked up as a plain View and wrapped only after the null check,
      // so the nested bind always receives a non-null view.
      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so a failure inside SmallNativeAdLayoutBinding.bind ends
      // this method before the top bar and the text views are checked.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.tb_wda_top_bar;
      View tbWdaTopBar = rootView.findViewById(id);
      if (tbWdaTopBar == null) {
        break missingId;
      }
      // Built the same way as the binding above; both nested bindings exist only when their root
      // views were found.
      WifimasterhelperLayoutTopBarBinding binding_tbWdaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbWdaTopBar);

      // From here on the lookups are TextViews; findViewById's generic result is cast on
      // assignment, so a view of another type under one of these ids throws ClassCastException
      // instead of returning null.
      id = R.id.tv_wda_bssid_value;
      TextView tvWdaBssidValue = rootView.findViewById(id);
      if (tvWdaBssidValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_ch_no_value;
      TextView tvWdaChNoValue = rootView.findViewById(id);
      if (tvWdaChNoValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_ip_value;
      TextView tvWdaIpValue = rootView.findViewById(id);
      if (tvWdaIpValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_link_speed_value;
      TextView tvWdaLinkSpeedValue = rootView.findViewById(id);
      if (tvWdaLinkSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_mac_value;
      TextView tvWdaMacValue = rootView.findViewById(id);
      if (tvWdaMacValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_net_speed_value;
      TextView tvWdaNetSpeedValue = rootView.findViewById(id);
      if (tvWdaNetSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_wda_rssid_value;
      TextView tvWdaRssidValue = rootView.findViewById(id);
      if (tvWdaRssidValue == null) {
        break missingId;
      }

      // All twenty-three lookups have succeeded once control reaches this line; the root cast
      // requires the passed tree's root to be a ConstraintLayout.
      return new WifimasterhelperActivityWiFiDetailsBinding((ConstraintLayout) rootView, divider4,
          divider5, divider6, divider7, divider8, divider9, ivBg, ivWdaBssidLabel, ivWdaChNoLabel,
          ivWdaIpLabel, ivWdaLinkSpeedLabel, ivWdaMacLabel, ivWdaNetSpeedLabel, ivWdaRssidLabel,
          binding_nativeLayout, binding_tbWdaTopBar, tvWdaBssidValue, tvWdaChNoValue, tvWdaIpValue,
          tvWdaLinkSpeedValue, tvWdaMacValue, tvWdaNetSpeedValue, tvWdaRssidValue);
    }
    // This yields a name such as com.melvatro.wifihelpermaster:id/tv_wda_ip_value, which tells which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
