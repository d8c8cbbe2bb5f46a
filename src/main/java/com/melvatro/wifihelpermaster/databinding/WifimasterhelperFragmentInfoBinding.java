/*
 * Wraps the inflated info fragment layout and holds a typed reference to each of its identified
 * views. Among them is a LineChart from the MPAndroidChart library, next to label, value and
 * background views for channel, dBm, GHz and Mbps. The inflate overloads end in bind, which looks
 * up each view in a fixed order and then calls the private constructor. Any absent id stops the
 * lookup and throws, so a returned instance always has every field set. Fields are final and never
 * reassigned.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * <p>A view binding generated for a layout. This class is used as part of View Binding, which
 * generates a binding class for each layout file. This class provides direct access to views that
 * have an ID in the corresponding layout file. Most of the time, an instance of a binding class can
 * be obtained along with its inflated root view through a static
 * {@link #inflate(LayoutInflater) inflate} method or a method overload. If a binding class is
 * <em>not</em> used in the inflation of its root view, the static method
 * {@link #bind(View) bind} can be used instead to access the per-view bindings.</p>
 */
public final class WifimasterhelperFragmentInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given root to ConstraintLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelBg;

  @NonNull
  public final ImageView ivDbmBg;

  @NonNull
  public final ImageView ivGhzBg;

  @NonNull
  public final ImageView ivMbpsBg;

  /**
   * Typed as the chart class itself, so chart configuration and data calls need no cast. bind
   * fails with a ClassCastException if the view with this id is not a LineChart.
   */
  @NonNull
  public final LineChart lcSsaChart;

  @NonNull
  public final TextView tvSsaChannelLabel;

  @NonNull
  public final TextView tvSsaChannelValue;

  @NonNull
  public final TextView tvSsaDbmLabel;

  @NonNull
  public final TextView tvSsaDbmValue;

  @NonNull
  public final TextView tvSsaGhzLabel;

  @NonNull
  public final TextView tvSsaGhzValue;

  @NonNull
  public final TextView tvSsaMbpsLabel;

  @NonNull
  public final TextView tvSsaMbpsValue;

  @NonNull
  public final TextView tvSsaName;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private WifimasterhelperFragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelBg, @NonNull ImageView ivDbmBg, @NonNull ImageView ivGhzBg,
      @NonNull ImageView ivMbpsBg, @NonNull LineChart lcSsaChart,
      @NonNull TextView tvSsaChannelLabel, @NonNull TextView tvSsaChannelValue,
      @NonNull TextView tvSsaDbmLabel, @NonNull TextView tvSsaDbmValue,
      @NonNull TextView tvSsaGhzLabel, @NonNull TextView tvSsaGhzValue,
      @NonNull TextView tvSsaMbpsLabel, @NonNull TextView tvSsaMbpsValue,
      @NonNull TextView tvSsaName) {
    this.rootView = rootView;
    this.ivChannelBg = ivChannelBg;
    this.ivDbmBg = ivDbmBg;
    this.ivGhzBg = ivGhzBg;
    this.ivMbpsBg = ivMbpsBg;
    this.lcSsaChart = lcSsaChart;
    this.tvSsaChannelLabel = tvSsaChannelLabel;
    this.tvSsaChannelValue = tvSsaChannelValue;
    this.tvSsaDbmLabel = tvSsaDbmLabel;
    this.tvSsaDbmValue = tvSsaDbmValue;
    this.tvSsaGhzLabel = tvSsaGhzLabel;
    this.tvSsaGhzValue = tvSsaGhzValue;
    this.tvSsaMbpsLabel = tvSsaMbpsLabel;
    this.tvSsaMbpsValue = tvSsaMbpsValue;
    this.tvSsaName = tvSsaName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which is what a fragment's
   * onCreateView can return directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static WifimasterhelperFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. Fragments usually pass their container with false, leaving the attaching
   * to the fragment machinery.
   */
  @NonNull
  public static WifimasterhelperFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.wifimasterhelper_fragment_info, parent, false);
    // Adds the view by hand so the binding still wraps root itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and failure handling with callers that bind an existing view.
    return bind(root);
  }

  /**
   * Expects a tree holding every required id, searched through rootView and all its descendants.
   */
  @NonNull
  public static WifimasterhelperFragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and breaks here to the error code. Finishing the
    // block means every view was found.
    missingId: {
      id = R.id.iv_channel_bg;
      ImageView ivChannelBg = rootView.findViewById(id);
      if (ivChannelBg == null) {
        break missingId;
      }

      id = R.id.iv_dbm_bg;
      ImageView ivDbmBg = rootView.findViewById(id);
      if (ivDbmBg == null) {
        break missingId;
      }

      id = R.id.iv_ghz_bg;
      ImageView ivGhzBg = rootView.findViewById(id);
      if (ivGhzBg == null) {
        break missingId;
      }

      id = R.id.iv_mbps_bg;
      ImageView ivMbpsBg = rootView.findViewById(id);
      if (ivMbpsBg == null) {
        break missingId;
      }

      // Example of the type rule: a plain View carrying lc_ssa_chart makes this assignment throw a
      // ClassCastException instead of returning null.
      id = R.id.lc_ssa_chart;
      LineChart lcSsaChart = rootView.findViewById(id);
      if (lcSsaChart == null) {
        break missingId;
      }

      id = R.id.tv_ssa_channel_label;
      TextView tvSsaChannelLabel = rootView.findViewById(id);
      if (tvSsaChannelLabel == null) {
        break missingId;
      }

      id = R.id.tv_ssa_channel_value;
      TextView tvSsaChannelValue = rootView.findViewById(id);
      if (tvSsaChannelValue == null) {
        break missingId;
      }

      id = R.id.tv_ssa_dbm_label;
      TextView tvSsaDbmLabel = rootView.findViewById(id);
      if (tvSsaDbmLabel == null) {
        break missingId;
      }

      id = R.id.tv_ssa_dbm_value;
      TextView tvSsaDbmValue = rootView.findViewById(id);
      if (tvSsaDbmValue == null) {
        break missingId;
      }

      id = R.id.tv_ssa_ghz_label;
      TextView tvSsaGhzLabel = rootView.findViewById(id);
      if (tvSsaGhzLabel == null) {
        break missingId;
      }

      id = R.id.tv_ssa_ghz_value;
      TextView tvSsaGhzValue = rootView.findViewById(id);
      if (tvSsaGhzValue == null) {
        break missingId;
      }

      id = R.id.tv_ssa_mbps_label;
      TextView tvSsaMbpsLabel = rootView.findViewById(id);
      if (tvSsaMbpsLabel == null) {
        break missingId;
      }

      id = R.id.tv_ssa_mbps_value;
      TextView tvSsaMbpsValue = rootView.findViewById(id);
      if (tvSsaMbpsValue == null) {
        break missingId;
      }

      id = R.id.tv_ssa_name;
      TextView tvSsaName = rootView.findViewById(id);
      if (tvSsaName == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so the constructor never receives null.
      return new WifimasterhelperFragmentInfoBinding((ConstraintLayout) rootView, ivChannelBg,
          ivDbmBg, ivGhzBg, ivMbpsBg, lcSsaChart, tvSsaChannelLabel, tvSsaChannelValue,
          tvSsaDbmLabel, tvSsaDbmValue, tvSsaGhzLabel, tvSsaGhzValue, tvSsaMbpsLabel,
          tvSsaMbpsValue, tvSsaName);
    }
    // Reports only the first absent id in lookup order. For example, if tv_ssa_name is missing,
    // the message ends with its full resource name, in the form package:id/tv_ssa_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
