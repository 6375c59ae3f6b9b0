/*
 * Sets up process-wide services in order when the process starts: the utility library,
 * WorkManager, Firebase, the ad wrapper with its remote-config keys and default, and then the
 * location lookup. The class also supplies WorkManager's configuration as a
 * Configuration.Provider.
 */
package com.self.proxy.conch;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.FirebaseApp;

import ad.report.ReportFields;
import ad.wrap.AdWrapper;
import ad.wrap.admob.AdConfig;
import app.melmelin.AdPrefs;

/**
 * The application class named in the manifest.
 */
public class ConchApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Initialises WorkManager with the configuration below (once per process).
        WorkManager.getInstance(this);
        FirebaseApp.initializeApp(this);
        // Remote-config keys of the ad switches and the server list, and the switches used until a remote one arrives.
        AdWrapper.init(new AdConfig(this), new ad.splash.AdConfig.ConfigBuilder(this).getConfig(), false, new ReportFields() {
            @Override public String getAdOpenConfigKey() { return "ad_open_config"; }
            @Override public String getServerConfigKey() { return "server_config"; }
            @Override public String getDefaultAdOpenConfig() { return "[{\"name\":\"all\",\"open\":101}]"; }
        });
        // The IP location lookup runs last, once the work queue and the ads are set up.
        AdPrefs.initLocation(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // A plain default configuration, returned to WorkManager when it asks this provider.
        return new Configuration.Builder().build();
    }
}
