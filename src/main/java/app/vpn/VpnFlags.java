/*
 * One static flag shared across the process; the setter only assigns it, and nothing here resets
 * it.
 */
package app.vpn;

/**
 * Set by the server pages when their change-server interstitial shows.
 */
public class VpnFlags {
    public static boolean changeServerAdShown = false;

    public static void setChangeServerAdShown(boolean flag) {
        changeServerAdShown = flag;
    }
}
