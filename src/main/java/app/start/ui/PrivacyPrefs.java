package app.start.ui;

import ad.util.TradAdPrefs;

import app.melmelin.AdPrefs;

/**
 * 保存用户是否同意 隐私协议和内容
 */
public class PrivacyPrefs {

    /**
     * 保存用户已同意隐私协议
     */
    public static void saveAgreed() {
        TradAdPrefs.putBoolean("PREF_KEY_IS_AGREE", true);
    }

    public static boolean isAgreed() {
        // Stays false until saveAgreed() has run once.
        return TradAdPrefs.getBoolean("PREF_KEY_IS_AGREE", false);
    }

    /**
     * LoadingFragment uses this to pick its timer length and tick rate.
     */
    public static boolean isAdEnabled(){
        return AdPrefs.isConnected();
    }


    //未同意隐私协议时，判断加载是否完成的标志
    public static boolean tempAgreed;
    //已同意隐私协议时，判断加载是否完成的标志
    public static boolean tempFlag;

    public static boolean isTempAgreed() {
        return tempAgreed;
    }

    public static boolean isTempFlag() {
        return tempFlag;
    }

    /**
     * Both flags are cleared because LoadingFragment reads tempFlag once the user has agreed and
     * tempAgreed before that.
     */
    public static void resetTemp() {
        tempAgreed = false;
        tempFlag = false;
    }

    public static void setTempAgreed(boolean agreed) {
        tempAgreed = agreed;
    }

    public static void setTempFlag(boolean flag) {
        tempFlag = flag;
    }
}
