/*
 * Stand-in for the OpenVPN for Android engine's tunnel thread: only the static stop() that ends
 * the session of the stand-in OpenVPNService.
 */
package de.blinkt.openvpn.core;

public class OpenVPNThread {

    /**
     * Ends the running session: OpenVPNService reports DISCONNECTED and stops. Returns false when
     * no session is running.
     */
    public static boolean stop() {
        OpenVPNService service = OpenVPNService.getRunning();
        if (service == null) {
            return false;
        }
        service.disconnect();
        return true;
    }
}
