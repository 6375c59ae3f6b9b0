/*
 * Keeps the privacy-agreement flag in TradAdPrefs, along with two in-memory load-done flags that
 * LoadingFragment polls. The load-done flags are plain static fields, so they start false in each
 * process and are not saved.
 */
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
        // Nothing here sets the key back to false, so once saved, isAgreed stays true for as long
        // as the stored value remains.
        TradAdPrefs.putBoolean("PREF_KEY_IS_AGREE", true);
    }

    public static boolean isAgreed() {
        // An absent key reads as not agreed.
        return TradAdPrefs.getBoolean("PREF_KEY_IS_AGREE", false);
    }

    public static boolean isWarmStart(){
        return AdPrefs.isHomeOpened();
    }


    //未同意隐私协议时，判断加载是否完成的标志
    public static boolean loadDoneBeforeAgree;
    //已同意隐私协议时，判断加载是否完成的标志
    public static boolean loadDoneAfterAgree;

    public static boolean isLoadDoneBeforeAgree() {
        return loadDoneBeforeAgree;
    }

    public static boolean isLoadDoneAfterAgree() {
        return loadDoneAfterAgree;
    }

    /**
     * Both flags are cleared because LoadingFragment reads loadDoneAfterAgree once the user has
     * agreed and loadDoneBeforeAgree before that.
     */
    public static void resetLoadDone() {
        loadDoneBeforeAgree = false;
        loadDoneAfterAgree = false;
    }

    public static void setLoadDoneBeforeAgree(boolean done) {
        loadDoneBeforeAgree = done;
    }

    public static void setLoadDoneAfterAgree(boolean done) {
        loadDoneAfterAgree = done;
    }
}
