/*
 * Holds typed references to the views of the activity_wifimasterhelper_setting layout. These are a
 * RelativeLayout root, five image buttons, a top bar, a WebView, two layouts and a nested
 * SmallNativeAdLayoutBinding for the included native_layout. An instance comes either from
 * inflate, which inflates the layout and hands the root to bind, or from bind on an already
 * inflated root. bind looks up each view by id in a fixed order and throws NullPointerException
 * naming the first id it cannot find. An instance therefore exists only when all eleven child
 * views were found.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class ActivityWifimasterhelperSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView autoConnect;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnPrivacyPolicy;

  @NonNull
  public final ImageView btnRateApp;

  @NonNull
  public final ImageView btnShareApp;

  @NonNull
  public final RelativeLayout hmScTopbar;

  @NonNull
  public final ImageView img;

  /**
   * Built by SmallNativeAdLayoutBinding.bind, so the included layout must also contain all of that
   * binding's required views.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WebView privacyWebview;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * Private, so bind is the only place instances are created, and only after every lookup has
   * succeeded.
   */
  private ActivityWifimasterhelperSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView autoConnect, @NonNull ImageView back, @NonNull ImageView btnPrivacyPolicy,
      @NonNull ImageView btnRateApp, @NonNull ImageView btnShareApp,
      @NonNull RelativeLayout hmScTopbar, @NonNull ImageView img,
      @NonNull SmallNativeAdLayoutBinding nativeLayout, @NonNull LinearLayout parent,
      @NonNull WebView privacyWebview, @NonNull RelativeLayout relativeLayout4) {
    this.rootView = rootView;
    this.autoConnect = autoConnect;
    this.back = back;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateApp = btnRateApp;
    this.btnShareApp = btnShareApp;
    this.hmScTopbar = hmScTopbar;
    this.img = img;
    this.nativeLayout = nativeLayout;
    this.parent = parent;
    this.privacyWebview = privacyWebview;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root is returned detached.
   */
  @NonNull
  public static ActivityWifimasterhelperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifimasterhelperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself. This way bind always receives the
    // layout's own root, whereas inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_wifimasterhelper_setting, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifimasterhelperSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.auto_connect;
      ImageView autoConnect = rootView.findViewById(id);
      if (autoConnect == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      ImageView btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      ImageView btnRateApp = rootView.findViewById(id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      ImageView btnShareApp = rootView.findViewById(id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.hm_sc_topbar;
      RelativeLayout hmScTopbar = rootView.findViewById(id);
      if (hmScTopbar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.native_layout;
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      // May throw its own NullPointerException naming an id missing inside native_layout, even
      // though native_layout itself was found.
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      WebView privacyWebview = rootView.findViewById(id);
      if (privacyWebview == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityWifimasterhelperSettingBinding((RelativeLayout) rootView, autoConnect,
          back, btnPrivacyPolicy, btnRateApp, btnShareApp, hmScTopbar, img, binding_nativeLayout,
          parent, privacyWebview, relativeLayout4);
    }
    // getResourceName gives the full package:id/name form. If btn_rate_app is the first view
    // missing, the message ends with id/btn_rate_app, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
