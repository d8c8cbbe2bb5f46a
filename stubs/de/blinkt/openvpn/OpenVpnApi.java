/*
 * Stand-in for the OpenVPN for Android engine's start call: it checks the config, records the
 * profile and starts the stand-in OpenVPNService. No tunnel is opened.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    /**
     * Refuses a config without a "remote <host> ..." line, since there is no server to connect
     * to. The passwords are accepted and not used.
     */
    public static void startVpn(Context context, String inlineConfig, String profileName,
                                String userName, String password, String keyPassword) throws RemoteException {
        boolean hasRemote = false;
        for (String line : inlineConfig.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                hasRemote = true;
                break;
            }
        }
        if (!hasRemote) {
            throw new RemoteException("No remote server in the config of " + profileName);
        }
        OpenVPNService.setProfile(new VpnProfile(userName));
        context.startService(new Intent(context, OpenVPNService.class));
    }
}
