/*
 * Home screen of the VPN client. It loads the server list through DataManager, then either starts
 * a tunnel on a randomly chosen config file (connect button or the "connectnow" launch extra) or
 * on one picked from ServerList or SelectCountryAdapter. The static OpenVPNService.vpnStart flag
 * is the shared on/off state: every connect path reads it to choose between starting and stopping,
 * and the receivers, setStatus, startVpn and stopVpn write it. selectedConf and selectedCountry
 * carry the chosen config path between the click handlers, prepareVpn and startVpn. Receivers
 * registered in onResume and removed in onPause keep the status text and loading dialog current,
 * and each resume loads one native ad.
 */
package com.ralmerio.potato_lib.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.ralmerio.potato_lib.Adapters.SelectCountryAdapter;
import com.ralmerio.potato_lib.R;
import com.ralmerio.potato_lib.Utils.DataManager;
import com.ralmerio.potato_lib.Utils.HelperResizer;
import com.ralmerio.potato_lib.Utils.Utils;
import com.ralmerio.potato_lib.Utils.VpnManger;
import com.ralmerio.potato_lib.ads.AdsVariabless;
import com.ralmerio.potato_lib.databinding.MainBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.utils.LimitService;
import de.blinkt.openvpn.utils.PropertiesService;
import de.blinkt.openvpn.utils.TotalTraffic;
import de.blinkt.openvpn.utils.UStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Registers itself as SelectCountryAdapter's static click listener in onCreate, so a tap in the
 * adapter's list lands in onServerClick below.
 */
public class Main extends AppCompatActivity implements SelectCountryAdapter.OnServerClick {

    private static final String TAG = "potato_lib_Main";
    /**
     * VPN_REQUEST is the system consent request made by prepareVpn. SERV_REQ is the request
     * used when opening ServerList, and 2001 is the consent request made for connectnow.
     */
    private static final int VPN_REQUEST = 10, SERV_REQ = 505;
    /**
     * Read once in onCreate from the launching intent; when true, onCreate starts a connection
     * without waiting for a tap.
     */
    public boolean connectnow;
    /**
     * Public and static, so it keeps the config path that startVpn last started beyond this
     * activity instance.
     */
    public static String topmostSelectedConf;
    /**
     * shouldIntendDisconnected is set only by a disconnect tap and cleared by prepareVpn once it
     * opens DisconnectedScreen. shouldIntend is set by startVpn and cleared when
     * setStatus("CONNECTED") opens ConnectionDetail, so that screen opens once per start.
     */
    public static boolean shouldIntendDisconnected, shouldIntend;
    private MainBinding binding;

