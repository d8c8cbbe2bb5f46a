/*
 * Binds the views of the permission screen into one object. bind searches a given root for each
 * required ID in a fixed order, stopping and throwing at the first one not found, and otherwise
 * returns an object holding them all. The two inflate overloads build the tree from the layout
 * resource and always finish through bind. The private constructor assigns each final field once,
 * and no nested bindings are involved.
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

public final class WifimasterhelperActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView done;

    @NonNull
    public final ImageView imgPerDivider;

    /**
     * Held as ImageView like every other field here except permissionTxt.
     */
    @NonNull
    public final ImageView locationPermissionOnOff;

    /**
     * Typed ImageView in code despite the Txt suffix, as is screenOverlayPermissionTxt; use it as
     * an image view.
     */
    @NonNull
    public final ImageView locationPermissionTxt;

    @NonNull
    public final ImageView permissionBack;

    @NonNull
    public final ImageView permissionTop;

    /**
     * The only TextView in this binding, so it is the only field here that takes text.
     */
    @NonNull
    public final TextView permissionTxt;

    @NonNull
    public final ImageView screenOverlayPermissionTxt;

    @NonNull
    public final ImageView screenPermissionOnOff;

    @NonNull
    public final ImageView textBg;

    private WifimasterhelperActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView done,
            @NonNull ImageView imgPerDivider, @NonNull ImageView locationPermissionOnOff,
            @NonNull ImageView locationPermissionTxt, @NonNull ImageView permissionBack,
            @NonNull ImageView permissionTop, @NonNull TextView permissionTxt,
            @NonNull ImageView screenOverlayPermissionTxt, @NonNull ImageView screenPermissionOnOff,
            @NonNull ImageView textBg) {
        this.rootView = rootView;
        this.done = done;
        this.imgPerDivider = imgPerDivider;
        this.locationPermissionOnOff = locationPermissionOnOff;
        this.locationPermissionTxt = locationPermissionTxt;
        this.permissionBack = permissionBack;
        this.permissionTop = permissionTop;
        this.permissionTxt = permissionTxt;
        this.screenOverlayPermissionTxt = screenOverlayPermissionTxt;
        this.screenPermissionOnOff = screenPermissionOnOff;
        this.textBg = textBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; attaching happens below
        // only on request, and then a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves the first missing ID
        // in id and skips the views after it.
        missingId: {
            id = R.id.done;
            ImageView done = rootView.findViewById(id);
            if (done == null) {
                break missingId;
            }

            id = R.id.imgPerDivider;
            ImageView imgPerDivider = rootView.findViewById(id);
            if (imgPerDivider == null) {
                break missingId;
            }

            id = R.id.location_permission_on_off;
            ImageView locationPermissionOnOff = rootView.findViewById(id);
            if (locationPermissionOnOff == null) {
                break missingId;
            }

            id = R.id.location_permission_txt;
            ImageView locationPermissionTxt = rootView.findViewById(id);
            if (locationPermissionTxt == null) {
                break missingId;
            }

            id = R.id.permission_back;
            ImageView permissionBack = rootView.findViewById(id);
            if (permissionBack == null) {
                break missingId;
            }

            id = R.id.permission_top;
            ImageView permissionTop = rootView.findViewById(id);
            if (permissionTop == null) {
                break missingId;
            }

            id = R.id.permission_txt;
            TextView permissionTxt = rootView.findViewById(id);
            if (permissionTxt == null) {
                break missingId;
            }

            id = R.id.screen_overlay_permission_txt;
            ImageView screenOverlayPermissionTxt = rootView.findViewById(id);
            if (screenOverlayPermissionTxt == null) {
                break missingId;
            }

            id = R.id.screen_permission_on_off;
            ImageView screenPermissionOnOff = rootView.findViewById(id);
            if (screenPermissionOnOff == null) {
                break missingId;
            }

            id = R.id.textBg;
            ImageView textBg = rootView.findViewById(id);
            if (textBg == null) {
                break missingId;
            }

            // Ten positional arguments, nine of them ImageView, must follow the constructor's
            // order or views land in the wrong fields without any compile error; the cast requires
            // the root to be a ConstraintLayout.
            return new WifimasterhelperActivityPermissionBinding((ConstraintLayout) rootView, done, imgPerDivider,
                    locationPermissionOnOff, locationPermissionTxt, permissionBack, permissionTop, permissionTxt,
                    screenOverlayPermissionTxt, screenPermissionOnOff, textBg);
        }
        // Reached only by a break; for example, a layout without textBg passes the first nine
        // lookups, id keeps R.id.textBg, and the message ends with package:id/textBg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
