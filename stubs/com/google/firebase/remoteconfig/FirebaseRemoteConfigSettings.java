package com.google.firebase.remoteconfig;

/** Stand-in for the Firebase remote config settings (not served here): the stand-in fetch has no minimum interval, so nothing is kept. */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