    /**
     * Full config path, which can include folders; it goes to OpenVpnApi and DataManager.getThumb.
     */
    private String selectedConf;
    /**
     * Usually the same path, but startVpn and onResume cut it down to the file name after the last
     * '/', so it is not always a path.
     */
    private String selectedCountry;
    /**
     * Opened in onCreate from "bdcPref" and "MySharedPref3"; myEdit1 writes a "name" entry before
     * the premium screen opens.
     */
    SharedPreferences sharedPreferences, sharedPreferences1;
    SharedPreferences.Editor myEdit, myEdit1;
    /**
     * Screen pixel size taken in onCreate; setSize and setSameSize scale from it.
     */
    private int height, width;
    /**
     * Shown in onCreate and by getAllServerJson. It is dismissed by the DataManager success or
     * error callbacks or by allDataReceiver, and each of these also makes the connect button
     * clickable again.
     */
    private ProgressDialog allFilesDialog;
    private AdLoader adLoader;
    public NativeAdView nativeAdView;
    private FrameLayout flNativeAds;
    public InterstitialAd interstitialAd;
    /**
     * Handles local "connectionState" broadcasts. The two try blocks are separate, so an exception
     * in setStatus does not stop the timer from updating.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String state = intent.getStringExtra("state");
                setStatus(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing extras get defaults, so updateConnectionStatus never receives null; with
                // no duration the timer shows "00:00:00".
                if (duration == null) duration = "00:00:00";
                if (lastPacketReceive == null) lastPacketReceive = "0";
                if (byteIn == null) byteIn = " ";
                if (byteOut == null) byteOut = " ";
                Log.d(TAG, "onReceive:Agast " + duration + "::" + byteIn + "::" + byteOut);
                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private final BroadcastReceiver vpnStartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Setting the shared flag first means the next tap on imgConnect takes the disconnect
            // branch.
            OpenVPNService.vpnStart = true;
            selectedCountry = VpnManger.getCountry();
            // Only a name with a '.' is shown, because getServerName cuts at the last '.' and would
            // throw without one.
            if (selectedCountry != null && selectedCountry.contains(".")) {
                binding.selectedServer.setText(getServerName(selectedCountry));
            }
        }
    };
    private final BroadcastReceiver vpnStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the flag sends the next connect tap into the start branch again.
            OpenVPNService.vpnStart = false;
            binding.selectedServer.setText("Select Service");
        }
    };


    /**
     * Reads the whole asset into a buffer sized by available() with a single read and decodes it
     * as UTF-8. Any IOException is printed and turned into a null return.
     */
    public static String loadJSONFromAsset(Context mContext, String filename) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before setContentView so its root can be set as the content and
        // its views used in the setup below.
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());

        height = this.getResources().getDisplayMetrics().heightPixels;
        width = this.getResources().getDisplayMetrics().widthPixels;


        connectnow = getIntent().getBooleanExtra("connectnow", false);
        sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        sharedPreferences1 = getSharedPreferences("MySharedPref3", MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        myEdit1 = sharedPreferences1.edit();

        // Stays unclickable until the loading dialog is dismissed by one of the data callbacks or
        // by allDataReceiver.
        binding.imgConnect.setClickable(false);
        // The dialog is shown before the listeners are set and before the data fetch starts, so a
        // fast completion still finds it to dismiss.
        initProgressDialog();
        initDataListeners();
        // After a failed credential load, getData is asked again; its update callback from
        // initDataListeners then calls getAllServerJson. Otherwise the server list is fetched
        // straight away.
        if (DataManager.isLoadingCredentialDataFail()) {
            DataManager.getData(Main.this, false);
        } else {
            getAllServerJson();
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to 0 before each forward navigation in this class.
                AdsVariabless.homeFlag = 0;
                try {
                    // The "name" entry is saved before the class lookup, so it is written even
                    // when the lookup fails.
                    myEdit1.putString("name", "vpnconn");
                    myEdit1.apply();
                    // The target class is looked up by name at run time. If it is not present, the
                    // exception is swallowed and the tap does nothing.
                    Class<?> cls = Class.forName("com.melvatro.wifihelpermaster.iap.ui.WIFIMASTERHELPER_ActivityInAppBilling");
                    startActivity(new Intent(Main.this, cls));
                } catch (Exception e) {
                }
            }
        });


        // Disabling clicks first stops a second tap from starting a parallel connect; prepareVpn
        // makes the button clickable again.
        binding.imgConnect.setOnClickListener(view -> {
            binding.imgConnect.setClickable(false);
            if (!OpenVPNService.vpnStart) {
                // Daily quota gate. TotalTraffic.calc yields text such as "150.5 MB", and the
                // number before the last space is compared with limitInMB. Text without "MB" skips
                // the check, so only a figure in MB can block the connect.
                String dailyQuota = PropertiesService.getDailyQuota(Main.this, UStats.getHumanDate());
                if (!dailyQuota.isEmpty()) {
                    String usage = TotalTraffic.calc((long) Double.parseDouble(dailyQuota));
                    if (usage.contains("MB")) {
                        double usedMb = Double.parseDouble(usage.substring(0, usage.lastIndexOf(" ")).trim());
                        if (usedMb >= TotalTraffic.limitInMB) {
                            Toast.makeText(this, "Daily data limit exceeded", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Listing and choosing server files runs off the UI thread, and only the results
                // are posted back. An empty list triggers a fresh fetch, while an empty chosen
                // file does nothing.
                Executors.newSingleThreadExecutor().execute(() -> {
                    List<String> serverFiles = DataManager.getAllServerFiles();
                    if (!serverFiles.isEmpty()) {
                        selectedConf = DataManager.chooseRandomFile(serverFiles, Main.this);
                        if (!selectedConf.isEmpty()) {
                            runOnUiThread(() -> prepareVpn(true));
                        }
                    } else {
                        runOnUiThread(() -> getAllServerJson());
                    }
                });
            } else {
                // Tells prepareVpn to open DisconnectedScreen once the stop succeeds.
                shouldIntendDisconnected = true;
                prepareVpn(true);
                // Puts the tap animation back on the button after a disconnect.
                Glide.with(Main.this).load(R.drawable.new_tap_connect_effect).into(binding.imgConnect);
            }
        });

        binding.viewBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsVariabless.homeFlag = 0;
                startActivity(new Intent(Main.this, ConnectionDetail.class));
            }
        });

        binding.imgSelectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsVariabless.homeFlag = 0;
                // The pick comes back in onActivityResult under SERV_REQ as the "result" extra.
                startActivityForResult(new Intent(getApplicationContext(), ServerList.class), SERV_REQ);
            }
        });

        binding.serverSelectBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsVariabless.homeFlag = 0;
                startActivityForResult(new Intent(getApplicationContext(), ServerList.class), SERV_REQ);
            }
        });

        // Static registration, so the adapter keeps calling this instance until another one
        // registers.
        SelectCountryAdapter.setOnServerClick(Main.this);

        // Restores the displayed server from VpnManger when a tunnel is already up. The name here
        // is cut at the last '.' directly rather than through getServerName.
        if (VpnManger.isVpnStart()) {
            OpenVPNService.vpnStart = true;
            selectedCountry = VpnManger.getCountry();
            if (selectedCountry != null && selectedCountry.contains(".")) {
                binding.selectedServer.setText(selectedCountry.substring(0, selectedCountry.lastIndexOf(".")));
            }
        } else {
            OpenVPNService.vpnStart = false;
            binding.selectedServer.setText("Select Service");
        }

        // If consent is still needed, it is requested as 2001 and onActivityResult repeats this
        // connect flow. Otherwise the same flow runs inline.
        if (connectnow) {
            Intent intent = VpnService.prepare(Main.this);
            if (intent != null) {
                startActivityForResult(intent, 2001);
            } else {
                binding.imgConnect.setClickable(false);
                if (!OpenVPNService.vpnStart) {
                    String dailyQuota = PropertiesService.getDailyQuota(Main.this, UStats.getHumanDate());
                    if (!dailyQuota.isEmpty()) {
                        String usage = TotalTraffic.calc((long) Double.parseDouble(dailyQuota));
                        if (usage.contains("MB")) {
                            double usedMb = Double.parseDouble(usage.substring(0, usage.lastIndexOf(" ")).trim());
                            if (usedMb >= TotalTraffic.limitInMB) {
                                Toast.makeText(this, "Daily data limit exceeded", Toast.LENGTH_SHORT).show();
                                // The early return skips the resize() at the end of onCreate, so
                                // resize runs here first.
                                resize();
                                return;
                            }
                        }
                    }
                    Executors.newSingleThreadExecutor().execute(() -> {
                        List<String> serverFiles = DataManager.getAllServerFiles();
                        if (!serverFiles.isEmpty()) {
                            selectedConf = DataManager.chooseRandomFile(serverFiles, Main.this);
                            if (!selectedConf.isEmpty()) {
                                runOnUiThread(() -> prepareVpn(true));
                            }
                        } else {
                            runOnUiThread(() -> getAllServerJson());
                        }
                    });
                } else {
                    // This disconnect does not set shouldIntendDisconnected, so DisconnectedScreen
                    // does not open.
                    prepareVpn(true);
                    Glide.with(Main.this).load(R.drawable.new_tap_connect_effect).into(binding.imgConnect);
                }
            }
        }

        // For Setting Sizes of Views According To Devices Resolutions
        resize();
    }

    /**
     * Returns the first IPv4 address that is not loopback, taking interfaces in enumeration order.
     * It returns null when none is found or a SocketException occurs. Stop and disconnect paths
     * give it to OpenVPNService.setPublicIp.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the middle field of the chopped name, or the whole name when it has no '_'. The name
     * must contain a '.', or substring throws. Limit 3 keeps later underscores in the last field,
     * e.g. "a_b_c_d" splits into "a", "b", "c_d" and returns "b".
     */
    public String getServerName(String str_contry) {
        if (str_contry == null || str_contry.isEmpty()) return "Select Server";
        String str = Utils.chopToName(str_contry);
        // Any ".opvn" text that is left after cutting at the last '.' is removed before the split.
        String[] s = str.substring(0, str.lastIndexOf(".")).replace(".opvn", "").split("_", 3);
        return s.length > 1 ? s[1] : s[0];
    }

    /**
     * HelperResizer first reads the screen size and then scales each view from the design sizes
     * given here. onCreate calls it last, and the quota-exceeded path calls it before returning.
     */
    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.hmScTopbar, 1080, 150, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.premium, 150, 70, true);

        HelperResizer.setSize(binding.imgConnect, 450, 130, true);
        HelperResizer.setSize(binding.imgSwipeToConnect, 674, 674, true);
        HelperResizer.setSize(binding.serverSelectBar, 900, 150, true);
        HelperResizer.setSize(binding.flag, 148, 103, true);
        HelperResizer.setSize(binding.imgSelectCountry, 66, 66, true);
        HelperResizer.setSize(binding.viewBox, 900, 150, true);
    }

    /**
     * Each DataManager callback that touches views is posted with runOnUiThread. The dismiss steps
     * check isFinishing and isShowing, so a late callback on a closing screen does nothing.
     */
    private void initDataListeners() {

        // A credential error has no handler here, so the loading dialog and the connect button are
        // left as they are.
        DataManager.setOnCredentialError(e -> {

        });

        // Once Credentials data is retrieved update server list
        DataManager.setOnCredentialDataUpdate(() -> {
            getAllServerJson();
        });

        // If failed to get online data close the loading dialog
        DataManager.setOnlineDataGetError(e -> {
            runOnUiThread(() -> {
                if (!isFinishing() && allFilesDialog.isShowing()) {
                    allFilesDialog.dismiss();
                    binding.imgConnect.setClickable(true);
                }
            });
        });

        // After Successful retrieval of all server files, close the loading dialog
        DataManager.setOnlineDataGetSuccess(() -> {
            runOnUiThread(() -> {
                if (!isFinishing() && allFilesDialog.isShowing()) {
                    allFilesDialog.dismiss();
                    binding.imgConnect.setClickable(true);
                }
            });
        });
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only the data callbacks or
     * allDataReceiver can close it.
     */
    private void initProgressDialog() {
        allFilesDialog = new ProgressDialog(this);
        allFilesDialog.setMessage("Getting Servers");
        allFilesDialog.setCanceledOnTouchOutside(false);
        allFilesDialog.setCancelable(false);
        allFilesDialog.show();
    }

    /**
     * Returns before showing the dialog when there is no network. Otherwise the dialog is shown
     * and getAllServers runs on a new single-thread executor, and the results come back through
     * the DataManager listeners or the "data_down" broadcast.
     */
    private void getAllServerJson() {
        if (!DataManager.checkNetwork(this)) {
            Toast.makeText(this, "Require Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isFinishing()) allFilesDialog.show();
        Executors.newSingleThreadExecutor().execute(() -> {
            DataManager.getAllServers(this);
        });
    }

    /**
     * Toggles the tunnel: starts it when vpnStart is false, otherwise stops it. With
     * shouldSelectNew false, a successful start enables imgConnect after one second. Every path
     * except the credential-failure return ends by making the button clickable.
     */
    private void prepareVpn(boolean shouldSelectNew) {
        if (DataManager.isLoadingCredentialDataFail()) {
            Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "prepareVpn: Make sure to implement firebase properly");
            return;
        }
        if (!OpenVPNService.vpnStart) {
            if (DataManager.checkNetwork(this)) {
                Intent intent = VpnService.prepare(this);
                if (intent != null) {
                    // The consent result returns to onActivityResult, where VPN_REQUEST calls
                    // prepareVpn(true) again to finish the start.
                    startActivityForResult(intent, VPN_REQUEST);
                } else {
                    startVpn();
                    if (!shouldSelectNew) {
                        new Handler().postDelayed(() -> {
                            binding.imgConnect.setEnabled(true);
                        }, 1000);
                    }
                }
            } else {
                Toast.makeText(this, "you have no internet connection !!", Toast.LENGTH_LONG).show();
            }

        } else if (stopVpn()) {
            binding.connectionState.setText("Not Connected");
            if (shouldIntendDisconnected) {
                AdsVariabless.homeFlag = 0;
                startActivity(new Intent(Main.this, DisconnectedScreen.class));
                shouldIntendDisconnected = false;
            }
        }
        binding.imgConnect.setClickable(true);
    }

    /**
     * Reads the chosen config file from the app folder and starts the tunnel with it.
     * DataManager.getPASSWORD supplies the credential arguments, and LimitService is started
     * afterwards. IOException or RemoteException shows "Failed to start".
     */
    private void startVpn() {
        try {
            shouldIntend = true;
            topmostSelectedConf = selectedConf;
            selectedCountry = selectedConf;
            // The country is stored before the null check, so VpnManger can hold null when nothing
            // was selected.
            VpnManger.setCountry(selectedCountry);
            if (selectedCountry == null) return;
            // Keeps only the file name, e.g. "servers/de_1.ovpn" becomes "de_1.ovpn", which is
            // then opened inside the parent folder.
            selectedCountry = selectedCountry.substring(selectedCountry.lastIndexOf('/') + 1);
            String config = "";
            File f = new File(Utils.getParentFolder(this).getAbsolutePath(), selectedCountry);
            FileInputStream fin = new FileInputStream(f);
            InputStreamReader isr = new InputStreamReader(fin);
            BufferedReader buffreader = new BufferedReader(isr);
            String line = "";
            // Adds back the line break that readLine strips, so the config passed to OpenVpnApi
            // keeps one line per entry.
            while ((line = buffreader.readLine()) != null) {
                config = config + line + "\n";
            }
            line = buffreader.readLine();
            buffreader.close();
            OpenVpnApi.startVpn(this, config, "Protected", selectedConf, DataManager.getPASSWORD(), DataManager.getPASSWORD());
            // LimitService stops the tunnel once today's traffic reaches TotalTraffic.limitInMB.
            startService(new Intent(this, LimitService.class));
            OpenVPNService.vpnStart = true;
            // The label uses the cut file name, while the flag below is looked up by the full
            // selectedConf path.
            binding.selectedServer.setText(getServerName(selectedCountry));
            Glide.with(this).load(DataManager.getThumb(selectedConf)).placeholder(R.drawable.ic_earth).into(binding.flag);
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to start", Toast.LENGTH_SHORT).show();
        } finally {
            // The config file is removed from disk whatever the outcome
            File file = new File(Utils.getParentFolder(this), selectedCountry);
            if (file.exists()) file.delete();
        }
    }


    /**
     * Stops the tunnel thread and resets the shared flag, label, public IP and flag image. Any
     * exception gives false, so prepareVpn skips its after-stop UI.
     */
    public boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            OpenVPNService.vpnStart = false;
            binding.selectedServer.setText("Select Service");
            OpenVPNService.setPublicIp(getLocalIpAddress());
            Glide.with(this).load(R.drawable.ic_earth).into(binding.flag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps a status string to UI and flag changes. Null and unknown strings change nothing.
     */
    public void setStatus(String connectionState) {
        if (connectionState != null) switch (connectionState) {
            case "DISCONNECTED": {
                OpenVPNService.vpnStart = false;
                OpenVPNService.setDefaultStatus();
                binding.connectionState.setText("Not Connected");
                binding.serverSelectBar.setClickable(true);
                binding.imgSelectCountry.setClickable(true);
                OpenVPNService.setPublicIp(getLocalIpAddress());
                binding.selectedServer.setText("Select Server");
                // "Select Server" has no '.', so vpnStartReceiver and the onCreate restore leave
                // the label alone when they read it back.
                VpnManger.setCountry("Select Server");
                binding.viewBox.setVisibility(View.GONE);
                binding.imgSwipeToConnect.setImageResource(R.drawable.vpn_off_2);
                // Puts the tap animation back on the connect button once disconnected.
                Glide.with(Main.this).load(R.drawable.new_tap_connect_effect).into(binding.imgConnect);
                break;
            }
            case "CONNECTED": {
                OpenVPNService.vpnStart = true;
                binding.connectionState.setText("Connected");
                binding.imgSwipeToConnect.setImageResource(R.drawable.vpn_on_2);
                binding.serverSelectBar.setClickable(true);
                binding.imgSelectCountry.setClickable(true);
                // Records the server now connected, which may already be cut to a file name by
                // startVpn, so onCreate can restore the label later.
                VpnManger.setCountry(selectedCountry);
                binding.viewBox.setVisibility(View.VISIBLE);
                Log.i(TAG, "setStatus: " + selectedCountry);
                // After 800 ms ConnectionDetail opens once, because shouldIntend is cleared. A
                // reconnect that did not go through startVpn does not open it.
                new Handler().postDelayed(() -> {
                    if (shouldIntend) {
                        openConnectionDetail();
                        shouldIntend = false;
                    }

                }, 800);
                break;
            }
            case "Not Connected":
                OpenVPNService.vpnStart = false;
                binding.serverSelectBar.setClickable(true);
                binding.imgSelectCountry.setClickable(true);
                OpenVPNService.setDefaultStatus();
                OpenVPNService.setPublicIp(getLocalIpAddress());
                break;
            // WAIT, AUTH and RECONNECTING lock server selection during the handshake. CONNECTED,
            // DISCONNECTED and "Not Connected" unlock it, and NONETWORK leaves it as it is.
            case "WAIT":
                binding.serverSelectBar.setClickable(false);
                binding.imgSelectCountry.setClickable(false);
                binding.connectionState.setText("waiting for server connection!!");
                break;
            case "AUTH":
                Glide.with(this).load(R.drawable.vpn_2).into(binding.imgSwipeToConnect);
                binding.serverSelectBar.setClickable(false);
                binding.imgSelectCountry.setClickable(false);
                binding.connectionState.setText("server authenticating!!");
                break;
            case "RECONNECTING":
                binding.serverSelectBar.setClickable(false);
                binding.imgSelectCountry.setClickable(false);
                binding.connectionState.setText("Reconnecting...");
                break;
            case "NONETWORK":
                OpenVPNService.vpnStart = false;
                OpenVPNService.setDefaultStatus();
                binding.connectionState.setText("No network connection");
                OpenVPNService.setPublicIp(getLocalIpAddress());
                break;
        }
    }

    /**
     * Only duration reaches the screen, shown as received, e.g. "00:00:00" when the broadcast had
     * none.
     */
    public void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn,
                                       String byteOut) {
        binding.textTimer.setText(duration);
    }

    /**
     * Applies the current service status to the UI through setStatus as a side effect, then
     * returns the same status.
     */
    public String isServiceRunning() {
        setStatus(OpenVPNService.getStatus());
        return OpenVPNService.getStatus();
    }

    @Override
    protected void onResume() {

        // Local receivers are registered here and removed in onPause, so each resume and pause
        // pair registers them once.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, new IntentFilter("de.blinkt.openvpn.core.Service_Stop"));
        binding.connectionState.setText(isServiceRunning());
//------------------------------------native------------------------------------------------------//

        flNativeAds = findViewById(R.id.flNativeAds);
        // The ad container stays invisible until an ad arrives. The colour strings go through
        // Color.parseColor, which throws on a string it cannot parse.
        flNativeAds.setVisibility(View.INVISIBLE);
        flNativeAds.setBackgroundColor(Color.parseColor(AdsVariabless.nativeBgColor));
        findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));


        initNativeAdvanceAds();
        // The comparison uses the status string literally; any other value is handled as a live or
        // pending connection.
        if (isServiceRunning().equals("Not Connected")) {
            OpenVPNService.setPublicIp(getLocalIpAddress());
            binding.flag.setImageResource(R.drawable.ic_earth);
        } else {
            // While connected, the profile's mUsername is used as the config path. The flag is
            // loaded from the full path before it is cut to the file name for getServerName.
            if (OpenVPNService.getProfile() != null) {
                selectedCountry = OpenVPNService.getProfile().mUsername;
            }
            if (selectedCountry != null && selectedCountry.contains(".")) {
                Glide.with(Main.this).load(DataManager.getThumb(selectedCountry)).placeholder(R.drawable.ic_earth).into(binding.flag);
                selectedCountry = selectedCountry.substring(selectedCountry.lastIndexOf("/") + 1);
                binding.selectedServer.setText(getServerName(selectedCountry));
            }
        }
        super.onResume();

        // Leave this screen when the daily data limit is exceeded
        String dailyQuota = PropertiesService.getDailyQuota(Main.this, UStats.getHumanDate());
        if (!dailyQuota.isEmpty()) {
            String usage = TotalTraffic.calc((long) Double.parseDouble(dailyQuota));
            if (usage.contains("MB")) {
                double usedMb = Double.parseDouble(usage.substring(0, usage.lastIndexOf(" ")).trim());
                if (usedMb >= TotalTraffic.limitInMB)
                    onBackPressed();
            }
        }
        // These use the context-wide registerReceiver rather than LocalBroadcastManager, so they
        // receive "vpn_start", "vpn_stop" and "data_down" sent through the regular broadcast
        // system.
        registerReceiver(vpnStartReceiver, new IntentFilter("vpn_start"));
        registerReceiver(vpnStopReceiver, new IntentFilter("vpn_stop"));
        registerReceiver(allDataReceiver, new IntentFilter("data_down"));
    }

    /**
     * Does not call super, so back never closes this screen by itself. It opens a home class
     * looked up by name and ignores any failure.
     */
    @Override
    public void onBackPressed() {
        try {
            Class<?> cls = Class.forName("com.melvatro.wifihelpermaster.ui.WIFIMASTERHELPER_HomeActivity");
            startActivity(new Intent(Main.this, cls));
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters everything onResume registered. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the two lists must stay matched.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        super.onPause();
        unregisterReceiver(vpnStartReceiver);
        unregisterReceiver(vpnStopReceiver);
        unregisterReceiver(allDataReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Consent was granted, so the start that was waiting on VPN_REQUEST runs now.
        if (requestCode == VPN_REQUEST && resultCode == RESULT_OK) {
            prepareVpn(true);
            // Uses selectedCountry, which startVpn has by now cut to the file name.
            binding.selectedServer.setText(getServerName(selectedCountry));
        }
        // For the 2001 request the current consent decides, not resultCode: VpnService.prepare
        // returning null means permission is in place.
        if (requestCode == 2001 && VpnService.prepare(this) == null) {
            binding.imgConnect.setClickable(false);
            if (!OpenVPNService.vpnStart) {
                String dailyQuota = PropertiesService.getDailyQuota(Main.this, UStats.getHumanDate());
                if (!dailyQuota.isEmpty()) {
                    String usage = TotalTraffic.calc((long) Double.parseDouble(dailyQuota));
                    if (usage.contains("MB")) {
                        double usedMb = Double.parseDouble(usage.substring(0, usage.lastIndexOf(" ")).trim());
                        if (usedMb >= TotalTraffic.limitInMB) {
                            Toast.makeText(this, "Daily data limit exceeded", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                Executors.newSingleThreadExecutor().execute(() -> {
                    List<String> serverFiles = DataManager.getAllServerFiles();
                    if (!serverFiles.isEmpty()) {
                        selectedConf = DataManager.chooseRandomFile(serverFiles, Main.this);
                        if (!selectedConf.isEmpty()) {
                            runOnUiThread(() -> prepareVpn(true));
                        }
                    } else {
                        runOnUiThread(() -> getAllServerJson());
                    }
                });
            } else {
                prepareVpn(true);
            }
        }
        // A server picked from ServerList while a tunnel is up is first stopped by
        // prepareVpn(false), and the button is disabled. After 1500 ms, prepareVpn(false) runs
        // again and starts the new config, because stopVpn has cleared vpnStart.
        if (requestCode == SERV_REQ && resultCode == RESULT_OK && data != null) {
            selectedCountry = data.getStringExtra("result");
            selectedConf = selectedCountry;
            if (!isServiceRunning().equals("Not Connected")) {
                prepareVpn(false);
                binding.imgConnect.setEnabled(false);
            }
            new Handler().postDelayed(() -> {
                try {
                    prepareVpn(false);
                    // Derives the short country, e.g. "dir/uk_2.ovpn" becomes "dir/uk_2" and then
                    // "uk_2". A path without '.' throws, which the catch absorbs.
                    String country = selectedConf.substring(0, selectedConf.lastIndexOf("."));
                    country = country.substring(country.lastIndexOf("/") + 1);
                    binding.selectedServer.setText(getServerName(selectedConf));
                    VpnManger.setCountry(country);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, 1500);

        }
    }

    /**
     * When connected, the first prepareVpn stops the tunnel and clears vpnStart right away, so
     * prepareVpn(true) then starts the new ovpn. When idle, only the start runs.
     */
    @Override
    public void onServerClick(String country, String ovpn) {
        selectedCountry = country;
        selectedConf = ovpn;
        if (!isServiceRunning().equals("Not Connected")) {
            prepareVpn(false);
        }
        prepareVpn(true);
        binding.selectedServer.setText(getServerName(country));
    }


    /**
     * Scales from a 1080 by 1920 design, multiplying before the integer division. For example, 540
     * on a 720-wide screen gives 720*540/1080 = 360.
     */
    private void setSize(View view, int width, int height) {
        view.getLayoutParams().width = this.width * width / 1080;
        view.getLayoutParams().height = this.height * height / 1920;
    }

    /**
     * Uses the width ratio on both sides so the view stays square; 100 on a 1440-wide screen gives
     * 133.
     */
    private void setSameSize(View view, int cssSize) {
        view.getLayoutParams().width = this.width * cssSize / 1080;
        view.getLayoutParams().height = this.width * cssSize / 1080;
    }

    /**
     * Unlike onBackPressed, this really finishes the activity.
     */
    public void onBack(View view) {
        finish();
    }

    //native methods
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();


    /**
     * Binds the asset views before loading, so populateNativeAdView can fill them by cast.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }

    /**
     * Requests one native ad with video not muted. A failed load only reaches super, so the
     * container stays invisible.
     */
    private void loadNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoader = new AdLoader.Builder(this, AdsVariabless.native_home)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        super.onAdFailedToLoad(loadAdError);

                    }


                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // The ad is shown only once the loader has finished loading; only then
                        // does the container become visible.
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                        }
                    }
                })
                .build();

        // The request object comes from ConsentSDK.getAdRequest.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * The casts expect the layout types bound in initNativeAdvanceAds. Missing icon and rating are
     * made INVISIBLE and keep their space, while a missing advertiser is GONE. setNativeAd runs
     * last, after every asset view is filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(AdsVariabless.nativeTextColor));
        adView.getCallToActionView().setBackgroundColor(Color.parseColor(AdsVariabless.nativeBtnColor));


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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


    }

    /**
     * The animation is only loaded while the activity is not finishing, but ConnectionDetail is
     * started either way.
     */
    private void openConnectionDetail() {

        AdsVariabless.homeFlag = 0;
        if (!isFinishing()) {
            Glide.with(this).load(R.drawable.vpn_dissconnect_effect).into(binding.imgConnect);
        }
        startActivity(new Intent(Main.this, ConnectionDetail.class));
    }


    /**
     * Does nothing on receipt; it is registered for the local Service_Stop action in onResume and
     * removed in onPause.
     */
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * Handles "data_down" the same way as the success callback. The isShowing check makes a second
     * dismissal a no-op.
     */
    private final BroadcastReceiver allDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (allFilesDialog.isShowing()) {
                allFilesDialog.dismiss();
                binding.imgConnect.setClickable(true);
            }
        }
    };
}
