/*
 * Binds the QR-scanner screen layout to typed fields. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind looks up each required child by id and wraps
 * the native_layout and tb_qsa_top_bar views in their own binding classes. It returns a single
 * holder only if every lookup succeeds; otherwise it throws a NullPointerException naming the id
 * it could not find. Callers use getRoot as the screen's view and reach children through the
 * public final fields.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Instances come only from bind, through the private constructor, and every field is set once and
 * never reassigned.
 */
public final class WifimasterhelperActivityQrScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icScannerText;

    @NonNull
    public final ImageView ivScannerBg;

    @NonNull
    public final SmallNativeAdLayoutBinding nativeLayout;

    @NonNull
    public final SurfaceView svQrCamera;

    /**
     * Like nativeLayout, this is a nested binding over the tb_qsa_top_bar view, not a plain view.
     */
    @NonNull
    public final WifimasterhelperLayoutTopBarBinding tbQsaTopBar;

    private WifimasterhelperActivityQrScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icScannerText, @NonNull ImageView ivScannerBg,
            @NonNull SmallNativeAdLayoutBinding nativeLayout, @NonNull SurfaceView svQrCamera,
            @NonNull WifimasterhelperLayoutTopBarBinding tbQsaTopBar) {
        this.rootView = rootView;
        this.icScannerText = icScannerText;
        this.ivScannerBg = ivScannerBg;
        this.nativeLayout = nativeLayout;
        this.svQrCamera = svQrCamera;
        this.tbQsaTopBar = tbQsaTopBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root.
        // Attachment stays false because the inflater would then return the parent instead of the
        // root, and bind needs the root. When attachToParent is true, parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityQrScannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ic_scanner_text;
            ImageView icScannerText = rootView.findViewById(id);
            if (icScannerText == null) {
                break missingId;
            }

            id = R.id.iv_scanner_bg;
            ImageView ivScannerBg = rootView.findViewById(id);
            if (ivScannerBg == null) {
                break missingId;
            }

            id = R.id.native_layout;
            View nativeLayout = rootView.findViewById(id);
            if (nativeLayout == null) {
                break missingId;
            }
            // The nested bind receives the found subview, so its lookups stay inside
            // native_layout; this runs before sv_qr_camera is checked, and any exception it throws
            // leaves this method unchanged.
            SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

            id = R.id.sv_qr_camera;
            SurfaceView svQrCamera = rootView.findViewById(id);
            if (svQrCamera == null) {
                break missingId;
            }

            id = R.id.tb_qsa_top_bar;
            View tbQsaTopBar = rootView.findViewById(id);
            if (tbQsaTopBar == null) {
                break missingId;
            }
            WifimasterhelperLayoutTopBarBinding binding_tbQsaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbQsaTopBar);

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises ClassCastException here, after every lookup has already succeeded.
            return new WifimasterhelperActivityQrScannerBinding((ConstraintLayout) rootView, icScannerText,
                    ivScannerBg, binding_nativeLayout, svQrCamera, binding_tbQsaTopBar);
        }
        // Reached only through a break, with id holding the first lookup that failed. Checks run
        // top to bottom, so if both iv_scanner_bg and sv_qr_camera are absent, the message names
        // iv_scanner_bg. getResourceName gives the full package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
