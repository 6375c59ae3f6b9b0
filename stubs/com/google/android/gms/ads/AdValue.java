package com.google.android.gms.ads;

/** Stand-in for the AdMob ad value (not served here): never created, as no stand-in ad is paid. */
public class AdValue {
}
