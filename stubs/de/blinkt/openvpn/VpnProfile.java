/*
 * Stand-in for the OpenVPN for Android engine's profile: only the user name that the VPN screens
 * read back (the project passes the config path there).
 */
package de.blinkt.openvpn;

public class VpnProfile {
    public final String mUsername;

    public VpnProfile(String mUsername) {
        this.mUsername = mUsername;
    }
}
