/*
 * Starts or stops the OpenVPN tunnel and tells the rest of the app by broadcast: VPN_START after a
 * start, VPN_STOP after a stop, and NO_INT when credentials failed to load, there is no network,
 * or a start throws. prepareVpn is the entry point, and a true vpnRunning argument means the
 * tunnel is on and should be stopped. The running flag lives in OpenVPNService.vpnStart and the
 * last config name in country.
 */
package com.ralmerio.potato_lib.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.utils.LimitService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class VpnManger {
    private static final String TAG = "VpnManger";
    /**
     * Set by the country picker, then replaced with the config file name after a start; startVpn
     * also uses it to pick the file it deletes.
     */
    private static String country;

    public static void setCountry(String country){
        VpnManger.country = country;
    }

    public static void prepareVpn(@NonNull Context context, boolean vpnRunning) {
        if (DataManager.isLoadingCredentialDataFail()) {
            Toast.makeText(context.getApplicationContext(), "Failed to get data from firebase", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "prepareVpn: Make sure to implement firebase");
            context.sendBroadcast(new Intent().setAction(Utils.Constance.NO_INT));
            return;
        }
        // The caller's view of the tunnel overrides the stored flag before that flag is tested
        // below.
        if (!vpnRunning) {
            OpenVPNService.vpnStart = false;
        } else
            OpenVPNService.vpnStart = true;

        if (!OpenVPNService.vpnStart) {
            if (DataManager.checkNetwork(context)) {
                // VpnService.prepare returns null only when VPN permission is already granted;
                // otherwise this method returns without starting anything.
                var permissionIntent = VpnService.prepare(context);
                if (permissionIntent == null) {
                    startVpn(context);
                }
            } else {
                Toast.makeText(context, "you have no internet connection !!", Toast.LENGTH_LONG).show();
                context.sendBroadcast(new Intent().setAction(Utils.Constance.NO_INT));
            }
        } else if (stopVpn()) {
            context.sendBroadcast(new Intent().setAction(Utils.Constance.VPN_STOP));
            Toast.makeText(context, "Disconnect Successfully", Toast.LENGTH_LONG).show();
        }
    }

    private static void startVpn(@NonNull Context context) {
        try {
            // Only the file name of the selected path is used; the config itself is read from the
            // app's Vpn Files folder.
            String path = DataManager.getSelectedSplash();
            // This return still runs the finally block below, so the file named by country is
            // deleted even though nothing was started or broadcast.
            if (path == null) return;
            String configName = path.substring(path.lastIndexOf('/') + 1);
            var file = new File(Utils.getParentFolder(context), configName);
            var reader = new FileInputStream(file);
            var inputStreamReader = new InputStreamReader(reader);
            var br = new BufferedReader(inputStreamReader);

            String line;
            StringBuilder config = new StringBuilder();
            // Joins every line with "\n", so the config text ends with a newline.
            do {
                line = br.readLine();
                if (line == null) {
                    break;
                }
                config.append(line).append("\n");
            } while (true);
            br.readLine();
            br.close();
            // The same DataManager.getPASSWORD value is passed for both credential arguments.
            OpenVpnApi.startVpn(context, config.toString(), "Protected", path, DataManager.getPASSWORD(), DataManager.getPASSWORD());
            // LimitService stops the tunnel once today's traffic reaches TotalTraffic.limitInMB.
            context.startService(new Intent(context, LimitService.class));
            OpenVPNService.vpnStart = true;
            country = configName;
            context.sendBroadcast(new Intent().setAction(Utils.Constance.VPN_START));
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
            // Like a failed data load: the waiting screen learns that nothing was started.
            context.sendBroadcast(new Intent().setAction(Utils.Constance.NO_INT));
        } finally {
            // Runs on success and failure alike; after a success country holds the config file
            // name just read, so that file is removed once it has been handed over.
            Log.e(TAG, "startVpn: "+country );
            var file = new File(Utils.getParentFolder(context), country);
            if(file.exists()){
                file.delete();
            }
        }
    }

    /**
     * Returns false, leaving vpnStart unchanged, when stopping throws; prepareVpn then sends no
     * broadcast.
     */
    private static boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            OpenVPNService.vpnStart = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isVpnStart() {
        return OpenVPNService.vpnStart;
    }

    public static void setVpnStart(boolean vpnStart) {
        OpenVPNService.vpnStart = vpnStart;
    }

    public static String getCountry(){
        return country;
    }

}
