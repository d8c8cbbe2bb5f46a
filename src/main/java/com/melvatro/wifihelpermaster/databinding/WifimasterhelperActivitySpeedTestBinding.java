/*
 * Binds the speed-test screen layout to typed fields. The inflate methods build the tree from the
 * layout resource and pass its root to bind. bind takes the RelativeLayout root as activityMain
 * and then finds twenty-six required children by id, all as plain views with no nested bindings.
 * It passes them, with the root, in a fixed order to the private constructor. The first id that
 * cannot be found ends bind with a NullPointerException naming it, so a returned binding always
 * has every field set.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Only bind creates instances, through the private constructor; the fields are assigned once and
 * never change.
 */
public final class WifimasterhelperActivitySpeedTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView. bind takes it from the root itself rather than from a
     * lookup, so it can never be the missing view.
     */
    @NonNull
    public final RelativeLayout activityMain;

    /**
     * A plain FrameLayout found by id; bind adds no content to it.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView backFrmSpeedTest;

    @NonNull
    public final ImageView barImageView;

    /**
     * The three chart containers are plain LinearLayouts; bind only finds them and adds no child
     * views.
     */
    @NonNull
    public final LinearLayout chartDownload;

    @NonNull
    public final LinearLayout chartPing;

    @NonNull
    public final LinearLayout chartUpload;

    @NonNull
    public final TextView downloadTextView;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgPing;

    @NonNull
    public final ImageView imgUpload;

    @NonNull
    public final TextView pingRate;

    @NonNull
    public final TextView pingTextView;

    @NonNull
    public final TextView plstxt;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final ImageView scSpLine1;

    @NonNull
    public final LinearLayout speedInfoLyt;

    @NonNull
    public final ImageView speedometerLogo;

    @NonNull
    public final ImageView sptRound;

    /**
     * A plain RelativeLayout rather than a nested binding, so the top bar's children are not
     * exposed as fields of this class.
     */
    @NonNull
    public final RelativeLayout stTopbar;

    @NonNull
    public final ImageView startButton;

    /**
     * The field names mirror the layout ids: snake_case ids such as img_download become
     * imgDownload, while camelCase ids such as textView2 keep their spelling. Renaming an id in
     * the layout therefore renames its field.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView txtDataDownload;

    @NonNull
    public final TextView txtDataUpload;

    @NonNull
    public final TextView uploadTextView;

    /**
     * The constructor takes twenty-eight parameters, ten of them TextView and ten ImageView. Its
     * parameter order must match the call in bind exactly, because swapping two same-typed
     * arguments still compiles but wires the wrong view to a field.
     */
    private WifimasterhelperActivitySpeedTestBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityMain, @NonNull FrameLayout adViewContainer,
            @NonNull ImageView backFrmSpeedTest, @NonNull ImageView barImageView,
            @NonNull LinearLayout chartDownload, @NonNull LinearLayout chartPing,
            @NonNull LinearLayout chartUpload, @NonNull TextView downloadTextView,
            @NonNull ImageView imgDownload, @NonNull ImageView imgPing, @NonNull ImageView imgUpload,
            @NonNull TextView pingRate, @NonNull TextView pingTextView, @NonNull TextView plstxt,
            @NonNull ImageView refresh, @NonNull ImageView scSpLine1,
            @NonNull LinearLayout speedInfoLyt, @NonNull ImageView speedometerLogo,
            @NonNull ImageView sptRound, @NonNull RelativeLayout stTopbar,
            @NonNull ImageView startButton, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView txtDataDownload,
            @NonNull TextView txtDataUpload, @NonNull TextView uploadTextView) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.adViewContainer = adViewContainer;
        this.backFrmSpeedTest = backFrmSpeedTest;
        this.barImageView = barImageView;
        this.chartDownload = chartDownload;
        this.chartPing = chartPing;
        this.chartUpload = chartUpload;
        this.downloadTextView = downloadTextView;
        this.imgDownload = imgDownload;
        this.imgPing = imgPing;
        this.imgUpload = imgUpload;
        this.pingRate = pingRate;
        this.pingTextView = pingTextView;
        this.plstxt = plstxt;
        this.refresh = refresh;
        this.scSpLine1 = scSpLine1;
        this.speedInfoLyt = speedInfoLyt;
        this.speedometerLogo = speedometerLogo;
        this.sptRound = sptRound;
        this.stTopbar = stTopbar;
        this.startButton = startButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.txtDataDownload = txtDataDownload;
        this.txtDataUpload = txtDataUpload;
        this.uploadTextView = uploadTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as activityMain, typed as RelativeLayout so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static WifimasterhelperActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifimasterhelperActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left false so the inflater returns the inflated root, which bind needs;
        // asking it to attach would return the parent instead. The parent still supplies layout
        // params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wifimasterhelper_activity_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifimasterhelperActivitySpeedTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before any id is checked.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            id = R.id.ad_view_container;
            // findViewById searches the root and all its descendants. Its generic result is cast
            // to the declared local type, so a view of another class under this id throws
            // ClassCastException at the assignment instead of breaking out.
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.back_frm_speed_test;
            ImageView backFrmSpeedTest = rootView.findViewById(id);
            if (backFrmSpeedTest == null) {
                break missingId;
            }

            // This id and several below use camelCase in the layout, unlike the snake_case ids
            // around them; each R.id reference must match the layout's spelling exactly.
            id = R.id.barImageView;
            ImageView barImageView = rootView.findViewById(id);
            if (barImageView == null) {
                break missingId;
            }

            id = R.id.chartDownload;
            LinearLayout chartDownload = rootView.findViewById(id);
            if (chartDownload == null) {
                break missingId;
            }

            id = R.id.chartPing;
            LinearLayout chartPing = rootView.findViewById(id);
            if (chartPing == null) {
                break missingId;
            }

            id = R.id.chartUpload;
            LinearLayout chartUpload = rootView.findViewById(id);
            if (chartUpload == null) {
                break missingId;
            }

            id = R.id.downloadTextView;
            TextView downloadTextView = rootView.findViewById(id);
            if (downloadTextView == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView imgDownload = rootView.findViewById(id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.img_ping;
            ImageView imgPing = rootView.findViewById(id);
            if (imgPing == null) {
                break missingId;
            }

            id = R.id.img_upload;
            ImageView imgUpload = rootView.findViewById(id);
            if (imgUpload == null) {
                break missingId;
            }

            id = R.id.pingRate;
            TextView pingRate = rootView.findViewById(id);
            if (pingRate == null) {
                break missingId;
            }

            id = R.id.pingTextView;
            TextView pingTextView = rootView.findViewById(id);
            if (pingTextView == null) {
                break missingId;
            }

            id = R.id.plstxt;
            TextView plstxt = rootView.findViewById(id);
            if (plstxt == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.sc_sp_line1;
            ImageView scSpLine1 = rootView.findViewById(id);
            if (scSpLine1 == null) {
                break missingId;
            }

            // From here to the end, lookups still run one after another, so a failure here means
            // every earlier view in this block was already found.
            id = R.id.speed_info_lyt;
            LinearLayout speedInfoLyt = rootView.findViewById(id);
            if (speedInfoLyt == null) {
                break missingId;
            }

            id = R.id.speedometer_logo;
            ImageView speedometerLogo = rootView.findViewById(id);
            if (speedometerLogo == null) {
                break missingId;
            }

            id = R.id.spt_round;
            ImageView sptRound = rootView.findViewById(id);
            if (sptRound == null) {
                break missingId;
            }

            // Found as a RelativeLayout, so a different view class under st_topbar fails at this
            // cast rather than on the null check.
            id = R.id.st_topbar;
            RelativeLayout stTopbar = rootView.findViewById(id);
            if (stTopbar == null) {
                break missingId;
            }

            id = R.id.startButton;
            ImageView startButton = rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.txt_data_download;
            TextView txtDataDownload = rootView.findViewById(id);
            if (txtDataDownload == null) {
                break missingId;
            }

            id = R.id.txt_data_upload;
            TextView txtDataUpload = rootView.findViewById(id);
            if (txtDataUpload == null) {
                break missingId;
            }

            // This is the last of the twenty-six lookups; only when it succeeds does control reach
            // the constructor call.
            id = R.id.uploadTextView;
            TextView uploadTextView = rootView.findViewById(id);
            if (uploadTextView == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter order one to one.
            // activityMain and the cast root are the same view, so the binding holds the root
            // twice under two names.
            return new WifimasterhelperActivitySpeedTestBinding((RelativeLayout) rootView, activityMain,
                    adViewContainer, backFrmSpeedTest, barImageView, chartDownload, chartPing, chartUpload,
                    downloadTextView, imgDownload, imgPing, imgUpload, pingRate, pingTextView, plstxt, refresh,
                    scSpLine1, speedInfoLyt, speedometerLogo, sptRound, stTopbar, startButton, textView,
                    textView2, textView3, txtDataDownload, txtDataUpload, uploadTextView);
        }
        // id still holds the first failed lookup. For example, if both pingRate and uploadTextView
        // are absent, pingRate is checked first, so the message names pingRate in the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
