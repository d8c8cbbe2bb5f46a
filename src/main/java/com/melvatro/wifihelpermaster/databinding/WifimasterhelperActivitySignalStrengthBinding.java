/*
 * Binds the signal-strength screen layout to typed fields. The inflate methods create the tree
 * from the layout resource and pass its root to bind. bind finds three image buttons, a
 * RelativeLayout container, a ViewPager2, and the tb_ssa_top_bar view, which it wraps in a nested
 * top-bar binding. Every lookup must succeed before the holder is built; the first one that fails
 * throws a NullPointerException carrying that id's resource name.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvatro.wifihelpermaster.R;

/**
 * Instances are created only inside bind through the private constructor, and all fields are
 * final.
 */
public final class WifimasterhelperActivitySignalStrengthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnSsaInfo;

    @NonNull
    public final ImageView btnSsaScan;

    @NonNull
    public final ImageView ivGraphIcon;

    /**
     * Typed as RelativeLayout whatever its name suggests; the lookup in bind casts to this type,
     * so the view under ll_frag_btn_container must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout llFragBtnContainer;

    @NonNull
    public final WifimasterhelperLayoutTopBarBinding tbSsaTopBar;

    /**
     * bind attaches no adapter to the pager; it only finds the view.
     */
    @NonNull
    public final ViewPager2 vpSsaPages;

    private WifimasterhelperActivitySignalStrengthBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnSsaInfo, @NonNull ImageView btnSsaScan,
            @NonNull ImageView ivGraphIcon, @NonNull RelativeLayout llFragBtnContainer,
            @NonNull WifimasterhelperLayoutTopBarBinding tbSsaTopBar,
            @NonNull ViewPager2 vpSsaPages) {
        this.rootView = rootView;
        this.btnSsaInfo = btnSsaInfo;
        this.btnSsaScan = btnSsaScan;
        this.ivGraphIcon = ivGraphIcon;
        this.llFragBtnContainer = llFragBtnContainer;
        this.tbSsaTopBar = tbSsaTopBar;
        this.vpSsaPages = vpSsaPages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is not attached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment false keeps the returned view as the layout root that bind
        // expects. The parent still shapes the root's layout params, and it must be non-null if
        // attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_signal_strength, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivitySignalStrengthBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_ssa_info;
            ImageView btnSsaInfo = rootView.findViewById(id);
            if (btnSsaInfo == null) {
                break missingId;
            }

            id = R.id.btn_ssa_scan;
            ImageView btnSsaScan = rootView.findViewById(id);
            if (btnSsaScan == null) {
                break missingId;
            }

            id = R.id.iv_graph_icon;
            ImageView ivGraphIcon = rootView.findViewById(id);
            if (ivGraphIcon == null) {
                break missingId;
            }

            id = R.id.ll_frag_btn_container;
            // findViewById is generic, so its result is cast to RelativeLayout at this assignment;
            // a different view class here throws ClassCastException instead of reaching the
            // missing-id path.
            RelativeLayout llFragBtnContainer = rootView.findViewById(id);
            if (llFragBtnContainer == null) {
                break missingId;
            }

            id = R.id.tb_ssa_top_bar;
            View tbSsaTopBar = rootView.findViewById(id);
            if (tbSsaTopBar == null) {
                break missingId;
            }
            // The nested top-bar binding is built before vp_ssa_pages is checked, so if the pager
            // is missing, this nested binding is created and then dropped when the exception is
            // thrown.
            WifimasterhelperLayoutTopBarBinding binding_tbSsaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbSsaTopBar);

            id = R.id.vp_ssa_pages;
            ViewPager2 vpSsaPages = rootView.findViewById(id);
            if (vpSsaPages == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; the check happens only after all
            // six lookups pass.
            return new WifimasterhelperActivitySignalStrengthBinding((ConstraintLayout) rootView, btnSsaInfo,
                    btnSsaScan, ivGraphIcon, llFragBtnContainer, binding_tbSsaTopBar, vpSsaPages);
        }
        // id holds the lookup that returned null. Checks run in the order written, so a layout
        // missing both btn_ssa_scan and vp_ssa_pages reports btn_ssa_scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
