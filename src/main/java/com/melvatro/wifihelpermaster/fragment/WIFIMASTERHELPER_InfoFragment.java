/*
 * Displays details of the current Wi-Fi connection in a fragment. onCreateView inflates the info
 * layout, onViewCreated finds the views and sizes the four tile backgrounds, and each onResume
 * reads the connection again and refreshes the screen. getConnectedWifi queries
 * ConnectivityManager and WifiManager, fills a WIFIMASTERHELPER_WiFi model and writes the GHz text
 * itself. onResume copies the rest into the text views and passes the signal level to setGraph,
 * which draws one of five fixed curves. All three helpers share the context field, which the
 * constructor or onAttach sets before onViewCreated runs.
 */
package com.melvatro.wifihelpermaster.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.model.WIFIMASTERHELPER_WiFi;
import com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HelperResizer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current Wi-Fi connection's SSID, RSSI, channel, frequency in GHz and link speed, plus a
 * chart chosen by signal level.
 */
public class WIFIMASTERHELPER_InfoFragment extends Fragment {

    Context context;
    /**
     * These stay null until initViews runs in onViewCreated. onResume and getConnectedWifi
     * dereference them, relying on the view being created before the fragment resumes.
     */
    TextView tvName, tvDbm, tvChannel, tvGHz, tvMbps;
    ImageView ivDbmBg, ivChannelBg, ivGhzBg, ivMbpsBg;
    LineChart lineChart;

    public WIFIMASTERHELPER_InfoFragment() {

    }

    /**
     * resize(), getConnectedWifi() and setGraph() all read the context field. onAttach sets it
     * again, also for a fragment that the system recreates with the no-argument constructor.
     */
    public WIFIMASTERHELPER_InfoFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TAG", "onCreate: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: ");

        // When Wi-Fi is disconnected or the SSID is empty, no setter runs, so the text views show
        // the model's unset values and tvGHz keeps the text it already had.
        WIFIMASTERHELPER_WiFi connectedWifi = getConnectedWifi();

