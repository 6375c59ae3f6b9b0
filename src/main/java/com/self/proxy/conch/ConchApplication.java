package com.self.proxy.conch;

import android.app.Application;

/**
 * The application class named in the manifest.
 */
public class ConchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
