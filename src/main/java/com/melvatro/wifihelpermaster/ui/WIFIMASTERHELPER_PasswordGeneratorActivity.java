/*
 * Builds a random 16-character password from the character sets the user switches on, shows it,
 * and copies it to the clipboard on request. Beside that, it loads one native ad into a panel that
 * stays hidden until an ad arrives. Four toggle listeners keep boolean flags in step with the
 * switches, and generatePassword reads those flags only when the generate button is tapped. The
 * password text view is the state that generating and copying share: generatePassword returns "--"
 * when no set is chosen, and the copy handler refuses exactly that text. onCreate binds views
 * before resizing and before the ad setup, which registers asset views ahead of the load request.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.melvatro.wifihelpermaster.R;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.security.SecureRandom;

public class WIFIMASTERHELPER_PasswordGeneratorActivity extends AppCompatActivity {

    ToggleButton switchNumbers, switchUcLetters, switchLcLetters, switchChars;
    ImageView btnGenerate, btnCopy;
    TextView tvPassword;
    ConstraintLayout topBar;
    ImageView ivCopyBg, ivCategoryBg, ivBack, ivHeader;
    ImageView ivDivider1, ivDivider2, ivDivider3;

    /**
     * Defaults are digits and uppercase on, lowercase and symbols off. onCreate copies these onto
     * the switches, so the screen opens with a 36-character alphabet (10 digits + 26 letters).
     */
    boolean numbersIncluded = true, ucLettersIncluded = true, lcLettersIncluded = false, charsIncluded = false;
    /**
     * These sets are appended to the alphabet in this fixed order: digits, uppercase, lowercase,
     * then symbols. In the symbol string, "\\" holds a single backslash.
     */
    String numbers = "0123456789", ucLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ", lcLetters = "abcdefghijklmnopqrstuvwxyz", chars = "[]()#@?;:|<>_&=~+{}%/\\$*%^!";

    NativeAdView nativeAdView;
    /**
     * Kept as a field so the load callback can ask the loader whether loading has finished.
     */
    private AdLoader adLoader;
    /**
     * The ad container is hidden in onCreate and made visible only when an ad is loaded, so a
     * failed load leaves no empty panel on screen.
     */
    FrameLayout frameLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen are set before setContentView, because window features must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_password_generator);
        getSupportActionBar().hide();

        // initViews must run first, since resize and every listener below use the fields it
        // assigns.
        initViews();
        resize();

        // The ad views are looked up inside the included native_layout rather than in the activity
        // root.
        View view = findViewById(R.id.native_layout);
        nativeAdView = view.findViewById(R.id.ad_view);
        frameLayout = view.findViewById(R.id.flNativeAds);
        frameLayout.setVisibility(View.GONE);
        // Registers the ad asset views and then starts the request; the panel stays GONE until
        // onNativeAdLoaded runs.
        initNativeAdvanceAds();

        // back btn
        ivBack.setOnClickListener(view1 -> {
            onBackPressed();
        });

        ivHeader.setImageResource(R.drawable.password_generator_top_bar);

        // Initial states are pushed to the switches before any listener is attached, so these
        // calls do not run the listeners.
        switchNumbers.setChecked(numbersIncluded);
        switchUcLetters.setChecked(ucLettersIncluded);
        switchLcLetters.setChecked(lcLettersIncluded);
        switchChars.setChecked(charsIncluded);

        // Each listener stores the new state in its matching flag. Nothing is regenerated here, so
        // the change first shows on the next tap of generate.
        switchNumbers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchNumbers.setChecked(isChecked);
            numbersIncluded = isChecked;
        });

        switchUcLetters.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchUcLetters.setChecked(isChecked);
            ucLettersIncluded = isChecked;
        });

        switchLcLetters.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchLcLetters.setChecked(isChecked);
            lcLettersIncluded = isChecked;
        });

        switchChars.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchChars.setChecked(isChecked);
            charsIncluded = isChecked;
        });

        // Each tap builds a fresh password from the flags as they are now and replaces the shown
        // text.
        btnGenerate.setOnClickListener(view1 -> {
            tvPassword.setText(generatePassword());
        });

        btnCopy.setOnClickListener(view1 -> {
            String password = tvPassword.getText().toString();
            // Copying is blocked only when the text is exactly "--", the result of generating with
            // no set chosen. Any other text in the field is copied as it is.
            if (password.equals("--")) {
                Toast.makeText(this, "Generate Password First", Toast.LENGTH_SHORT).show();
            } else {
                copyPassword(password);
            }
        });
    }

    /**
     * Every view passed here is a field set by initViews, so this must follow that call.
     * getheightandwidth(this) is called before any setSize call.
     */
    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivBack, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHeader, 392, 31);

        WIFIMASTERHELPER_HelperResizer.setSize(topBar, 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(btnGenerate, 430, 130);
        WIFIMASTERHELPER_HelperResizer.setSize(btnCopy, 154, 154, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivCopyBg, 950, 231);
        WIFIMASTERHELPER_HelperResizer.setSize(ivCategoryBg, 950, 660);
        WIFIMASTERHELPER_HelperResizer.setSize(switchNumbers, 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(switchUcLetters, 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(switchLcLetters, 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(switchChars, 111, 50);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider1, 855, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider2, 855, 1);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDivider3, 855, 1);
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "password", replacing the
     * previous primary clip, and confirms with a toast.
     */
    void copyPassword(String password) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("password", password);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "Password copied to Clipboard!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the enabled sets into one alphabet, then draws 16 characters. Each is an independent
     * pick from SecureRandom.nextInt(length), so characters may repeat. Example: with digits and
     * uppercase only, the alphabet "0123456789ABC…Z" has length 36, and nextInt(36) returning 12
     * appends 'C'. With every flag off, it shows a toast and returns "--" without drawing.
     */
    String generatePassword() {
        StringBuilder newAlphabet = new StringBuilder("");

        if (numbersIncluded) newAlphabet.append(numbers);
        if (ucLettersIncluded) newAlphabet.append(ucLetters);
        if (lcLettersIncluded) newAlphabet.append(lcLetters);
        if (charsIncluded) newAlphabet.append(chars);

        StringBuilder password = new StringBuilder();

        // The empty check must come before the loop, because nextInt(0) would throw
        // IllegalArgumentException.
        if (newAlphabet.toString().equals("")) {
            Toast.makeText(this, "Select at least one option", Toast.LENGTH_SHORT).show();
            return "--";
        }

        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            password.append(newAlphabet.charAt(random.nextInt(newAlphabet.length())));
        }

        return password.toString();
    }

    private void initViews() {
        switchNumbers = findViewById(R.id.switch_pga_numbers);
        switchUcLetters = findViewById(R.id.switch_pga_uc_letters);
        switchLcLetters = findViewById(R.id.switch_pga_lc_letters);
        switchChars = findViewById(R.id.switch_pga_char);
        btnGenerate = findViewById(R.id.btn_pga_generate);
        btnCopy = findViewById(R.id.btn_pga_copy_pwd);
        tvPassword = findViewById(R.id.tv_pga_password);
        topBar = findViewById(R.id.tb_pga_top_bar);
        ivCopyBg = findViewById(R.id.iv_pwd_bg);
        ivCategoryBg = findViewById(R.id.iv_category_bg);
        ivBack = findViewById(R.id.iv_back);
        ivHeader = findViewById(R.id.iv_header);
        ivDivider1 = findViewById(R.id.divider_1);
        ivDivider2 = findViewById(R.id.divider_2);
        ivDivider3 = findViewById(R.id.divider_3);

    }

    /**
     * Registers each asset view with the NativeAdView before loading, so populateNativeAdView can
     * fetch them through the view's getters.
     */
    private void initNativeAdvanceAds() {
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();
    }

    /**
     * Builds a loader for a native ad whose video starts unmuted, using the unit id held in
     * AdsVariabless and the request object from ConsentSDK. A failed load is only logged, so the
     * ad container stays hidden.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_passGen)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The ad is filled and shown only once the loader reports that it is no
                        // longer loading.
                        if (!adLoader.isLoading()) {
                            frameLayout.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Headline, body and call-to-action text are set unconditionally. Icon, star rating and
     * advertiser are optional: when absent they are made INVISIBLE, which keeps their layout space
     * rather than collapsing it as GONE would.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        TextView headline = ((TextView) adView.getHeadlineView());
        headline.setText(nativeAd.getHeadline());
        TextView body = ((TextView) adView.getBodyView());
        body.setText(nativeAd.getBody());
        Button cta = ((Button) adView.getCallToActionView());
        cta.setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is filled, to bind the ad to the view.
        adView.setNativeAd(nativeAd);
    }
}
