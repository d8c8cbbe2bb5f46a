/*
 * Holds typed, final references to every view that bind requires from the
 * wifimasterhelper_activity_network_test layout, whose root is a RelativeLayout. Callers either
 * inflate through one of the two inflate overloads, both of which hand the new root to bind, or
 * call bind on a root they inflated themselves. bind checks each required id in a fixed sequence
 * and binds the native_layout subtree through SmallNativeAdLayoutBinding. It constructs the
 * instance only after all lookups succeed, so no field of a returned object is null. Apart from
 * the optional addView in inflate, nothing here changes the views; they are only located and
 * stored.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Built only through bind, since the constructor is private; being final with final fields, an
 * instance always points at the views it was bound to.
 */
public final class WifimasterhelperActivityNetworkTestBinding implements ViewBinding {
  /**
   * Private, handed out through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTop;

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

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * line1080, line4k and line720 are typed as plain View, so only View-level members such as
   * visibility or background are reachable without a cast.
   */
  @NonNull
  public final View line1080;

  @NonNull
  public final View line4k;

  @NonNull
  public final View line720;

  /**
   * Nested binding over the native_layout subtree rather than the bare view, giving direct access
   * to that subtree's own fields.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  @NonNull
  public final ImageView netText;

  @NonNull
  public final ConstraintLayout netwoekScanLayout;

  @NonNull
  public final ImageView networkScanBack;

  @NonNull
  public final ImageView networkScanGif;

  @NonNull
  public final TextView scanning;

  /**
   * Typed as the androidx SwipeRefreshLayout, so refresh listeners and the refreshing state can be
   * set on this field directly.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv360;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvRouter;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final ImageView videPBg;

  @NonNull
  public final ImageView viewGameBg;

  @NonNull
  public final ImageView viewTop;

  @NonNull
  public final ImageView viewVideoBg;

  /**
   * Assigns fields only; it performs no checks because bind validates every argument before the
   * call.
   */
  private WifimasterhelperActivityNetworkTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTop, @NonNull ImageView iv1080, @NonNull ImageView iv360,
      @NonNull ImageView iv4k, @NonNull ImageView iv720, @NonNull ImageView ivBack,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivVideoIcon, @NonNull View line1080,
      @NonNull View line4k, @NonNull View line720, @NonNull SmallNativeAdLayoutBinding nativeLayout,
      @NonNull ImageView netText, @NonNull ConstraintLayout netwoekScanLayout,
      @NonNull ImageView networkScanBack, @NonNull ImageView networkScanGif,
      @NonNull TextView scanning, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView tv360, @NonNull TextView tvGameContent, @NonNull TextView tvGameTitle,
      @NonNull TextView tvRouter, @NonNull TextView tvSpeed, @NonNull TextView tvVideoContent,
      @NonNull TextView tvVideoTitle, @NonNull TextView txtConnect, @NonNull ImageView videPBg,
      @NonNull ImageView viewGameBg, @NonNull ImageView viewTop, @NonNull ImageView viewVideoBg) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.iv1080 = iv1080;
    this.iv360 = iv360;
    this.iv4k = iv4k;
    this.iv720 = iv720;
    this.ivBack = ivBack;
    this.ivGameIcon = ivGameIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.line1080 = line1080;
    this.line4k = line4k;
    this.line720 = line720;
    this.nativeLayout = nativeLayout;
    this.netText = netText;
    this.netwoekScanLayout = netwoekScanLayout;
    this.networkScanBack = networkScanBack;
    this.networkScanGif = networkScanGif;
    this.scanning = scanning;
    this.swiperefresh = swiperefresh;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.tv360 = tv360;
    this.tvGameContent = tvGameContent;
    this.tvGameTitle = tvGameTitle;
    this.tvRouter = tvRouter;
    this.tvSpeed = tvSpeed;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoTitle = tvVideoTitle;
    this.txtConnect = txtConnect;
    this.videPBg = videPBg;
    this.viewGameBg = viewGameBg;
    this.viewTop = viewTop;
    this.viewVideoBg = viewVideoBg;
  }

  /**
   * Returns the RelativeLayout passed to bind, the same instance that inflate may have added to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root layout params are not applied and the view is left
   * unattached for the caller to place.
   */
  @NonNull
  public static WifimasterhelperActivityNetworkTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it; with false,
   * parent may be null.
   */
  @NonNull
  public static WifimasterhelperActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, when present, is used only to build matching
    // layout params, and the explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_network_test, parent, false);
    // Attaching after inflation keeps one path for both flag values and avoids adding the same
    // view twice.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout lacking any required id throws here
    // rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id. A view found under an id but of
   * another class, or a root that is not a RelativeLayout, fails with ClassCastException instead.
   */
  @NonNull
  public static WifimasterhelperActivityNetworkTestBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a successful
    // pass returns from inside it.
    missingId: {
      // Each step records its id before the lookup, so the value left in id after a break names
      // the lookup that failed. The order is fixed as written: with both iv_720 and tv_speed
      // missing, the message names iv_720.
      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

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

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.line_1080;
      // Looked up as plain View, so any view class under line_1080 passes here without a cast
      // failure.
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

      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // Called immediately after the null check, so errors raised by the nested bind propagate
      // from here and the lookups after native_layout never run.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.net_text;
      ImageView netText = rootView.findViewById(id);
      if (netText == null) {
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

      id = R.id.scanning;
      TextView scanning = rootView.findViewById(id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_360;
      TextView tv360 = rootView.findViewById(id);
      if (tv360 == null) {
        break missingId;
      }

      id = R.id.tv_game_content;
      TextView tvGameContent = rootView.findViewById(id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_router;
      TextView tvRouter = rootView.findViewById(id);
      if (tvRouter == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_content;
      TextView tvVideoContent = rootView.findViewById(id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.txtConnect;
      TextView txtConnect = rootView.findViewById(id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.vide_p_bg;
      ImageView videPBg = rootView.findViewById(id);
      if (videPBg == null) {
        break missingId;
      }

      id = R.id.view_game_bg;
      ImageView viewGameBg = rootView.findViewById(id);
      if (viewGameBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_video_bg;
      ImageView viewVideoBg = rootView.findViewById(id);
      if (viewVideoBg == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every child lookup has passed; a root of another
      // class fails only at this point.
      return new WifimasterhelperActivityNetworkTestBinding((RelativeLayout) rootView, imgTop, iv1080,
          iv360, iv4k, iv720, ivBack, ivGameIcon, ivVideoIcon, line1080, line4k, line720,
          binding_nativeLayout, netText, netwoekScanLayout, networkScanBack, networkScanGif,
          scanning, swiperefresh, textView, textView2, textView5, tv360, tvGameContent, tvGameTitle,
          tvRouter, tvSpeed, tvVideoContent, tvVideoTitle, txtConnect, videPBg, viewGameBg, viewTop,
          viewVideoBg);
    }
    // id still holds the failed lookup's id here; getResourceName converts it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
