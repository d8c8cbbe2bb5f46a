/*
 * Measures ping, download and upload speed in three phases on one background thread, all through
 * the same OkHttp client. After each phase it posts a figure and a chart of per-sample values back
 * to the UI thread. Ping averages four timed HEAD requests. Download streams a file and takes a
 * sample every 128 KiB. Upload posts a 1 MiB random body written in 128 KiB chunks, one sample per
 * chunk. An IOException in any phase skips the later phases and shows a toast, and a finally block
 * re-enables the start and refresh buttons.
 */
package com.melvatro.wifihelpermaster.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivitySpeedTestBinding;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Speed test: ping, download and upload against speedtest.example, each shown as a figure and as
 * a chart of its samples.
 */
public class WIFIMASTERHELPER_SpeedTestActivity extends AppCompatActivity {

    private static final String PING_URL = "https://speedtest.example/";
    private static final String DOWNLOAD_URL = "https://speedtest.example/Videos/Defscape.zip";
    private static final String UPLOAD_URL = "https://speedtest.example/upload";
    /**
     * Number of ping samples per run. The reported ping is their integer mean.
     */
    private static final int PING_COUNT = 4;
    /**
     * 1 MiB = 1048576 bytes, which splits into 1048576 / 131072 = 8 upload chunks, so each upload
     * pass yields exactly 8 samples.
     */
    private static final int UPLOAD_SIZE = 1024 * 1024;
    /** One chart sample per this many bytes moved. */
    private static final int CHUNK_SIZE = 128 * 1024;

    /**
     * One client serves all three phases, so later requests can reuse its connections.
     */
    private final OkHttpClient client = new OkHttpClient();
    private WifimasterhelperActivitySpeedTestBinding binding;
    private LineChart pingChart, downloadChart, uploadChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivitySpeedTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // Each chart is created in code and added to its container layout. The containers
        // themselves are resized further down.
        pingChart = addChart(binding.chartPing);
        downloadChart = addChart(binding.chartDownload);
        uploadChart = addChart(binding.chartUpload);

        binding.startButton.setOnClickListener(v -> startTest());
        binding.refresh.setOnClickListener(v -> startTest());
        binding.backFrmSpeedTest.setOnClickListener(v -> onBackPressed());