        tvName.setText(connectedWifi.getSsid());
        tvDbm.setText(String.valueOf(connectedWifi.getStrength()));
        tvChannel.setText(String.valueOf(connectedWifi.getChNumber()));
        tvMbps.setText(String.valueOf(connectedWifi.getLinkSpeed()));
        // The value stored through setPercent is the 0–4 bar level, not a percentage, and it
        // selects setGraph's curve.
        setGraph(connectedWifi.getPercent());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        Log.d("TAG", "onAttach: ");
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        Log.d("TAG", "onInflate: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "onCreateView: ");
        return inflater.inflate(R.layout.wifimasterhelper_fragment_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TAG", "onViewCreated: ");

        initViews(view);
        // resize reads the four image fields, so it must come after initViews.
        resize();
    }

    private void resize() {
        // getheightandwidth is called with the context before any setSize. All four tiles then get
        // the same 224 by 204 arguments, so they match one another.
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(context);
        WIFIMASTERHELPER_HelperResizer.setSize(ivDbmBg, 224, 204);
        WIFIMASTERHELPER_HelperResizer.setSize(ivChannelBg, 224, 204);
        WIFIMASTERHELPER_HelperResizer.setSize(ivGhzBg, 224, 204);
        WIFIMASTERHELPER_HelperResizer.setSize(ivMbpsBg, 224, 204);
    }

    public WIFIMASTERHELPER_WiFi getConnectedWifi() {
        WIFIMASTERHELPER_WiFi wifi = new WIFIMASTERHELPER_WiFi();
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Connection state is checked first, and details are read from WifiManager only while a
        // Wi-Fi network is connected.
        if (nwInfo.isConnected()) {
            // WIFI_SERVICE is fetched from the application context, as Android recommends, so the
            // manager does not keep an Activity alive.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();

            if (info != null && !TextUtils.isEmpty(info.getSSID())) {
                // Five levels are requested so the result lines up with setGraph's five branches,
                // 0 through 4.
                wifi.setPercent(WifiManager.calculateSignalLevel(info.getRssi(), 5)); // 0-4 range
                // getSSID returns the name wrapped in double quotes when it is valid UTF-8, e.g.
                // "Home". Every quote is removed, including any inside the name itself.
                wifi.setSsid(info.getSSID().replaceAll("\"", ""));
                // Raw RSSI in dBm, a negative number such as -60, is what tvDbm shows.
                wifi.setStrength(info.getRssi());
                wifi.setFrequency(info.getFrequency());
                wifi.setLinkSpeed(info.getLinkSpeed());

                int frequency = info.getFrequency();
                // The same frequency feeds both the channel and the GHz text, which is set here
                // directly instead of in onResume.
                wifi.setChNumber(convertFrequencyToChannel(frequency));
                // GHz with one decimal, e.g. 2437 MHz shows "2.4" and 5180 MHz "5.2".
                tvGHz.setText(String.valueOf(Math.round(frequency / 100f) / 10f));
            }
        }
        return wifi;
    }

    /**
     * Integer division truncates. For example, 2437 MHz gives (2437-2412)/5+1 = 6, and 5180 MHz
     * gives (5180-5170)/5+34 = 36. 2484 MHz, off the 5 MHz steps, is channel 14. Frequencies
     * outside both ranges give -1, which is displayed as the channel.
     */
    public int convertFrequencyToChannel(int frequency) {
        if (frequency >= 2412 && frequency <= 2484) {
            // A frequency between steps truncates down, e.g. 2414 MHz gives 2/5+1 = channel 1.
            return frequency == 2484 ? 14 : (frequency - 2412) / 5 + 1;
        } else if (frequency >= 5170 && frequency <= 5825) {
            // The upper end, 5825 MHz, gives 655/5+34 = 165.
            return (frequency - 5170) / 5 + 34;
        } else {
            return -1;
        }
    }

    /**
     * Level values outside 0–4 match no branch, so the data set is built with no entries and no
     * curve is drawn.
     */
    void setGraph(int level) {
        List<Entry> entries = new ArrayList<>();

        // Every point lies on y = x, and the end point rises with the level: 20, 40, 60, 80 and
        // 100 for levels 0 to 4, so a stronger signal draws a longer, higher line.
        if (level == 0) {
            entries.add(new Entry(0f, 0f));
            entries.add(new Entry(5f, 5f));
            entries.add(new Entry(7f, 7f));
            entries.add(new Entry(10f, 10f));
            entries.add(new Entry(20f, 20f));
        } else if (level == 1) {
            entries.add(new Entry(0f, 0f));
            entries.add(new Entry(10f, 10f));
            entries.add(new Entry(15f, 15f));
            entries.add(new Entry(35f, 35f));
            entries.add(new Entry(40f, 40f));
        } else if (level == 2) {
            entries.add(new Entry(0f, 0f));
            entries.add(new Entry(20f, 20f));
            entries.add(new Entry(32f, 32f));
            entries.add(new Entry(40f, 40f));
            entries.add(new Entry(52f, 52f));
            entries.add(new Entry(60f, 60f));
        } else if (level == 3) {
            entries.add(new Entry(0f, 0f));
            entries.add(new Entry(20f, 20f));
            entries.add(new Entry(40f, 40f));
            entries.add(new Entry(58f, 58f));
            entries.add(new Entry(69f, 69f));
            entries.add(new Entry(80f, 80f));
        } else if (level == 4) {
            entries.add(new Entry(0f, 0f));
            entries.add(new Entry(20f, 20f));
            entries.add(new Entry(40f, 40f));
            entries.add(new Entry(52f, 52f));
            entries.add(new Entry(63f, 63f));
            entries.add(new Entry(77f, 77f));
            entries.add(new Entry(87f, 87f));
            entries.add(new Entry(100f, 100f));
        }

        LineDataSet dataSet = new LineDataSet(entries, "Signal Strength");
        dataSet.setColor(Color.BLACK);
        dataSet.setCircleColor(Color.parseColor("#f5bd55"));
        dataSet.setCircleRadius(1f);
        dataSet.setValueTextSize(5f);
        dataSet.setColor(Color.parseColor("#30a6a6"));
        dataSet.setDrawFilled(true);
        // With filled drawing enabled, the chart_bg drawable is painted under the curve.
        dataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.chart_bg));

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);
        // The mode is set after LineData is built but still takes effect, because lineData holds
        // this same data set object.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineChart.setBackgroundColor(Color.WHITE);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineColor(Color.parseColor("#7f7f7f"));
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#7f7f7f"));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Only the left and bottom axis lines remain visible: the right axis is off, and grid
        // lines and labels are turned off below.
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawAxisLine(true);
        lineChart.getXAxis().setDrawAxisLine(true);

        lineChart.getAxisLeft().setDrawLabels(false);
        lineChart.getXAxis().setDrawLabels(false);

        // A null description leaves no text in the chart's corner.
        lineChart.setDescription(null);
        lineChart.setData(lineData);
    }

    /**
     * Each ID must exist in wifimasterhelper_fragment_info. A missing one leaves its field null,
     * and the first use of that field throws NullPointerException.
     */
    private void initViews(View view) {
        lineChart = view.findViewById(R.id.lc_ssa_chart);
        tvName = view.findViewById(R.id.tv_ssa_name);
        tvDbm = view.findViewById(R.id.tv_ssa_dbm_value);
        tvChannel = view.findViewById(R.id.tv_ssa_channel_value);
        tvGHz = view.findViewById(R.id.tv_ssa_ghz_value);
        tvMbps = view.findViewById(R.id.tv_ssa_mbps_value);
        ivDbmBg = view.findViewById(R.id.iv_dbm_bg);
        ivChannelBg = view.findViewById(R.id.iv_channel_bg);
        ivGhzBg = view.findViewById(R.id.iv_ghz_bg);
        ivMbpsBg = view.findViewById(R.id.iv_mbps_bg);
    }
}
