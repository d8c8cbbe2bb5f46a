/*
 * Collects the views of the password entry layout into one object for an activity to use. bind
 * searches a given root for each required ID in turn, turns the included ad layout into its own
 * binding, and throws as soon as one view is absent. The inflate overloads create the view tree
 * from the layout resource and always finish through bind. Every field is final and assigned once
 * by the private constructor.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView Total;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnOk;

    /**
     * The only editable view held here, typed EditText so its text can be read without a cast.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBack;

    /**
     * A binding for the included ad layout, not the view, built by bind as soon as that view is
     * found.
     */
    @NonNull
    public final SmallNativeAdLayoutBinding nativeLayout;

    @NonNull
    public final ImageView passShow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView viewTop;

    private WifimasterhelperActivityPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Total,
            @NonNull ImageView btnCancel, @NonNull ImageView btnOk, @NonNull EditText etPassword,
            @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull SmallNativeAdLayoutBinding nativeLayout,
            @NonNull ImageView passShow, @NonNull TextView tvName, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.Total = Total;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etPassword = etPassword;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.nativeLayout = nativeLayout;
        this.passShow = passShow;
        this.tvName = tvName;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; the view is added below
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its ID in id first, so leaving the block by break keeps the ID of
        // the view that was not found; the views after it are not searched.
        missingId: {
            id = R.id.Total;
            TextView Total = rootView.findViewById(id);
            if (Total == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            ImageView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            ImageView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.native_layout;
            View nativeLayout = rootView.findViewById(id);
            if (nativeLayout == null) {
                break missingId;
            }
            SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

            id = R.id.pass_show;
            ImageView passShow = rootView.findViewById(id);
            if (passShow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_top;
            ImageView viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Arguments are positional and six of them are ImageView, so their order must match
            // the constructor's parameter list or views get assigned to the wrong fields without a
            // compile error.
            return new WifimasterhelperActivityPasswordBinding((ConstraintLayout) rootView, Total, btnCancel, btnOk,
                    etPassword, imageView, ivBack, binding_nativeLayout, passShow, tvName, viewTop);
        }
        // For example, if pass_show is missing after the earlier seven views were found, id holds
        // R.id.pass_show and the message ends with its package:id/pass_show resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
