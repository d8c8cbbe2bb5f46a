/*
 * Binds the saved-password screen layout to typed fields. The inflate methods build the tree from
 * the layout resource and pass its root to bind. bind looks up two images, a ListView, and the
 * tb_spa_top_bar view, wrapping that last view in a nested top-bar binding before it builds the
 * holder. The first missing id aborts bind with a NullPointerException, so callers never receive a
 * partly filled binding.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * The private constructor is called only from bind, so each instance has passed every lookup.
 */
public final class WifimasterhelperActivityShowPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNoPassword;

    @NonNull
    public final ImageView ivNoPasswordText;

    /**
     * The list is the framework ListView, not a RecyclerView, so it takes a ListAdapter; bind sets
     * no adapter.
     */
    @NonNull
    public final ListView lvPasswordList;

    /**
     * A nested binding over tb_spa_top_bar, so the top bar's own children are reached through it.
     */
    @NonNull
    public final WifimasterhelperLayoutTopBarBinding tbSpaTopBar;

    private WifimasterhelperActivityShowPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNoPassword, @NonNull ImageView ivNoPasswordText,
            @NonNull ListView lvPasswordList,
            @NonNull WifimasterhelperLayoutTopBarBinding tbSpaTopBar) {
        this.rootView = rootView;
        this.ivNoPassword = ivNoPassword;
        this.ivNoPasswordText = ivNoPasswordText;
        this.lvPasswordList = lvPasswordList;
        this.tbSpaTopBar = tbSpaTopBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityShowPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityShowPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attachment returns the inflated root itself, which bind needs. The
        // parent is used only for layout params and for the optional addView, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_show_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityShowPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_no_password;
            ImageView ivNoPassword = rootView.findViewById(id);
            if (ivNoPassword == null) {
                break missingId;
            }

            id = R.id.iv_no_password_text;
            ImageView ivNoPasswordText = rootView.findViewById(id);
            if (ivNoPasswordText == null) {
                break missingId;
            }

            id = R.id.lv_password_list;
            ListView lvPasswordList = rootView.findViewById(id);
            if (lvPasswordList == null) {
                break missingId;
            }

            id = R.id.tb_spa_top_bar;
            View tbSpaTopBar = rootView.findViewById(id);
            if (tbSpaTopBar == null) {
                break missingId;
            }
            // The nested bind runs only after tb_spa_top_bar is found and works within that
            // subtree; an exception thrown inside it propagates out of this bind.
            WifimasterhelperLayoutTopBarBinding binding_tbSpaTopBar = WifimasterhelperLayoutTopBarBinding.bind(tbSpaTopBar);

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new WifimasterhelperActivityShowPasswordBinding((ConstraintLayout) rootView, ivNoPassword,
                    ivNoPasswordText, lvPasswordList, binding_tbSpaTopBar);
        }
        // id names the first lookup that failed. For example, if only lv_password_list is absent,
        // the two image checks pass and the message names lv_password_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
