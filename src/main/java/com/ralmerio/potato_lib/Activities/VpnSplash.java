/*
 * Runs the steps before a VPN connection: registers itself as DataManager's four listeners,
 * restores today's traffic total and checks network and quota before DataManager.getData. A
 * credential update starts getSplashData on a background thread. Data success either asks for VPN
 * consent through showDialog or, if the service is already running, prepares the VPN directly.
 * Data or credential errors go to startProcess, which may retry through checkQuotaAndGetData.
 * Connection states arrive through receivers registered in onResume and removed in onPause, and
 * CONNECTED ends the screen with RESULT_OK.
 */
package com.ralmerio.potato_lib.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.Utils.VpnManger;
import com.ralmerio.potato_lib.databinding.ActivitySplashBinding;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.utils.PropertiesService;
import de.blinkt.openvpn.utils.TotalTraffic;
import de.blinkt.openvpn.utils.UStats;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches server data, asks for VPN consent and starts a connection. It finishes with RESULT_OK
 * when connected or when a VPN is already active. It returns RESULT_CANCELED when consent is
 * refused or data errors outlast the allowed retries.
 */
public class VpnSplash extends AppCompatActivity implements
        DataManager.OnCredentialDataUpdate,
        DataManager.OnCredentialError,
        DataManager.OnlineDataGetError,
        DataManager.OnlineDataGetSuccess {

    private static final String TAG = "VpnSplash";


    private Dialog dialog;
    private ProgressDialog progressDialog;
    private int height, width;
    /**
     * rejectCounter counts consent refusals and rejecterrCounter counts data errors. Both start at
     * 1, so with rejectUsrServicesCnt set to 3 each allows two retries before RESULT_CANCELED.
     */
    private int rejectCounter = 1, rejecterrCounter = 1;
    /**
     * At its initial 0, neither counter, which starts at 1, is below it, so the first refusal or
     * error ends the screen.
     */
    public static int rejectUsrServicesCnt = 0;
    boolean fromSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        height = getResources().getDisplayMetrics().heightPixels;
        width = getResources().getDisplayMetrics().widthPixels;

        // Registered before any data request, so DataManager's callbacks reach this instance.
        DataManager.setOnCredentialDataUpdate(this);
        DataManager.setOnCredentialError(this);
        DataManager.setOnlineDataGetError(this);
        DataManager.setOnlineDataGetSuccess(this);

        // Stored usage for today's date; an empty string means none is stored, which starts the
        // session count at 0.
        String dailyQuota = PropertiesService.getDailyQuota(this, UStats.getHumanDate());
        if (!dailyQuota.isEmpty()) {
            TotalTraffic.lastSession = Double.parseDouble(dailyQuota);
        } else {
            TotalTraffic.lastSession = 0;
        }
        // Not cancelable; shown while connecting and dismissed when the status receiver reports
        // CONNECTED, DISCONNECTED or a lost network.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        checkQuotaAndGetData();
    }

    /**
     * Finishing without setResult here leaves the default RESULT_CANCELED for the caller.
     */
    void checkQuotaAndGetData() {
        if (DataManager.checkNetwork(this)) {
            String dailyQuota = PropertiesService.getDailyQuota(this, UStats.getHumanDate());
            if (!dailyQuota.isEmpty()) {
                // Only a value that TotalTraffic.calc formats in "MB" is checked: "512.3 MB" is
                // cut at the last space to 512.3 and compared with limitInMB. Values in other
                // units skip the check.
                String usage = TotalTraffic.calc((long) Double.parseDouble(dailyQuota));
                if (usage.contains("MB")) {
                    double usedMb = Double.parseDouble(usage.substring(0, usage.lastIndexOf(" ")).trim());
                    Log.i("TAG1234", "updateByteCount: " + usedMb);
                    if (usedMb >= TotalTraffic.limitInMB) {
                        // Quota used up: close before any data is fetched.
                        finish();
                        return;
                    }
                }
            }
            DataManager.getData(VpnSplash.this, false);
        } else {
            finish();
        }
    }

    /**
     * VpnService.prepare returns an intent while consent is still needed, and request code 2
     * routes the answer to onActivityResult. A null result means consent exists, so the VPN is
     * prepared at once.
     */
    private void showDialog() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, 2);
        } else {
            if (!isFinishing()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            VpnManger.setVpnStart(false);
            VpnManger.prepareVpn(this, false);
            try {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A "show_dialog" broadcast runs the consent step again.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDialog();
        }
    };

    /**
     * Deletes each entry directly inside the server files folder; listFiles returns null when the
     * path is not a readable directory.
     */
    private void recursiveDelete() {
        File serverFilesDir = Utils.getParentFolder(this);
        if (serverFilesDir.exists()) {
            File[] serverFiles = serverFilesDir.listFiles();
            if (serverFiles != null) {
                for (File f : serverFiles) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Scales w and h from a 1080 by 1920 reference to the screen size; for example, w 540 on a 720
     * px wide screen gives 360.
     */
    private void setLayout(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = height * h / 1920;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // A null prepare result after the prompt means the user granted consent.
            if (VpnService.prepare(this) == null) {
                // If the service is already running, the screen closes without setting a result.
                if (Utils.isMyServiceRunning(this, OpenVPNService.class)) {
                    finish();
                } else {
                    if (!isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    VpnManger.prepareVpn(this, false);
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
            } else {
                // Consent refused: the prompt is shown again while the counter is below
                // rejectUsrServicesCnt, otherwise the screen returns RESULT_CANCELED.
                if (rejectCounter < rejectUsrServicesCnt) {
                    showDialog();
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
                rejectCounter++;

            }
        }
    }

    /**
     * Follows the "state" extra of "connectionState" broadcasts: CONNECTED returns RESULT_OK, the
     * waiting states keep the progress dialog up, and NONETWORK closes the screen if the device is
     * offline.
     */
    private final BroadcastReceiver vpnStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String status = intent.getStringExtra("state");

                // Broadcasts without a state are ignored.
                if (status == null) return;
                switch (status) {
                    case "CONNECTED":
                        Log.i(TAG, "getDataTime vpn connected" + Utils.getHumanDate());
                        if (!isFinishing()) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        VpnSplash.this.setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    case "DISCONNECTED":
                        // Resets the service's stored status; the screen stays open.
                        OpenVPNService.setDefaultStatus();
                        if (!isFinishing()) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        break;
                    case "WAIT":
                    case "AUTH":
                    case "RECONNECTING":
                        if (!isFinishing()) {
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        }
                        break;
                    case "NONETWORK":
                        if (!isFinishing()) {
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        }
                        // The network is checked again, and the screen closes only if the device
                        // is really offline.
                        if (!DataManager.checkNetwork(VpnSplash.this)) {
                            if (!isFinishing()) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            finish();
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while handling a state closes the screen.
                finish();
            }
        }
    };

    private final BroadcastReceiver internetStateRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onResume() {
        // Local broadcasts are registered here and removed in onPause, so state changes are
        // handled only while this screen is in front; "show_dialog" and "no_interner" use
        // system-wide registration with the same pairing.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                vpnStatusReceiver, new IntentFilter("connectionState"));
        LocalBroadcastManager.getInstance(this).registerReceiver(
                stopReceiver, new IntentFilter("de.blinkt.openvpn.core.Service_Stop")
        );
        super.onResume();
        registerReceiver(receiver, new IntentFilter("show_dialog"));
        registerReceiver(internetStateRec, new IntentFilter("no_interner"));

        // When the dialog exists but is hidden, the screen closes if no progress is showing, if
        // the service has stopped, or if the service reports CONNECTED.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    if (!Utils.isMyServiceRunning(VpnSplash.this, OpenVPNService.class)) {
                        progressDialog.dismiss();
                        finish();
                    } else {
                        if (OpenVPNService.getStatus().equals("CONNECTED")) {
                            progressDialog.dismiss();
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            }
        }

    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(vpnStatusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        super.onPause();
        unregisterReceiver(receiver);
        unregisterReceiver(internetStateRec);
    }

    /**
     * getSplashData runs off the UI thread; its completion is reported through the other
     * DataManager callbacks.
     */
    @Override
    public void onCredentialDataUpdate() {
        Log.i(TAG, "getDataTime start splash down " + Utils.getHumanDate());
        // getSplashData runs on a new single-thread executor, off the UI thread; its thread ends
        // after this one task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            DataManager.getSplashData(VpnSplash.this);
            Log.i(TAG, "getDataTime finish splash down : " + Utils.getHumanDate());

        });
        executor.shutdown();
    }

    @Override
    public void onCredentialError(Exception e) {
        Log.i(TAG, "onCredentialError: " + e);
        startProcess();
    }

    @Override
    public void onlineDataGetError(Exception e) {
        Log.i(TAG, "onlineDataGetError: " + e);
        startProcess();

    }

    /**
     * UI work is posted with runOnUiThread, so this callback can arrive on any thread. A running
     * service skips the consent prompt.
     */
    @Override
    public void onlineDataGetSuccess() {
        if (Utils.isMyServiceRunning(this, OpenVPNService.class)) {
            runOnUiThread(() -> {
                VpnManger.setVpnStart(false);
                VpnManger.prepareVpn(VpnSplash.this, false);
                if (!isFinishing()) {
                    progressDialog.show();
                }
            });
        } else {
            runOnUiThread(this::showDialog);
        }
    }

    private Boolean checkVPNStatus() {
        // Returns true if a VPN network is connected or connecting; a device without one has no info.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * An already active VPN counts as success. Otherwise a retry happens only when the
     * "isUsrServiceRepeate" preference is "1" and rejecterrCounter is still below
     * rejectUsrServicesCnt.
     */
    void startProcess() {
        if (checkVPNStatus()) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
            if (sharedPreferences.getString("isUsrServiceRepeate", "0").equalsIgnoreCase("1")) {
                if (rejecterrCounter < rejectUsrServicesCnt) {
                    checkQuotaAndGetData();
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
                // Incremented after the decision, so the comparison uses the count before this
                // error.
                rejecterrCounter++;
            } else {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }
}
