package com.google.android.gms.ads;

/** Stand-in for the AdMob paid-event listener (not served here): the stand-in earns nothing, so it never fires. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
