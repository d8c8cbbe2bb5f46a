/*
 * Holds direct references to the views of the home screen layout so callers can reach them without
 * repeated lookups. An instance comes from one of the inflate overloads, which inflate the layout
 * and hand its root to bind, or from calling bind directly on a view tree that is already
 * inflated. bind finds every required view by resource ID under the given root and builds the
 * object only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first absent ID. After construction every field is final and never reassigned.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Implements ViewBinding, so getRoot returns the top-level RelativeLayout, which is the view to
 * hand to setContentView or to a parent.
 */
public final class WifimasterhelperActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view; it stays private and is exposed only through getRoot, while each child
   * view below is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMfcPwdGen;

  @NonNull
  public final ImageView btnMfcShowPwd;

  @NonNull
  public final ImageView btnMoreBattery;

  @NonNull
  public final ImageView btnMoreQrScanner;

  @NonNull
  public final ImageView btnMoreSignalStrength;

  @NonNull
  public final ImageView btnMoreWifiDetails;

  @NonNull
  public final ImageView buttonWifiList;

  @NonNull
  public final ConstraintLayout clConnectedWifiContainer;

  /**
   * Held like any other view even though a Guideline only positions siblings within its
   * ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivConnectionBg;

  @NonNull
  public final ImageView ivMfcHeader;

  @NonNull
  public final ImageView ivMoreHeader;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final LinearLayout llConnectedWifiContainer;

  @NonNull
  public final ConstraintLayout llMoreFuncContainer;

  @NonNull
  public final ImageView mainpremium;

  /**
   * Holds the binding of the nested layout found under native_layout rather than the raw View, so
   * that layout's children are reached through this object's fields.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  @NonNull
  public final ProgressBar pbWifiProgress;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView showWifiCitynameTxt;

  @NonNull
  public final TextView showWifiTimeTxt;

  @NonNull
  public final TextView showWifiTxt;

  @NonNull
  public final ScrollView svMoreFuncScroller;

  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final ImageView tvSecurity;

  @NonNull
  public final ImageView tvSpeed;

  @NonNull
  public final ImageView tvTest;

  @NonNull
  public final TextView tvWifiDbm;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPercent;

  @NonNull
  public final ImageView vpn;

  /**
   * Private so that instances come only from bind, which checks every argument for null first. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private WifimasterhelperActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMfcPwdGen, @NonNull ImageView btnMfcShowPwd,
      @NonNull ImageView btnMoreBattery, @NonNull ImageView btnMoreQrScanner,
      @NonNull ImageView btnMoreSignalStrength, @NonNull ImageView btnMoreWifiDetails,
      @NonNull ImageView buttonWifiList, @NonNull ConstraintLayout clConnectedWifiContainer,
      @NonNull Guideline guideline1, @NonNull ImageView ivConnectionBg,
      @NonNull ImageView ivMfcHeader, @NonNull ImageView ivMoreHeader,
      @NonNull ImageView ivWifiIcon, @NonNull LinearLayout llConnectedWifiContainer,
      @NonNull ConstraintLayout llMoreFuncContainer, @NonNull ImageView mainpremium,
      @NonNull SmallNativeAdLayoutBinding nativeLayout, @NonNull ProgressBar pbWifiProgress,
      @NonNull ImageView setting, @NonNull TextView showWifiCitynameTxt,
      @NonNull TextView showWifiTimeTxt, @NonNull TextView showWifiTxt,
      @NonNull ScrollView svMoreFuncScroller, @NonNull ImageView tvMore,
      @NonNull ImageView tvSecurity, @NonNull ImageView tvSpeed, @NonNull ImageView tvTest,
      @NonNull TextView tvWifiDbm, @NonNull TextView tvWifiIp, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPercent, @NonNull ImageView vpn) {
    // Each assignment stores the same object that bind found; the views remain part of the
    // original tree.
    this.rootView = rootView;
    this.btnMfcPwdGen = btnMfcPwdGen;
    this.btnMfcShowPwd = btnMfcShowPwd;
    this.btnMoreBattery = btnMoreBattery;
    this.btnMoreQrScanner = btnMoreQrScanner;
    this.btnMoreSignalStrength = btnMoreSignalStrength;
    this.btnMoreWifiDetails = btnMoreWifiDetails;
    this.buttonWifiList = buttonWifiList;
    this.clConnectedWifiContainer = clConnectedWifiContainer;
    this.guideline1 = guideline1;
    this.ivConnectionBg = ivConnectionBg;
    this.ivMfcHeader = ivMfcHeader;
    this.ivMoreHeader = ivMoreHeader;
    this.ivWifiIcon = ivWifiIcon;
    this.llConnectedWifiContainer = llConnectedWifiContainer;
    this.llMoreFuncContainer = llMoreFuncContainer;
    this.mainpremium = mainpremium;
    this.nativeLayout = nativeLayout;
    this.pbWifiProgress = pbWifiProgress;
    this.setting = setting;
    this.showWifiCitynameTxt = showWifiCitynameTxt;
    this.showWifiTimeTxt = showWifiTimeTxt;
    this.showWifiTxt = showWifiTxt;
    this.svMoreFuncScroller = svMoreFuncScroller;
    this.tvMore = tvMore;
    this.tvSecurity = tvSecurity;
    this.tvSpeed = tvSpeed;
    this.tvTest = tvTest;
    this.tvWifiDbm = tvWifiDbm;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiName = tvWifiName;
    this.tvWifiPercent = tvWifiPercent;
    this.vpn = vpn;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root get no parent to resolve
   * them into layout params.
   */
  @NonNull
  public static WifimasterhelperActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root instead of
    // parent, while parent, when given, still supplies matching layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so both overloads yield the
    // same kind of object.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a RelativeLayout and that contains every ID below; a root of
   * another type fails with ClassCastException at the constructor call after all lookups succeed.
   */
  @NonNull
  public static WifimasterhelperActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    // id is declared outside the labeled block so its last assigned value is still in scope after
    // a break. For example, if tv_speed is absent, every lookup before it succeeds, id holds
    // R.id.tv_speed at the break, and the message names that resource.
    missingId: {
      id = R.id.btn_mfc_pwd_gen;
      // findViewById checks rootView itself and all its descendants, so a matching ID anywhere in
      // the tree satisfies the lookup; with duplicate IDs the first match in traversal order is
      // used.
      ImageView btnMfcPwdGen = rootView.findViewById(id);
      if (btnMfcPwdGen == null) {
        break missingId;
      }

      id = R.id.btn_mfc_show_pwd;
      ImageView btnMfcShowPwd = rootView.findViewById(id);
      if (btnMfcShowPwd == null) {
        break missingId;
      }

      id = R.id.btn_more_battery;
      ImageView btnMoreBattery = rootView.findViewById(id);
      if (btnMoreBattery == null) {
        break missingId;
      }

      id = R.id.btn_more_qr_scanner;
      ImageView btnMoreQrScanner = rootView.findViewById(id);
      if (btnMoreQrScanner == null) {
        break missingId;
      }

      id = R.id.btn_more_signal_strength;
      ImageView btnMoreSignalStrength = rootView.findViewById(id);
      if (btnMoreSignalStrength == null) {
        break missingId;
      }

      id = R.id.btn_more_wifi_details;
      ImageView btnMoreWifiDetails = rootView.findViewById(id);
      if (btnMoreWifiDetails == null) {
        break missingId;
      }

      id = R.id.button_wifi_list;
      ImageView buttonWifiList = rootView.findViewById(id);
      if (buttonWifiList == null) {
        break missingId;
      }

      id = R.id.cl_connected_wifi_container;
      ConstraintLayout clConnectedWifiContainer = rootView.findViewById(id);
      if (clConnectedWifiContainer == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_connection_bg;
      ImageView ivConnectionBg = rootView.findViewById(id);
      if (ivConnectionBg == null) {
        break missingId;
      }

      id = R.id.iv_mfc_header;
      ImageView ivMfcHeader = rootView.findViewById(id);
      if (ivMfcHeader == null) {
        break missingId;
      }

      id = R.id.iv_more_header;
      ImageView ivMoreHeader = rootView.findViewById(id);
      if (ivMoreHeader == null) {
        break missingId;
      }

      id = R.id.iv_wifi_icon;
      ImageView ivWifiIcon = rootView.findViewById(id);
      if (ivWifiIcon == null) {
        break missingId;
      }

      id = R.id.ll_connected_wifi_container;
      LinearLayout llConnectedWifiContainer = rootView.findViewById(id);
      if (llConnectedWifiContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_func_container;
      ConstraintLayout llMoreFuncContainer = rootView.findViewById(id);
      if (llMoreFuncContainer == null) {
        break missingId;
      }

      id = R.id.mainpremium;
      ImageView mainpremium = rootView.findViewById(id);
      if (mainpremium == null) {
        break missingId;
      }

      id = R.id.native_layout;
      // Looked up as a plain View because its children are bound by the nested binding's own bind
      // below.
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Runs only after native_layout was found, so the nested bind never receives null.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.pb_wifi_progress;
      ProgressBar pbWifiProgress = rootView.findViewById(id);
      if (pbWifiProgress == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.show_wifi_cityname_txt;
      TextView showWifiCitynameTxt = rootView.findViewById(id);
      if (showWifiCitynameTxt == null) {
        break missingId;
      }

      id = R.id.show_wifi_time_txt;
      TextView showWifiTimeTxt = rootView.findViewById(id);
      if (showWifiTimeTxt == null) {
        break missingId;
      }

      id = R.id.show_wifi_txt;
      TextView showWifiTxt = rootView.findViewById(id);
      if (showWifiTxt == null) {
        break missingId;
      }

      id = R.id.sv_more_func_scroller;
      ScrollView svMoreFuncScroller = rootView.findViewById(id);
      if (svMoreFuncScroller == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_security;
      ImageView tvSecurity = rootView.findViewById(id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      ImageView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_test;
      ImageView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_wifi_dbm;
      TextView tvWifiDbm = rootView.findViewById(id);
      if (tvWifiDbm == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ip;
      TextView tvWifiIp = rootView.findViewById(id);
      if (tvWifiIp == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_percent;
      TextView tvWifiPercent = rootView.findViewById(id);
      if (tvWifiPercent == null) {
        break missingId;
      }

      id = R.id.vpn;
      ImageView vpn = rootView.findViewById(id);
      if (vpn == null) {
        break missingId;
      }

      // Reached only when no check above broke out, so every argument passed here is non-null.
      return new WifimasterhelperActivityHomeBinding((RelativeLayout) rootView, btnMfcPwdGen,
          btnMfcShowPwd, btnMoreBattery, btnMoreQrScanner, btnMoreSignalStrength,
          btnMoreWifiDetails, buttonWifiList, clConnectedWifiContainer, guideline1, ivConnectionBg,
          ivMfcHeader, ivMoreHeader, ivWifiIcon, llConnectedWifiContainer, llMoreFuncContainer,
          mainpremium, binding_nativeLayout, pbWifiProgress, setting, showWifiCitynameTxt,
          showWifiTimeTxt, showWifiTxt, svMoreFuncScroller, tvMore, tvSecurity, tvSpeed, tvTest,
          tvWifiDbm, tvWifiIp, tvWifiName, tvWifiPercent, vpn);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
