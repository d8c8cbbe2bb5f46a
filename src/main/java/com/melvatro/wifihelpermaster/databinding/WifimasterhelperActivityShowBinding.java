/*
 * Binds the Wi-Fi list screen layout to typed fields. The inflate methods create the tree from the
 * layout resource and hand its root to bind. bind finds seven required children by id and stores
 * them, with the RelativeLayout root, in one holder. None of these children is wrapped in a nested
 * binding, so all fields are plain views. A lookup that returns null stops bind with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Only bind can create an instance, since the constructor is private; the fields are final and
 * fixed for the binding's lifetime.
 */
public final class WifimasterhelperActivityShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView btnScanWifi;

    /**
     * bind attaches neither an adapter nor a layout manager to this list; it only finds the view.
     */
    @NonNull
    public final RecyclerView rvWifiList;

    @NonNull
    public final ImageView showWifiBack;

    @NonNull
    public final TextView showWifiTxt;

    /**
     * The field names mirror the layout ids, so textnot and view_top keep those ids' spelling in
     * camelCase form; renaming an id in the layout renames the field.
     */
    @NonNull
    public final TextView textnot;

    @NonNull
    public final ImageView viewTop;

    private WifimasterhelperActivityShowBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull ImageView btnScanWifi,
            @NonNull RecyclerView rvWifiList, @NonNull ImageView showWifiBack,
            @NonNull TextView showWifiTxt, @NonNull TextView textnot, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnScanWifi = btnScanWifi;
        this.rvWifiList = rvWifiList;
        this.showWifiBack = showWifiBack;
        this.showWifiTxt = showWifiTxt;
        this.textnot = textnot;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root carries no
        // container layout params and has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater build layout params for the root from its layout
        // attributes. The manual addView keeps bind working on the inflated root, because
        // inflating with attachment turned on would return the parent instead. parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityShowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants. Because the method is
            // generic, its result is cast to the local's declared type, so a view of a different
            // class under this id throws ClassCastException here rather than taking the null path.
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btn_scan_wifi;
            ImageView btnScanWifi = rootView.findViewById(id);
            if (btnScanWifi == null) {
                break missingId;
            }

            id = R.id.rv_wifi_list;
            RecyclerView rvWifiList = rootView.findViewById(id);
            if (rvWifiList == null) {
                break missingId;
            }

            id = R.id.show_wifi_back;
            ImageView showWifiBack = rootView.findViewById(id);
            if (showWifiBack == null) {
                break missingId;
            }

            id = R.id.show_wifi_txt;
            TextView showWifiTxt = rootView.findViewById(id);
            if (showWifiTxt == null) {
                break missingId;
            }

            id = R.id.textnot;
            TextView textnot = rootView.findViewById(id);
            if (textnot == null) {
                break missingId;
            }

            id = R.id.view_top;
            ImageView viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; the check happens only after all
            // seven lookups pass.
            return new WifimasterhelperActivityShowBinding((RelativeLayout) rootView, adViewContainer, btnScanWifi,
                    rvWifiList, showWifiBack, showWifiTxt, textnot, viewTop);
        }
        // id still holds the lookup that returned null. Lookups run in field order, so a layout
        // lacking both rv_wifi_list and textnot reports rv_wifi_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
