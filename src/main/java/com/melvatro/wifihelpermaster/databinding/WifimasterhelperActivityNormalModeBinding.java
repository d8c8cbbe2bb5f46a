/*
 * Wraps the views of the normal mode layout in one object. bind looks up each required child by
 * resource ID under a given root, wraps the two nested includes in their own binding objects, and
 * either returns the result or throws if an ID is absent. Both inflate overloads build the view
 * tree from the layout resource and then hand it to bind, so every instance passes the same
 * checks. All fields are final and set once in the private constructor.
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

public final class WifimasterhelperActivityNormalModeBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DecoView dvNormalDecoView;

    /**
     * Holds a binding for the included ad layout rather than the view itself, so its children are
     * reached through this object.
     */
    @NonNull
    public final SmallNativeAdLayoutBinding nativeLayout;

    /**
     * Also a nested binding; the top bar's own views hang off this object.
     */
    @NonNull
    public final WifimasterhelperLayoutTopBarBinding tbNmaTopBar;

    @NonNull
    public final TextView tvNmaFirst;

    @NonNull
    public final TextView tvNmaFourth;

    @NonNull
    public final TextView tvNmaPercent;

    @NonNull
    public final TextView tvNmaSec;

    @NonNull
    public final TextView tvNmaThird;

    private WifimasterhelperActivityNormalModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull DecoView dvNormalDecoView, @NonNull SmallNativeAdLayoutBinding nativeLayout,
            @NonNull WifimasterhelperLayoutTopBarBinding tbNmaTopBar, @NonNull TextView tvNmaFirst,
            @NonNull TextView tvNmaFourth, @NonNull TextView tvNmaPercent, @NonNull TextView tvNmaSec,
            @NonNull TextView tvNmaThird) {
        this.rootView = rootView;
        this.dvNormalDecoView = dvNormalDecoView;
        this.nativeLayout = nativeLayout;
        this.tbNmaTopBar = tbNmaTopBar;
        this.tvNmaFirst = tvNmaFirst;
        this.tvNmaFourth = tvNmaFourth;
        this.tvNmaPercent = tvNmaPercent;
        this.tvNmaSec = tvNmaSec;
        this.tvNmaThird = tvNmaThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the inflated root without parent layout
        // params, which suits handing it straight to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityNormalModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater can still use parent to build layout params
        // while attaching happens below only on request; with attachToParent true a null parent
        // makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_normal_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityNormalModeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view; checks stop there and later views are never looked up.
        missingId: {
            id = R.id.dv_normal_deco_view;
            DecoView dvNormalDecoView = rootView.findViewById(id);
            if (dvNormalDecoView == null) {
                break missingId;
            }

            id = R.id.native_layout;
            View nativeLayout = rootView.findViewById(id);
            if (nativeLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root view is found, before the remaining
            // text views are checked.
            SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

            id = R.id.tb_nma_top_bar;
            View tbNmaTopBar = rootView.findViewById(id);
            if (tbNmaTopBar == null) {
                break missingId;
            }
            WifimasterhelperLayoutTopBarBinding binding_tbNmaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbNmaTopBar);

            id = R.id.tv_nma_first;
            TextView tvNmaFirst = rootView.findViewById(id);
            if (tvNmaFirst == null) {
                break missingId;
            }

            id = R.id.tv_nma_fourth;
            TextView tvNmaFourth = rootView.findViewById(id);
            if (tvNmaFourth == null) {
                break missingId;
            }

            id = R.id.tv_nma_percent;
            TextView tvNmaPercent = rootView.findViewById(id);
            if (tvNmaPercent == null) {
                break missingId;
            }

            id = R.id.tv_nma_sec;
            TextView tvNmaSec = rootView.findViewById(id);
            if (tvNmaSec == null) {
                break missingId;
            }

            id = R.id.tv_nma_third;
            TextView tvNmaThird = rootView.findViewById(id);
            if (tvNmaThird == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other type raises
            // ClassCastException here even when every child was found.
            return new WifimasterhelperActivityNormalModeBinding((ConstraintLayout) rootView, dvNormalDecoView,
                    binding_nativeLayout, binding_tbNmaTopBar, tvNmaFirst, tvNmaFourth, tvNmaPercent, tvNmaSec,
                    tvNmaThird);
        }
        // Reached only through a break; if tv_nma_sec is absent, getResourceName gives a name of
        // the form package:id/tv_nma_sec and the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
