/*
 * Turns the inflated wifi activity layout into one object that holds a typed reference to each of
 * its identified views, plus a nested binding for the native ad area. Callers go through inflate
 * or bind. The two-argument inflate ends in bind, and bind is the only route to the private
 * constructor. bind looks up every view once, in a fixed order, and stops at the first one that is
 * absent. All fields are final and set only in the constructor, so an instance never changes after
 * it is built and no state is shared between instances.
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
 * <p>A view binding generated for a layout. This class is used as part of View Binding, which
 * generates a binding class for each layout file. This class provides direct access to views that
 * have an ID in the corresponding layout file. Most of the time, an instance of a binding class can
 * be obtained along with its inflated root view through a static
 * {@link #inflate(LayoutInflater) inflate} method or a method overload. If a binding class is
 * <em>not</em> used in the inflation of its root view, the static method
 * {@link #bind(View) bind} can be used instead to access the per-view bindings.</p>
 */
public final class WifimasterhelperActivityWifiBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; bind casts the
   * passed root to ConstraintLayout, so a layout whose top element is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1080;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final ImageView iv4k;

  @NonNull
  public final ImageView iv720;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three line fields are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1080;

  @NonNull
  public final View line4k;

  @NonNull
  public final View line720;

  /**
   * Holds a whole binding object, not a view: bind finds the container with the native_layout id
   * and wraps it with SmallNativeAdLayoutBinding.bind, so the ad views are reached as
   * nativeLayout.<field>.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  @NonNull
  public final ImageView netSpeedBgAll;

  @NonNull
  public final ConstraintLayout netwoekScanLayout;

  @NonNull
  public final ImageView networkScanBack;

  @NonNull
  public final ImageView networkScanGif;

  @NonNull
  public final ImageView networkTopbar;

  @NonNull
  public final ImageView securityText;

  @NonNull
  public final ImageView speedTextBg;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAdressTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvIpTitle;

  @NonNull
  public final TextView tvLinkSpeed;

  @NonNull
  public final TextView tvLinkSpeedTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final ImageView viewBottom;

  @NonNull
  public final ImageView viewSpeed;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private so that an instance can only come from bind, after every reference has been looked up
   * and found non-null; the arguments are in the same order as the fields and as the lookups in
   * bind.
   */
  private WifimasterhelperActivityWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1080, @NonNull ImageView iv360, @NonNull ImageView iv4k,
      @NonNull ImageView iv720, @NonNull ImageView ivBack, @NonNull View line1080,
      @NonNull View line4k, @NonNull View line720, @NonNull SmallNativeAdLayoutBinding nativeLayout,
      @NonNull ImageView netSpeedBgAll, @NonNull ConstraintLayout netwoekScanLayout,
      @NonNull ImageView networkScanBack, @NonNull ImageView networkScanGif,
      @NonNull ImageView networkTopbar, @NonNull ImageView securityText,
      @NonNull ImageView speedTextBg, @NonNull TextView textView2, @NonNull TextView textView7,
      @NonNull TextView tvAdress, @NonNull TextView tvAdressTitle, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvIp, @NonNull TextView tvIpTitle, @NonNull TextView tvLinkSpeed,
      @NonNull TextView tvLinkSpeedTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSpeed, @NonNull TextView txtConnect, @NonNull ImageView viewBottom,
      @NonNull ImageView viewSpeed, @NonNull ImageView viewTop) {
    // Plain field copies; no view is touched or configured here, so the views keep whatever state
    // the inflated layout gave them.
    this.rootView = rootView;
    this.iv1080 = iv1080;
    this.iv360 = iv360;
    this.iv4k = iv4k;
    this.iv720 = iv720;
    this.ivBack = ivBack;
    this.line1080 = line1080;
    this.line4k = line4k;
    this.line720 = line720;
    this.nativeLayout = nativeLayout;
    this.netSpeedBgAll = netSpeedBgAll;
    this.netwoekScanLayout = netwoekScanLayout;
    this.networkScanBack = networkScanBack;
    this.networkScanGif = networkScanGif;
    this.networkTopbar = networkTopbar;
    this.securityText = securityText;
    this.speedTextBg = speedTextBg;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.tvAdress = tvAdress;
    this.tvAdressTitle = tvAdressTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvIp = tvIp;
    this.tvIpTitle = tvIpTitle;
    this.tvLinkSpeed = tvLinkSpeed;
    this.tvLinkSpeedTitle = tvLinkSpeedTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSpeed = tvSpeed;
    this.txtConnect = txtConnect;
    this.viewBottom = viewBottom;
    this.viewSpeed = viewSpeed;
    this.viewTop = viewTop;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers such as
   * setContentView get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, typical for an activity that then
   * passes getRoot() to setContentView.
   */
  @NonNull
  public static WifimasterhelperActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static WifimasterhelperActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even if a parent is given, so the returned root is
    // the layout's own top view and not the parent. The parent is used only to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_wifi, parent, false);
    // Attaching by hand after inflation gives the same visible result as attachToRoot true, while
    // root still refers to the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookup path as a caller binding an already inflated view, so both entry points
    // fail the same way when an id is missing.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all the required ids. findViewById searches rootView and
   * its descendants, so views nested at any depth are found.
   */
  @NonNull
  public static WifimasterhelperActivityWifiBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. After a break it is the id that was not
    // found, which the error message reports.
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks out to the error code
    // below, and reaching the end of the block means every view was found.
    missingId: {
      // findViewById is generic, so a view that has this id but is not an ImageView causes a
      // ClassCastException here rather than a null.
      id = R.id.iv_1080;
      ImageView iv1080 = rootView.findViewById(id);
      if (iv1080 == null) {
        break missingId;
      }

      id = R.id.iv_360;
      ImageView iv360 = rootView.findViewById(id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.iv_4k;
      ImageView iv4k = rootView.findViewById(id);
      if (iv4k == null) {
        break missingId;
      }

      id = R.id.iv_720;
      ImageView iv720 = rootView.findViewById(id);
      if (iv720 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_1080;
      View line1080 = rootView.findViewById(id);
      if (line1080 == null) {
        break missingId;
      }

      id = R.id.line_4k;
      View line4k = rootView.findViewById(id);
      if (line4k == null) {
        break missingId;
      }

      id = R.id.line_720;
      View line720 = rootView.findViewById(id);
      if (line720 == null) {
        break missingId;
      }

      // Only the presence of the container is checked here; the view types inside it are then
      // resolved by SmallNativeAdLayoutBinding.bind.
      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if it throws, the lookups after it never happen.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.net_speed_bg_all;
      ImageView netSpeedBgAll = rootView.findViewById(id);
      if (netSpeedBgAll == null) {
        break missingId;
      }

      id = R.id.netwoek_scan_layout;
      ConstraintLayout netwoekScanLayout = rootView.findViewById(id);
      if (netwoekScanLayout == null) {
        break missingId;
      }

      id = R.id.network_scan_back;
      ImageView networkScanBack = rootView.findViewById(id);
      if (networkScanBack == null) {
        break missingId;
      }

      id = R.id.network_scan_gif;
      ImageView networkScanGif = rootView.findViewById(id);
      if (networkScanGif == null) {
        break missingId;
      }

      id = R.id.network_topbar;
      ImageView networkTopbar = rootView.findViewById(id);
      if (networkTopbar == null) {
        break missingId;
      }

      id = R.id.security_text;
      ImageView securityText = rootView.findViewById(id);
      if (securityText == null) {
        break missingId;
      }

      id = R.id.speed_text_bg;
      ImageView speedTextBg = rootView.findViewById(id);
      if (speedTextBg == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = rootView.findViewById(id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_adress_title;
      TextView tvAdressTitle = rootView.findViewById(id);
      if (tvAdressTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_ip_title;
      TextView tvIpTitle = rootView.findViewById(id);
      if (tvIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_speed;
      TextView tvLinkSpeed = rootView.findViewById(id);
      if (tvLinkSpeed == null) {
        break missingId;
      }

      id = R.id.tv_link_speed_title;
      TextView tvLinkSpeedTitle = rootView.findViewById(id);
      if (tvLinkSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.txtConnect;
      TextView txtConnect = rootView.findViewById(id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ImageView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_speed;
      ImageView viewSpeed = rootView.findViewById(id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument passed to the constructor is
      // non-null.
      return new WifimasterhelperActivityWifiBinding((ConstraintLayout) rootView, iv1080, iv360,
          iv4k, iv720, ivBack, line1080, line4k, line720, binding_nativeLayout, netSpeedBgAll,
          netwoekScanLayout, networkScanBack, networkScanGif, networkTopbar, securityText,
          speedTextBg, textView2, textView7, tvAdress, tvAdressTitle, tvInfoTitle, tvIp, tvIpTitle,
          tvLinkSpeed, tvLinkSpeedTitle, tvName, tvNameTitle, tvSpeed, txtConnect, viewBottom,
          viewSpeed, viewTop);
    }
    // Example: if tv_ip is absent, the block exits with id equal to R.id.tv_ip, and
    // getResourceName turns it into its full name, in the form package:id/tv_ip. Only the first
    // missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately instead of returning a partly filled binding, so no @NonNull field can
    // ever be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