        loadBanner();

        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.stTopbar, 1080, 150, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.backFrmSpeedTest, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.refresh, 90, 90, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.sptRound, 700, 700, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.startButton, 300, 300, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.imgPing, 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.imgDownload, 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.imgUpload, 80, 80, true);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.chartPing, 330, 200);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.chartDownload, 330, 200);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.chartUpload, 330, 200);
    }

    private LineChart addChart(LinearLayout container) {
        LineChart chart = new LineChart(this);
        container.addView(chart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return chart;
    }

    /**
     * Runs ping, download and upload one after the other on a worker thread. The buttons stay
     * disabled until the run ends, so runs never overlap.
     */
    private void startTest() {
        binding.startButton.setEnabled(false);
        binding.refresh.setEnabled(false);
        // Network calls can't run on the main thread, so the whole run goes on a new thread and
        // every view change is posted back with runOnUiThread.
        new Thread(() -> {
            try {
                List<Entry> pings = new ArrayList<>();
                long totalMs = 0;
                for (int i = 0; i < PING_COUNT; i++) {
                    long start = System.nanoTime();
                    // Each ping times a full HEAD request from call to response and closes the
                    // response at once. A failed request throws and ends the run.
                    client.newCall(new Request.Builder().url(PING_URL).head().build()).execute().close();
                    long ms = (System.nanoTime() - start) / 1_000_000;
                    totalMs += ms;
                    pings.add(new Entry(i, ms));
                }
                // Integer mean: samples of 30, 25, 27 and 27 ms give 109 / 4 = 27 ms.
                long ping = totalMs / PING_COUNT;
                runOnUiThread(() -> {
                    binding.pingTextView.setText(ping + " ms");
                    showSamples(pingChart, pings, "Ping (ms)");
                });

                List<Entry> downloads = new ArrayList<>();
                long downloaded = 0;
                // The clock starts before the request, so the overall download figure includes
                // waiting for the response, not only reading the body.
                long start = System.nanoTime();
                try (Response response = client.newCall(new Request.Builder().url(DOWNLOAD_URL).build()).execute()) {
                    // A non-2xx status is turned into an IOException, so it reaches the same toast
                    // as a network failure.
                    if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                    InputStream input = response.body().byteStream();
                    byte[] buffer = new byte[8192];
                    long chunkStart = start;
                    long chunkBytes = 0;
                    int n;
                    // read returns -1 at end of stream. Reads of up to 8192 bytes accumulate until
                    // at least 131072 bytes have arrived; then one sample is taken for that chunk
                    // and its timer restarts.
                    while ((n = input.read(buffer)) != -1) {
                        downloaded += n;
                        chunkBytes += n;
                        if (chunkBytes >= CHUNK_SIZE) {
                            long now = System.nanoTime();
                            downloads.add(new Entry(downloads.size(), (float) mbps(chunkBytes, now - chunkStart)));
                            chunkStart = now;
                            chunkBytes = 0;
                        }
                    }
                    // A tail shorter than a full chunk still gets its own sample, so no bytes are
                    // left out of the chart.
                    if (chunkBytes > 0) {
                        downloads.add(new Entry(downloads.size(), (float) mbps(chunkBytes, System.nanoTime() - chunkStart)));
                    }
                }
                double download = mbps(downloaded, System.nanoTime() - start);
                // An effectively final copy of downloaded, which the lambda can't capture because
                // the loop changed it.
                long downloadedBytes = downloaded;
                runOnUiThread(() -> {
                    binding.downloadTextView.setText(String.format(Locale.US, "%.2f Mbps", download));
                    binding.txtDataDownload.setText(megabytes(downloadedBytes));
                    showSamples(downloadChart, downloads, "Download (Mbps)");
                });

                byte[] payload = new byte[UPLOAD_SIZE];
                // Random bytes fill the payload. Only its size matters to the measurement.
                new Random().nextBytes(payload);
                List<Entry> uploads = new ArrayList<>();
                RequestBody body = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.get("application/octet-stream");
                    }

                    @Override
                    public long contentLength() {
                        return payload.length;
                    }

                    // uploads is cleared at the start of writeTo. If writeTo runs more than once
                    // for this body, the chart shows only the last pass.
                    @Override
                    public void writeTo(@NonNull BufferedSink sink) throws IOException {
                        // Written and flushed chunk by chunk, so each chunk's time gives one sample.
                        uploads.clear();
                        for (int offset = 0; offset < payload.length; offset += CHUNK_SIZE) {
                            int count = Math.min(CHUNK_SIZE, payload.length - offset);
                            long chunkStart = System.nanoTime();
                            sink.write(payload, offset, count);
                            // Flushing after each chunk pushes it out of the sink's buffer before
                            // the timer stops, so each sample covers sending that chunk.
                            sink.flush();
                            uploads.add(new Entry(uploads.size(), (float) mbps(count, System.nanoTime() - chunkStart)));
                        }
                    }
                };
                // The clock is restarted here, so the upload figure covers sending the whole body
                // and receiving the response.
                start = System.nanoTime();
                try (Response response = client.newCall(new Request.Builder().url(UPLOAD_URL).post(body).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                }
                // Uses payload.length rather than the per-chunk sizes, so all 1048576 bytes count.
                double upload = mbps(payload.length, System.nanoTime() - start);
                runOnUiThread(() -> {
                    binding.uploadTextView.setText(String.format(Locale.US, "%.2f Mbps", upload));
                    binding.txtDataUpload.setText(megabytes(payload.length));
                    showSamples(uploadChart, uploads, "Upload (Mbps)");
                });
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show());
            } finally {
                // Posted from finally, so the buttons come back whether the run succeeded or
                // failed.
                runOnUiThread(() -> {
                    binding.startButton.setEnabled(true);
                    binding.refresh.setEnabled(true);
                });
            }
        }).start();
    }

    /** Megabits per second for this many bytes in this many nanoseconds. */
    private static double mbps(long bytes, long nanos) {
        // bytes × 8 gives bits, nanos / 1e9 gives seconds, and the rate is divided by 1e6. For
        // example, 131072 bytes in 100 ms gives 1048576 bits / 0.1 s = 10485760 bps ≈ 10.49 Mbps.
        // Math.max keeps a zero duration from dividing by zero.
        return bytes * 8 / (Math.max(nanos, 1) / 1e9) / 1e6;
    }

    private static String megabytes(long bytes) {
        // Uses binary megabytes, so 1048576 bytes → "1.00 MB". Locale.US keeps the decimal
        // separator a dot.
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }

    private void showSamples(LineChart chart, List<Entry> samples, String label) {
        // Replaces the chart's data with a new set on each call, so a rerun shows only the latest
        // samples. invalidate redraws the chart.
        chart.setData(new LineData(new LineDataSet(samples, label)));
        chart.invalidate();
    }

    private void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdsVariabless.banner_speedTest);
        binding.adViewContainer.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The adaptive banner width is in dp. For example, 1080 px at density 2.75 asks for 392 dp
        // (392.7 truncated by the cast).
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity.
        finish();
    }
}
