/*
 * Binds the power-saving completion layout. bind looks up a DecoView, two included layouts and
 * five TextViews under the root, wrapping each included layout in its own binding class, and only
 * then builds the object through the private constructor. inflate creates the tree from the layout
 * resource and ends in bind, so both entry points share the same checks. A missing id makes bind
 * throw with that id's resource name instead of returning.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;
import com.hookedonplay.decoviewlib.DecoView;

public final class WifimasterhelperActivityPowerSavingCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoView dvPscaDecoView;

  /**
   * Stored as SmallNativeAdLayoutBinding, created in bind from the included layout's root, so the
   * children of that layout are reached through this object.
   */
  @NonNull
  public final SmallNativeAdLayoutBinding nativeLayout;

  /**
   * Also a nested binding, built the same way from the included top bar's root.
   */
  @NonNull
  public final WifimasterhelperLayoutTopBarBinding tbPscaTopBar;

  @NonNull
  public final TextView tvPscaFirst;

  @NonNull
  public final TextView tvPscaFourth;

  @NonNull
  public final TextView tvPscaPercent;

  @NonNull
  public final TextView tvPscaSecond;

  @NonNull
  public final TextView tvPscaThird;

  private WifimasterhelperActivityPowerSavingCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoView dvPscaDecoView, @NonNull SmallNativeAdLayoutBinding nativeLayout,
      @NonNull WifimasterhelperLayoutTopBarBinding tbPscaTopBar, @NonNull TextView tvPscaFirst,
      @NonNull TextView tvPscaFourth, @NonNull TextView tvPscaPercent,
      @NonNull TextView tvPscaSecond, @NonNull TextView tvPscaThird) {
    this.rootView = rootView;
    this.dvPscaDecoView = dvPscaDecoView;
    this.nativeLayout = nativeLayout;
    this.tbPscaTopBar = tbPscaTopBar;
    this.tvPscaFirst = tvPscaFirst;
    this.tvPscaFourth = tvPscaFourth;
    this.tvPscaPercent = tvPscaPercent;
    this.tvPscaSecond = tvPscaSecond;
    this.tvPscaThird = tvPscaThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching happens through addView
    // only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_power_saving_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityPowerSavingCompletionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after this labeled block can report which view
    // was absent.
    missingId: {
      id = R.id.dv_psca_deco_view;
      DecoView dvPscaDecoView = (DecoView) rootView.findViewById(id);
      if (dvPscaDecoView == null) {
        break missingId;
      }

      id = R.id.native_layout;
      // Only a null check happens here; the included root gets its type from
      // SmallNativeAdLayoutBinding.bind on the next step.
      View nativeLayout = rootView.findViewById(id);
      if (nativeLayout == null) {
        break missingId;
      }
      SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

      id = R.id.tb_psca_top_bar;
      View tbPscaTopBar = rootView.findViewById(id);
      if (tbPscaTopBar == null) {
        break missingId;
      }
      // Both nested binds run in the middle of the sequence, so they finish before the TextView
      // lookups, and any later failure throws away the objects they built.
      WifimasterhelperLayoutTopBarBinding binding_tbPscaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbPscaTopBar);

      id = R.id.tv_psca_first;
      TextView tvPscaFirst = (TextView) rootView.findViewById(id);
      if (tvPscaFirst == null) {
        break missingId;
      }

      id = R.id.tv_psca_fourth;
      TextView tvPscaFourth = (TextView) rootView.findViewById(id);
      if (tvPscaFourth == null) {
        break missingId;
      }

      id = R.id.tv_psca_percent;
      TextView tvPscaPercent = (TextView) rootView.findViewById(id);
      if (tvPscaPercent == null) {
        break missingId;
      }

      id = R.id.tv_psca_second;
      TextView tvPscaSecond = (TextView) rootView.findViewById(id);
      if (tvPscaSecond == null) {
        break missingId;
      }

      id = R.id.tv_psca_third;
      TextView tvPscaThird = (TextView) rootView.findViewById(id);
      if (tvPscaThird == null) {
        break missingId;
      }

      // Needs the root itself to be a ConstraintLayout; otherwise the cast throws a
      // ClassCastException even though every child was found.
      return new WifimasterhelperActivityPowerSavingCompletionBinding((ConstraintLayout) rootView,
          dvPscaDecoView, binding_nativeLayout, binding_tbPscaTopBar, tvPscaFirst, tvPscaFourth,
          tvPscaPercent, tvPscaSecond, tvPscaThird);
    }
    // Example: if native_layout is missing, the DecoView lookup succeeds, the second lookup breaks
    // with id set to R.id.native_layout, and neither nested binding is ever created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
