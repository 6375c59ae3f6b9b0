package app.melmelin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brivovel.conch.app.homedatas.HomeScreenActivity;

import app.location.net.IpLocationHelper;

import ad.util.TradAdPrefs;

import com.blankj.utilcode.util.TimeUtils;

/**
 * The plain static fields live in memory only and reset when the process restarts; the keyed flags
 * go through TradAdPrefs.
 */
public class AdPrefs {
    /** The one date format of the saved disconnect date and today's date. */
    public static final String dateFormat = "yyyy-MM-dd";
    public static final String firstConnectKey = "PREF_KEY_FIRST_CONNECT";
    public static String serverIp = "";
    public static boolean homeOpened = false;
    public static boolean stopRequested = false;
    public static boolean pendingConnect = false;
    public static Class<? extends Activity> homeActivity;
    public static final String firstConnectedKey = "PREF_KEY_IS_FIRST_CONNECTED";

    public static String getServerIp() {
        return serverIp;
    }

    public static Class<? extends Activity> getHomeActivity() {
        // Falls back to HomeScreenActivity when no home activity has been set.
        return homeActivity == null ? HomeScreenActivity.class : homeActivity;
    }

    public static void initLocation(Context context) {
        IpLocationHelper.refreshIpLocation();
    }

    public static boolean isStopRequested() {
        return stopRequested;
    }

    // True unless the saved disconnect date equals today's date.
    public static boolean isNotDisconnectedToday() {
        String savedDate = TradAdPrefs.getString("PREF_VPN_DIS_CON_DATE", "");
        if (TextUtils.isEmpty(savedDate)) {
            return true;
        }
        String todayDate = TimeUtils.millis2String(System.currentTimeMillis(), dateFormat);
        // Both sides are trimmed so stray whitespace cannot break the match. The stored date must
        // use the same dateFormat as saveDisconnectDate, or this always returns true.
        return !savedDate.trim().equals(todayDate.trim());
    }

    public static boolean isFirstConnected() {
        // Returns true until clearFirstConnected stores false under the same key.
        return TradAdPrefs.getBoolean(firstConnectedKey, true);
    }

    /**
     * Returns true until clearVpnFirstConnected stores false.
     */
    public static boolean isVpnFirstConnected() {
        return TradAdPrefs.getBoolean("PREF_VPN_FIRST_CONNECTED", true);
    }

    public static boolean isPendingConnect() {
        return pendingConnect;
    }

    public static boolean isHomeOpened() {
        return homeOpened;
    }

    public static void clearStopRequested() {
        stopRequested = false;
    }

    public static void clearVpnFirstConnected() {
        TradAdPrefs.putBoolean("PREF_VPN_FIRST_CONNECTED", false);
    }

    public static void clearPendingConnect() {
        pendingConnect = false;
    }

    /**
     * Writes with the same format that isNotDisconnectedToday compares against; changing one
     * format without the other breaks the daily check.
     */
    public static void saveDisconnectDate() {
        TradAdPrefs.putString("PREF_VPN_DIS_CON_DATE", TimeUtils.millis2String(System.currentTimeMillis(), dateFormat));
    }

    public static void clearFirstConnected() {
        TradAdPrefs.putBoolean(firstConnectedKey, false);
    }

    public static void setStopRequested(boolean stopRequested) {
        AdPrefs.stopRequested = stopRequested;
    }

    public static void setServerIp(String serverIp) {
        AdPrefs.serverIp = serverIp;
    }

    public static void setPendingConnect(boolean pendingConnect) {
        AdPrefs.pendingConnect = pendingConnect;
    }

    public static void setHomeOpened(boolean homeOpened) {
        AdPrefs.homeOpened = homeOpened;
    }

    public static void setHomeActivity(Class<? extends Activity> homeActivity) {
        AdPrefs.homeActivity = homeActivity;
    }
}
