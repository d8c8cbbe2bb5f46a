package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
public final class WifimasterhelperFragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysisHeader;

  @NonNull
  public final TextView analysisResults;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView scanProgressText;

  @NonNull
  public final ImageView textView8;

  private WifimasterhelperFragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analysisHeader, @NonNull TextView analysisResults,
      @NonNull ProgressBar progressBar, @NonNull ImageView record, @NonNull ImageView reset,
      @NonNull TextView scanProgressText, @NonNull ImageView textView8) {
    this.rootView = rootView;
    this.analysisHeader = analysisHeader;
    this.analysisResults = analysisResults;
    this.progressBar = progressBar;
    this.record = record;
    this.reset = reset;
    this.scanProgressText = scanProgressText;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifimasterhelperFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.wifimasterhelper_fragment_scan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. The root is
      // attached before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperFragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order.
    missingId: {
      id = R.id.analysisHeader;
      TextView analysisHeader = rootView.findViewById(id);
      if (analysisHeader == null) {
        break missingId;
      }

      id = R.id.analysisResults;
      TextView analysisResults = rootView.findViewById(id);
      if (analysisResults == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scanProgressText;
      TextView scanProgressText = rootView.findViewById(id);
      if (scanProgressText == null) {
        break missingId;
      }

      id = R.id.textView8;
      ImageView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new WifimasterhelperFragmentScanBinding((ConstraintLayout) rootView, analysisHeader,
          analysisResults, progressBar, record, reset, scanProgressText, textView8);
    }
    // Reached only through a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
