package com.google.android.gms.ads;

/** Stand-in for the AdMob error (not served here): a message and no underlying cause. */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public AdError getCause() {
        return null;
    }

    public String getMessage() {
        return message;
    }
}
