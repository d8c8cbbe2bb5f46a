/*
 * Shows a full-screen exit popup that asks the user to rate the app with one to five stars before
 * leaving. onCreate binds the views, sizes them, plays an animated image for two seconds and then
 * swaps it for the star row. Star clicks store the choice in the star field and redraw the row
 * through setStar. The rate button reads that field: with no choice it shows a toast, with one to
 * three stars it opens a mail chooser, and with four or five it opens the store listing. The exit
 * and not-now buttons close the whole task's activities.
 */
package com.melvatro.wifihelpermaster.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.melvatro.wifihelpermaster.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WIFIMASTERHELPER_ExitActivity extends AppCompatActivity {

    ImageView ivMainPopup, ivTextPopup, ivStarIcon, ivRateText, ivRateGif, ivNotNow, ivRateUs, btnExit;
    ArrayList<View> starImagesArray;
    /**
     * Current rating, from 0 to 5. It stays 0 until a star is tapped, and the rate button treats 0
     * as a prompt to pick one.
     */
    int star = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifimasterhelper_activity_exit);
        getSupportActionBar().hide();
        // initViews must run before resize, because resize passes the fields that initViews fills.
        // Swapping the two calls would hand null views to the resizer.
        initViews();
        resize();

        Glide.with(this).asGif().load(R.drawable.rate_gif).into(ivRateGif);

        // The list order is the order setStar indexes by, so star1 sits at index 0 and star5 at
        // index 4.
        starImagesArray = new ArrayList<>(Arrays.asList(findViewById(R.id.star1), findViewById(R.id.star2),
                findViewById(R.id.star3), findViewById(R.id.star4), findViewById(R.id.star5)));

        // The Handler is created on the main thread, so this runnable runs there after 2000 ms. It
        // hides the animated image and reveals the star row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivRateGif.setVisibility(View.INVISIBLE);
                findViewById(R.id.linearStar).setVisibility(View.VISIBLE);
            }
        }, 2000);

        // Each star listener stores its own rating and redraws the row. Tapping the same star
        // again changes nothing.
        findViewById(R.id.star1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 1;
                setStar(star);
            }
        });
        findViewById(R.id.star2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 2;
                setStar(star);
            }
        });
        findViewById(R.id.star3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 3;
                setStar(star);
            }
        });
        findViewById(R.id.star4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 4;
                setStar(star);
            }
        });
        findViewById(R.id.star5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 5;
                setStar(star);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the app exits rather than returning to an earlier screen.
                finishAffinity();
            }
        });
        ivNotNow.setOnClickListener((view) -> finishAffinity());

        ivRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Low ratings are routed to private feedback by mail, and high ratings to the
                // public store page.
                if (star == 0)
                    Toast.makeText(WIFIMASTERHELPER_ExitActivity.this, "Please select a rating..", Toast.LENGTH_SHORT).show();
                else if (star <= 3) {
                    // The SENDTO action with a mailto: URI matches only apps that handle mail
                    // links.
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the " + getResources().getString(R.string.app_name) + " Application");
                    intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
                    // Restricting the package narrows the possible handlers to the Gmail app.
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(WIFIMASTERHELPER_ExitActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The market: scheme opens the store app. If no app handles it,
                        // ActivityNotFoundException is caught and the same listing opens over
                        // https instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            }
        });
    }

    /**
     * Fills the first no stars and clears the rest. For example, with no = 3 the first loop
     * presses indexes 0 to 2, and the second loop runs i = 4, 3 and clears those. With no = 0
     * every star is cleared. The value must lie between 0 and 5, or get throws
     * IndexOutOfBoundsException.
     */
    public void setStar(int no) {

        for (int i = 0; i < no; i++) {
            ((ImageView) starImagesArray.get(i)).setImageResource(R.drawable.cr_press);
        }
        for (int i = 4; i > no - 1; i--)
            ((ImageView) starImagesArray.get(i)).setImageResource(R.drawable.cr_unpress);
    }

    /**
     * Uses the same store-app-then-web fallback as the high-rating branch of the rate button.
     */
    private void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * getheightandwidth is called before any setSize call. Each setSize call passes two size
     * values for one view, and the calls with a true flag pass equal values for the square star
     * icon and the five stars.
     */
    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(ivMainPopup, 806, 956);
        WIFIMASTERHELPER_HelperResizer.setSize(ivTextPopup, 678, 689);
        WIFIMASTERHELPER_HelperResizer.setSize(ivStarIcon, 288, 288, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivRateText, 477, 148);
        WIFIMASTERHELPER_HelperResizer.setSize(ivRateGif, 500, 100);
        WIFIMASTERHELPER_HelperResizer.setSize(ivNotNow, 280, 110);
        WIFIMASTERHELPER_HelperResizer.setSize(ivRateUs, 280, 110);
        WIFIMASTERHELPER_HelperResizer.setSize(btnExit, 703, 233);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.star1), 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.star2), 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.star3), 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.star4), 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(findViewById(R.id.star5), 80, 80, true);
    }


    private void initViews() {
        ivMainPopup = findViewById(R.id.iv_rate_main_popup);
        ivTextPopup = findViewById(R.id.iv_rate_text_popup);
        ivStarIcon = findViewById(R.id.iv_rate_star_icon);
        ivRateText = findViewById(R.id.iv_rate_text);
        ivRateGif = findViewById(R.id.iv_rate_gif);
        ivNotNow = findViewById(R.id.iv_rate_not_now);
        ivRateUs = findViewById(R.id.iv_rate_rate_us);
        btnExit = findViewById(R.id.btn_exit);
    }

    /**
     * Only the default behaviour runs here, so back finishes just this activity, unlike the exit
     * and not-now buttons.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }

}
