/*
 * Records Wi-Fi signal strength while the record button is held down. Each press starts a Timer
 * that calls scan() every 75 ms on the timer thread. scan() reads the connected network's RSSI
 * through getConnectedWifi(), appends it to samples, advances the progress bar and posts status
 * text to the main looper. When progress is no longer below 100, the rounded average is run
 * through calculateRSSIQuality and describeRSSIQuality to build the verdict. The cancelled flag
 * and the timer are shared by the touch listener, onPause and the timer thread. Views are bound in
 * onViewCreated, before onResume attaches the listeners that use them.
 */
package com.melvatro.wifihelpermaster.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.model.WIFIMASTERHELPER_WiFi;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HelperResizer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public class WIFIMASTERHELPER_ScanFragment extends Fragment {

    ImageView btnRecord, ivHint;
    ImageView btnReset;
    ProgressBar progressBar;
    TextView scanProgressText, analysisHeader, analysisResults;
    /**
     * A new Timer is made on each press because a cancelled Timer throws if asked to schedule
     * again.
     */
    private Timer timer = new Timer();
    Context context;
    /**
     * The timer thread adds samples while the main thread averages or clears them.
     */
    List<Integer> samples = new CopyOnWriteArrayList<>();
    /**
     * Set on release and in onPause; scan() checks it so a tick that is already running when the
     * timer is cancelled adds no sample.
     */
    boolean cancelled;

    public WIFIMASTERHELPER_ScanFragment() {
    }

    public WIFIMASTERHELPER_ScanFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifimasterhelper_fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        resize();
    }

    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(getContext());

        WIFIMASTERHELPER_HelperResizer.setSize(btnRecord, 448, 448, true);
        WIFIMASTERHELPER_HelperResizer.setSize(ivHint, 793, 89);
        WIFIMASTERHELPER_HelperResizer.setSize(progressBar, 900, 60);
        WIFIMASTERHELPER_HelperResizer.setSize(btnReset, 430, 130);
    }

    @Override
    public void onPause() {
        // Sets cancelled before cancelling, so a tick already under way does not record a sample
        // after the fragment pauses.
        cancelled = true;
        timer.cancel();
        super.onPause();
    }

    private void initViews(View view) {
        btnRecord = view.findViewById(R.id.record);
        btnReset = view.findViewById(R.id.reset);
        progressBar = view.findViewById(R.id.progressBar);
        scanProgressText = view.findViewById(R.id.scanProgressText);
        analysisResults = view.findViewById(R.id.analysisResults);
        analysisHeader = view.findViewById(R.id.analysisHeader);
        ivHint = view.findViewById(R.id.textView8);
    }

    /**
     * Returns a fresh object holding only the current RSSI in dBm, or null when the Wi-Fi network
     * is not connected.
     */
    public WIFIMASTERHELPER_WiFi getConnectedWifi() {
        WIFIMASTERHELPER_WiFi connectedNetwork = new WIFIMASTERHELPER_WiFi();

        // Check if the device is connected to Wi-Fi
        if (((ConnectivityManager) requireContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            WifiInfo connectedWiFiInfo = ((WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();

            connectedNetwork.setStrength(connectedWiFiInfo.getRssi());

            return connectedNetwork;
        } else {
            // No Wi-Fi connection
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset empties samples, so the next recording counts progress from zero again and
        // overwrites nothing from the earlier run.
        btnReset.setOnClickListener(view -> {
            samples.clear();
            analysisHeader.setVisibility(View.INVISIBLE);
            analysisHeader.setText("");
            analysisResults.setText("");
            progressBar.setProgress(0);
            scanProgressText.setText("Nothing recorded yet");
            btnReset.setVisibility(View.GONE);
        });

        // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP or
        // ACTION_CANCEL reach this listener and stop the timer.
        btnRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    btnReset.setVisibility(View.VISIBLE);
                    cancelled = false;
                    timer = new Timer();
                    // With no delay the first sample is taken at once; with the default progress
                    // maximum of 100, reaching "Done!" takes 100 samples × 75 ms = 7.5 s of
                    // holding.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            scan();
                        }
                    }, 0, 75);

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release, or a parent took the gesture over
                    cancelled = true;
                    timer.cancel();
                    break;
            }
            return true;
        });
    }

    /**
     * Runs on the Timer thread, so every text and visibility change is posted to the main looper.
     * When not connected, it shows the warning and returns without adding a sample.
     */
    void scan() {
        WIFIMASTERHELPER_WiFi connectedWifi = getConnectedWifi();
        if (connectedWifi == null) {
            new Handler(requireContext().getMainLooper()).post(() -> {
                analysisHeader.setVisibility(View.VISIBLE);
                analysisHeader.setText("Wi-Fi Not Connected!");
                analysisResults.setText("Connect to Wi-Fi to scan signal strength");
            });
            return;
        }
        if (!cancelled) {
            samples.add(connectedWifi.getStrength());
            // Progress is the sample count, e.g. 37 samples give progress 37.
            progressBar.setProgress(samples.size());
            // Status follows the sample count, e.g. 50 gives "Recording...", 60 "Keep it up!", 80
            // "Almost done!" and 100 "Done!".
            if (progressBar.getProgress() <= 50) {
                new Handler(requireContext().getMainLooper()).post(() -> scanProgressText.setText("Recording..."));
            } else if (progressBar.getProgress() <= 75) {
                new Handler(requireContext().getMainLooper()).post(() -> scanProgressText.setText("Keep it up!"));
            } else if (progressBar.getProgress() < 100) {
                new Handler(requireContext().getMainLooper()).post(() -> scanProgressText.setText("Almost done!"));
            } else {
                new Handler(requireContext().getMainLooper()).post(() -> {
                    scanProgressText.setText("Done!");
                    String analysis = "";
                    // The average is taken over the list as it is when the posted task runs. For
                    // example, samples -55, -58 and -62 average -58.33, which rounds to -58, rates
                    // 5 and reads "Good signal detected".
                    double average = CollectionsKt.averageOfInt(samples);
                    analysis += (describeRSSIQuality(MathKt.roundToInt(average))) + "\n";
                    // Advice is added only for ratings 1 and 2, that is, a rounded average below
                    // -70 dBm; for example, -72 rates 2.
                    if (calculateRSSIQuality(MathKt.roundToInt(average)) <= 2) {
                        analysis += "You should move your router closer to this room\n";
                    }
                    analysisHeader.setText("Analysis");
                    analysisHeader.setVisibility(View.VISIBLE);
                    analysisResults.setText(analysis);
                });
            }
        }
    }

    /**
     * Ratings 7 and 6 read as excellent, 5 and 4 as good, and 3 as weak; the default covers 2, 1
     * and any other value.
     */
    public final String describeRSSIQuality(int rssiDbm) {
        int rssiQuality = calculateRSSIQuality(rssiDbm);
        switch (rssiQuality) {
            case 7:
            case 6:
                return "Excellent signal detected";
            case 5:
            case 4:
                return "Good signal detected";
            case 3:
                return "Weak signal detected";
            default:
                return "Very bad signal detected";
        }
    }

    /**
     * Bounds are inclusive and the first match wins, so -30 gives 7, -67 gives 4 and -68 gives 3;
     * anything below -80 gives 1.
     */
    public final int calculateRSSIQuality(int rssiDbm) {
        if (rssiDbm >= -30) {
            return 7; // Excellent
        } else if (rssiDbm >= -50) {
            return 6; // Excellent
        } else if (rssiDbm >= -60) {
            return 5; // Good
        } else if (rssiDbm >= -67) {
            return 4; // Good
        } else if (rssiDbm >= -70) {
            return 3; // Weak
        } else if (rssiDbm >= -80) {
            return 2; // Very bad
        } else {
            return 1; // Very bad
        }
    }
}
