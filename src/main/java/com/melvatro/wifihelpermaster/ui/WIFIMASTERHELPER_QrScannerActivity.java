package com.melvatro.wifihelpermaster.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melvatro.wifihelpermaster.R;
import com.melvatro.wifihelpermaster.bottomsheet.WIFIMASTERHELPER_QrScanBottomSheet;
import com.melvatro.wifihelpermaster.databinding.WifimasterhelperActivityQrScannerBinding;
import com.ralmerio.potato_lib.ads.AdsVariabless;

import java.io.IOException;

/**
 * Shows the back camera's preview and reads every preview frame for a QR code. A Wi-Fi code
 * ("WIFI:T:WPA;S:name;P:secret;;") opens the QR sheet with the network's name, password and
 * encryption type; other frames and other codes are skipped and scanning goes on.
 */
public class WIFIMASTERHELPER_QrScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    static final int CAMERA_REQUEST = 4512;

    WifimasterhelperActivityQrScannerBinding binding;
    SurfaceHolder holder;
    Camera camera;
    int previewWidth, previewHeight;
    /** Set from surfaceCreated to surfaceDestroyed; the preview needs a surface to draw on. */
    boolean surfaceReady;
    /** True while the QR sheet is shown, so no second sheet opens for the same code. */
    boolean sheetShown;
    QRCodeReader reader = new QRCodeReader();

    NativeAdView nativeAdView;
    private AdLoader adLoader;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = WifimasterhelperActivityQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        resize();

        nativeAdView = binding.nativeLayout.adView;
        frameLayout = binding.nativeLayout.flNativeAds;
        // Hidden unless an ad arrives; onNativeAdLoaded is the only place that shows it.
        frameLayout.setVisibility(View.GONE);
        initNativeAdvanceAds();

        binding.tbQsaTopBar.ivBack.setOnClickListener(view -> finish());

        holder = binding.svQrCamera.getHolder();
        holder.addCallback(this);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    private void resize() {
        WIFIMASTERHELPER_HelperResizer.getheightandwidth(this);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbQsaTopBar.getRoot(), 1080, 150);
        WIFIMASTERHELPER_HelperResizer.setSize(binding.tbQsaTopBar.ivBack, 90, 90, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_REQUEST) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            Toast.makeText(this, "Camera permission is needed to scan QR codes", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        surfaceReady = false;
        releaseCamera();
    }

    /**
     * Opens the camera once both the permission and the surface are there; called from every place
     * where one of them may have just arrived.
     */
    void startCamera() {
        if (camera != null || !surfaceReady
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) return;
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // The screens are portrait, and the sensor is landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.d("TAG", "startCamera: " + e);
            releaseCamera();
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
        }
    }

    void releaseCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Frames arrive in NV21, whose first width × height bytes are the luminance plane that the
     * decoder reads. Runs on the main thread, where the camera was opened.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (sheetShown) return;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Bundle network = parseWifi(text);
            if (network != null) showSheet(network);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // No readable QR code in this frame: keep scanning.
        } finally {
            reader.reset();
        }
    }

    /**
     * Reads "WIFI:" codes, whose fields (T type, S name, P password, H hidden) come in any order,
     * each ended by ';', with '\' escaping the next character. Returns the sheet's arguments, or
     * null for any other text. Encryption types: 1 open ("nopass" or none), 2 WPA/WPA2/WPA3, 3 WEP,
     * as WIFIMASTERHELPER_Utils.connectToNetwork reads them.
     */
    static Bundle parseWifi(String text) {
        if (!text.startsWith("WIFI:")) return null;
        String name = null, password = "", type = "";
        // The added ';' ends a last field that has none.
        String body = text.substring(5) + ";";
        StringBuilder field = new StringBuilder();
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c == '\\' && i + 1 < body.length()) {
                field.append(body.charAt(++i));
            } else if (c != ';') {
                field.append(c);
            } else {
                String value = field.length() > 2 ? field.substring(2) : "";
                if (field.indexOf("S:") == 0) name = value;
                else if (field.indexOf("P:") == 0) password = value;
                else if (field.indexOf("T:") == 0) type = value;
                field.setLength(0);
            }
        }
        if (name == null) return null;

        int encryptionType;
        if (type.isEmpty() || type.equalsIgnoreCase("nopass")) encryptionType = 1;
        else if (type.equalsIgnoreCase("WEP")) encryptionType = 3;
        else encryptionType = 2;

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("password", password);
        bundle.putInt("encryptionType", encryptionType);
        return bundle;
    }

    /**
     * Decoding stays off while the sheet is open and starts again when it is dismissed.
     */
    void showSheet(Bundle network) {
        sheetShown = true;
        WIFIMASTERHELPER_QrScanBottomSheet sheet = new WIFIMASTERHELPER_QrScanBottomSheet();
        sheet.setArguments(network);
        sheet.setBottomSheetDismissListener(() -> sheetShown = false);
        sheet.show(getSupportFragmentManager(), "qr_scan_sheet");
    }

    /**
     * Registers each asset view with the NativeAdView before loading. populateNativeAdView later
     * gets them back through the getters.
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

    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(this, AdsVariabless.nativeid_scanner)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The container stays GONE, so the screen works without an ad.
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Shown only once the loader has finished.
                        if (!adLoader.isLoading()) {
                            frameLayout.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Missing optional assets are made INVISIBLE rather than GONE, so the layout keeps its
        // shape.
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

        adView.setNativeAd(nativeAd);
    }
}
