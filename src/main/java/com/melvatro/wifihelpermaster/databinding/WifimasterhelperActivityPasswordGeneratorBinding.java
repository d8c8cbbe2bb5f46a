/*
 * Holds the views of the password generator screen so an activity can reach them as typed fields.
 * bind walks a fixed list of resource IDs under a given root, building nested bindings for the
 * included ad layout and top bar along the way, and throws at the first ID it cannot find. Both
 * inflate overloads create the tree from the layout resource and end in bind, so no instance
 * exists without every view present. The private constructor sets each final field once.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityPasswordGeneratorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image views serve as the copy and generate buttons, so click handling is attached to
     * ImageView rather than Button.
     */
    @NonNull
    public final ImageView btnPgaCopyPwd;

    @NonNull
    public final ImageView btnPgaGenerate;

    @NonNull
    public final ImageView divider1;

    @NonNull
    public final ImageView divider2;

    @NonNull
    public final ImageView divider3;

    @NonNull
    public final ImageView ivCategoryBg;

    @NonNull
    public final ImageView ivPwdBg;

    /**
     * Binding for the included ad layout; its own child views are read from it, not from this
     * class.
     */
    @NonNull
    public final SmallNativeAdLayoutBinding nativeLayout;

    /**
     * Four toggles, each paired by name with one of the tvPga text views for the same character
     * group; their checked state is read from ToggleButton directly.
     */
    @NonNull
    public final ToggleButton switchPgaChar;

    @NonNull
    public final ToggleButton switchPgaLcLetters;

    @NonNull
    public final ToggleButton switchPgaNumbers;

    @NonNull
    public final ToggleButton switchPgaUcLetters;

    /**
     * Nested binding for the included top bar, created inside bind before the text views are
     * looked up.
     */
    @NonNull
    public final WifimasterhelperLayoutTopBarBinding tbPgaTopBar;

    @NonNull
    public final TextView tvPgaChars;

    @NonNull
    public final TextView tvPgaLcLetters;

    @NonNull
    public final TextView tvPgaNumbers;

    /**
     * The one text view not paired with a toggle.
     */
    @NonNull
    public final TextView tvPgaPassword;

    @NonNull
    public final TextView tvPgaUcLetters;

    private WifimasterhelperActivityPasswordGeneratorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnPgaCopyPwd, @NonNull ImageView btnPgaGenerate, @NonNull ImageView divider1,
            @NonNull ImageView divider2, @NonNull ImageView divider3, @NonNull ImageView ivCategoryBg,
            @NonNull ImageView ivPwdBg, @NonNull SmallNativeAdLayoutBinding nativeLayout,
            @NonNull ToggleButton switchPgaChar, @NonNull ToggleButton switchPgaLcLetters,
            @NonNull ToggleButton switchPgaNumbers, @NonNull ToggleButton switchPgaUcLetters,
            @NonNull WifimasterhelperLayoutTopBarBinding tbPgaTopBar, @NonNull TextView tvPgaChars,
            @NonNull TextView tvPgaLcLetters, @NonNull TextView tvPgaNumbers, @NonNull TextView tvPgaPassword,
            @NonNull TextView tvPgaUcLetters) {
        // Plain positional assignment; nothing is checked here because bind has already confirmed
        // each reference is non-null.
        this.rootView = rootView;
        this.btnPgaCopyPwd = btnPgaCopyPwd;
        this.btnPgaGenerate = btnPgaGenerate;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.ivCategoryBg = ivCategoryBg;
        this.ivPwdBg = ivPwdBg;
        this.nativeLayout = nativeLayout;
        this.switchPgaChar = switchPgaChar;
        this.switchPgaLcLetters = switchPgaLcLetters;
        this.switchPgaNumbers = switchPgaNumbers;
        this.switchPgaUcLetters = switchPgaUcLetters;
        this.tbPgaTopBar = tbPgaTopBar;
        this.tvPgaChars = tvPgaChars;
        this.tvPgaLcLetters = tvPgaLcLetters;
        this.tvPgaNumbers = tvPgaNumbers;
        this.tvPgaPassword = tvPgaPassword;
        this.tvPgaUcLetters = tvPgaUcLetters;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivityPasswordGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivityPasswordGeneratorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent, when given, only shapes layout params, and the
        // view is added below only if attachToParent is true, in which case parent must not be
        // null.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_password_generator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivityPasswordGeneratorBinding bind(@NonNull View rootView) {
        int id;
        // The block runs the lookups in a fixed order; each one writes its ID to id before
        // searching, so a break carries the ID of the first absent view out of the block and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.btn_pga_copy_pwd;
            ImageView btnPgaCopyPwd = rootView.findViewById(id);
            if (btnPgaCopyPwd == null) {
                break missingId;
            }

            id = R.id.btn_pga_generate;
            ImageView btnPgaGenerate = rootView.findViewById(id);
            if (btnPgaGenerate == null) {
                break missingId;
            }

            // The three dividers are held as separate fields, each checked on its own.
            id = R.id.divider_1;
            ImageView divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            ImageView divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            ImageView divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.iv_category_bg;
            ImageView ivCategoryBg = rootView.findViewById(id);
            if (ivCategoryBg == null) {
                break missingId;
            }

            id = R.id.iv_pwd_bg;
            ImageView ivPwdBg = rootView.findViewById(id);
            if (ivPwdBg == null) {
                break missingId;
            }

            id = R.id.native_layout;
            View nativeLayout = rootView.findViewById(id);
            if (nativeLayout == null) {
                break missingId;
            }
            // Built straight after its view is found, so the ad binding exists before any toggle
            // is looked up.
            SmallNativeAdLayoutBinding binding_nativeLayout = SmallNativeAdLayoutBinding.bind(nativeLayout);

            id = R.id.switch_pga_char;
            // findViewById is generic, so a view with this ID that is not a ToggleButton raises
            // ClassCastException at this assignment rather than a missing-view error.
            ToggleButton switchPgaChar = rootView.findViewById(id);
            if (switchPgaChar == null) {
                break missingId;
            }

            id = R.id.switch_pga_lc_letters;
            ToggleButton switchPgaLcLetters = rootView.findViewById(id);
            if (switchPgaLcLetters == null) {
                break missingId;
            }

            id = R.id.switch_pga_numbers;
            ToggleButton switchPgaNumbers = rootView.findViewById(id);
            if (switchPgaNumbers == null) {
                break missingId;
            }

            id = R.id.switch_pga_uc_letters;
            ToggleButton switchPgaUcLetters = rootView.findViewById(id);
            if (switchPgaUcLetters == null) {
                break missingId;
            }

            id = R.id.tb_pga_top_bar;
            View tbPgaTopBar = rootView.findViewById(id);
            if (tbPgaTopBar == null) {
                break missingId;
            }
            // The second nested binding, made from the top bar view once it is found.
            WifimasterhelperLayoutTopBarBinding binding_tbPgaTopBar
                    = WifimasterhelperLayoutTopBarBinding.bind(tbPgaTopBar);

            id = R.id.tv_pga_chars;
            TextView tvPgaChars = rootView.findViewById(id);
            if (tvPgaChars == null) {
                break missingId;
            }

            id = R.id.tv_pga_lc_letters;
            TextView tvPgaLcLetters = rootView.findViewById(id);
            if (tvPgaLcLetters == null) {
                break missingId;
            }

            id = R.id.tv_pga_numbers;
            TextView tvPgaNumbers = rootView.findViewById(id);
            if (tvPgaNumbers == null) {
                break missingId;
            }

            id = R.id.tv_pga_password;
            TextView tvPgaPassword = rootView.findViewById(id);
            if (tvPgaPassword == null) {
                break missingId;
            }

            id = R.id.tv_pga_uc_letters;
            TextView tvPgaUcLetters = rootView.findViewById(id);
            if (tvPgaUcLetters == null) {
                break missingId;
            }

            // Eighteen positional arguments, many sharing the type ImageView, ToggleButton or
            // TextView, must follow the constructor's order exactly; a swap would still compile
            // but wire the wrong view to a field. The cast also requires the root to be a
            // ConstraintLayout.
            return new WifimasterhelperActivityPasswordGeneratorBinding((ConstraintLayout) rootView, btnPgaCopyPwd,
                    btnPgaGenerate, divider1, divider2, divider3, ivCategoryBg, ivPwdBg, binding_nativeLayout,
                    switchPgaChar, switchPgaLcLetters, switchPgaNumbers, switchPgaUcLetters, binding_tbPgaTopBar,
                    tvPgaChars, tvPgaLcLetters, tvPgaNumbers, tvPgaPassword, tvPgaUcLetters);
        }
        // Reached only through a break; if switch_pga_numbers is absent, id still holds that ID
        // and the message ends with its package:id/switch_pga_numbers name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
