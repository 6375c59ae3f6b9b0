/*
 * Checks how ad switch configs are parsed and which source wins among a saved config, an applied
 * one and a remote one. It also checks how an analytics event id is joined. The remote config is
 * read from a JSON file whose path is set in a system property for the duration of the fetch.
 * configApplied is shared static state, so the switch test resets it at both ends.
 */
package com.ad.adwraplib.comm.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import ad.report.ReportManager;
import ad.report.model.AdEventBean;
import ad.util.TradAdPrefs;

/** The remote ad switches and the analytics reports. */
@RunWith(RobolectricTestRunner.class)
public class FireBaseManagerTest {

    @Test
    public void switchesKeepTheirRules() throws Exception {
        FireBaseManager.configApplied = false;
        FireBaseManager.applySavedConfig();
        // A place with no entry in any applied config reads 101.
        assertEquals(101, FireBaseManager.getAdOpen("a"));
        FireBaseManager.applyConfig("[{\"name\":\"a\",\"open\":30}]", false);
        assertEquals(30, FireBaseManager.getAdOpen("a"));
        // Only the names listed in a config change; "b" keeps the 101 default.
        assertEquals(101, FireBaseManager.getAdOpen("b"));
        // Text that is not a list of entries leaves the switches and the saved copy as they were.
        FireBaseManager.applyConfig("{\"name\":\"a\",\"open\":0}", true);
        assertEquals(30, FireBaseManager.getAdOpen("a"));
        // The saved copy is still the earlier list text, so the rejected object text was not saved
        // either.
        assertEquals("[{\"name\":\"a\",\"open\":30}]", TradAdPrefs.getString(FireBaseManager.adOpenKey, ""));

        // A remote config, read by the remote-config stand-in from its file.
        JsonObject remote = new JsonObject();
        // The remote list sets "a" to 50 and "all" to 0. Both "a" and the unlisted "b" then read
        // 0, so an "all" entry of 0 outranks a place's own value.
        remote.addProperty(FireBaseManager.getConfig().getAdOpenConfigKey(), "[{\"name\":\"a\",\"open\":50},{\"name\":\"all\",\"open\":0}]");
        File file = File.createTempFile("remote", ".json");
        Files.write(file.toPath(), remote.toString().getBytes("UTF-8"));
        // The property must be cleared afterwards, otherwise later fetches in the same JVM would
        // read this file.
        System.setProperty("conch.remoteConfig", file.getPath());
        try {
            FireBaseManager.fetchOpenConfig(Robolectric.buildActivity(Activity.class).setup().get());
            // The fetch result is applied on the main looper, so it is idled before the switches
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("conch.remoteConfig");
            file.delete();
        }
        assertEquals(0, FireBaseManager.getAdOpen("a"));
        assertEquals(0, FireBaseManager.getAdOpen("b"));

        // A saved config no longer replaces the remote one.
        TradAdPrefs.putString(FireBaseManager.adOpenKey, "[{\"name\":\"a\",\"open\":70}]");
        FireBaseManager.applySavedConfig();
        assertEquals(0, FireBaseManager.getAdOpen("a"));
        // Reset so that later tests can apply the saved config again.
        FireBaseManager.configApplied = false;
    }

    @Test
    public void reportEventSendsTheJoinedEventId() {
        ShadowLog.clear();
        // The event id is the event's id, its property result and its ad type joined by
        // underscores, giving init_cp_close_place_ADM.
        ReportManager.reportEvent(new AdEventBean("Init", "init_cp_close").setPropertyResults("place").setAdType("ADM"));
        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(logged, logged.contains("name=Init") && logged.contains("Event_id=init_cp_close_place_ADM"));
    }
}
