package app.vpn;

/**
 * Set by the server pages when their change-server interstitial shows.
 */
public class VpnFlags {
    public static boolean flagOne = false;

    public static void setFlagOne(boolean flag) {
        flagOne = flag;
    }
}
