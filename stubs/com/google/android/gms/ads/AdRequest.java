package com.google.android.gms.ads;

/** Stand-in for the AdMob ad request (not served here): carries nothing the stand-in needs. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
