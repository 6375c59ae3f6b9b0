/*
 * Tests the IP location page under Robolectric, with RetrofitClient aimed at a local MockWebServer
 * through a system property that setUp sets and tearDown clears. The test first answers every
 * request with one position and checks that each field of the page's binding shows it. It then
 * shuts the server so a second page's lookup fails, and checks that the IP field falls back to the
 * value AdPrefs holds. waitUntil alternates running main-looper tasks with short real sleeps,
 * because the HTTP answers arrive on other threads.
 */
package com.brivovel.conch.app.pages.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.location.data.PositionLiveData;
import app.melmelin.AdPrefs;
import app.ui.binding.PositionBindingImpl;
import commlib.net.client.RetrofitClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The IP location page against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    private final MockWebServer web = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        web.start();
        // Set before any activity is built, so the page's requests go to this server.
        System.setProperty(RetrofitClient.SERVER_URL, web.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so no later test picks up a URL for a server that no longer
        // listens.
        System.clearProperty(RetrofitClient.SERVER_URL);
        web.shutdown();
    }

    @Test
    public void showsLookedUpPositionElseSavedIp() throws Exception {
        MockResponse position = new MockResponse().setBody("{\"status\":\"success\",\"country\":\"Japan\",\"regionName\":\"Kanto\","
                + "\"city\":\"Tokyo\",\"timezone\":\"Asia/Tokyo\",\"lat\":35.69,\"lon\":139.69,\"query\":\"198.51.100.7\"}");
        // The app's start-up lookup and the page's own both get the position.
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return position;
            }
        });
        // Nulling the shared instance makes the page build a new PositionLiveData rather than
        // reuse one left from earlier in the run.
        PositionLiveData.instance = null;
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        PositionBindingImpl binding = (PositionBindingImpl) activity.binding;
        // Polls until the city is bound, which shows the lookup answer has reached the views.
        waitUntil(() -> "Tokyo".equals(binding.tvCity.getText().toString()));
        // The dispatcher answers every path alike, so this is what pins the first request to
        // /json/.
        assertEquals("/json/", web.takeRequest().getPath());
        assertEquals("198.51.100.7", activity.binding.ipAddressText.getText().toString());
        assertEquals("Japan", binding.tvCountry.getText().toString());
        assertEquals("Kanto", binding.tvRegion.getText().toString());
        assertEquals("Asia/Tokyo", binding.tvTimezone.getText().toString());
        // Latitude and longitude appear as the JSON numbers, unchanged and unrounded.
        assertEquals("35.69", binding.tvLatitude.getText().toString());
        assertEquals("139.69", binding.tvLongitude.getText().toString());

        // A failed lookup shows the IP saved by IpLocationHelper.
        web.shutdown();
        // With the server down, the new page's lookup fails; the instance and the saved IP are
        // cleared so only what this run stores can satisfy the wait.
        PositionLiveData.instance = null;
        AdPrefs.setServerIp(null);
        LocationActivity again = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Passes once AdPrefs holds an IP again and the page shows that same string; the test does
        // not fix the value itself.
        waitUntil(() -> AdPrefs.getServerIp() != null
                && AdPrefs.getServerIp().equals(again.binding.ipAddressText.getText().toString()));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of about 20 ms, so roughly 10 s of real time before the final assert
        // fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
