/*
 * Drives the interstitial, native and open ad managers on a Robolectric activity and checks what
 * each reports back. Both recorders write into one list, so a test sees load and show callbacks in
 * the order they fired. setUp clears the managers' static loading flags and reapplies the saved
 * switch config before each test. Loads and shows finish only when the main looper is idled, so
 * each test idles between a load and its show. Analytics events are read back from the log tag
 * they are written to.
 */
package ad.wrap.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.splash.AdConfig;
import ad.splash.SplashAdManager;
import ad.splash.TradAdSdk;
import ad.splash.TradInterstitialHelper;
import ad.splash.TradInterstitialLastHelper;
import ad.wrap.admob.AdmInterstitialManager;

/** Interstitial, native and open ads through the app's managers and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    /**
     * Shared by recorder() and loadRecorder(); a test clears it between phases so each assertion
     * sees only that phase's callbacks.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The managers keep static state across tests, and each test starts with a new main looper queue.
        AdmInterstitialManager.setLoading(false);
        ad.wrap.admob.NativeAdManager.loading = false;
        TradInterstitialHelper.FB.loading = false;
        TradInterstitialLastHelper.LAST.loading = false;
        // Clearing configApplied first lets applySavedConfig act again; FireBaseManagerTest shows
        // a saved config is ignored once a remote one has been applied.
        FireBaseManager.configApplied = false;
        FireBaseManager.applySavedConfig();
        // Clears the log so reported() indexes only this test's analytics events.
        ShadowLog.clear();
    }

    /**
     * Runs every task now due on the main looper, which is where the managers deliver their
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Maps each show callback to one word in calls; the failure message is dropped.
     */
    private AdShowCallback recorder() {
        return new AdShowCallback() {
            @Override public void onClick() { calls.add("click"); }
            @Override public void onClose() { calls.add("close"); }
            @Override public void onShow() { calls.add("show"); }
            @Override public void onFailed(String msg) { calls.add("failed"); }
        };
    }

    /**
     * Keeps the ad type number so load results can be told apart. AdMob's interstitial records
     * "loaded 4" and the open ad records "loaded 1".
     */
    private AdLoadCallback loadRecorder() {
        return new AdLoadCallback() {
            @Override public void onLoaded(int type) { calls.add("loaded " + type); }
            @Override public void onFailed(int type, String msg) { calls.add("load failed " + type); }
        };
    }

    /** Index of the first analytics event carrying the given Event_id, or -1. */
    private static int reported(String eventId) {
        // The closing brace in the match stops a shorter id from matching a longer one:
        // "init_cp_show" does not match "...Event_id=init_cp_show_succ_int_adm_ADM}". Returning
        // the index lets a test compare the order of two events.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).msg.contains("Event_id=" + eventId + "}")) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showIntAdFollowsTheSwitch() {
        // A switch of 0 turns a place off, so the first show fails with no load and no show.
        FireBaseManager.applyConfig("[{\"name\":\"int_off\",\"open\":0},{\"name\":\"int_adm\",\"open\":150}]", true);
        IntAdManager.showIntAd(activity, "int_off", true, recorder());
        assertEquals(Arrays.asList("failed"), calls);

        calls.clear();
        // Dropping any cached interstitial makes the load below produce a new one, so "loaded 4"
        // is recorded.
        AdmInterstitialManager.setInterstitial(null);
        AdmInterstitialManager.load(activity, loadRecorder());
        idle();
        IntAdManager.showIntAd(activity, "int_adm", true, recorder());
        // The show and its close run only when the looper is idled, giving the order loaded, show,
        // close.
        idle();
        assertEquals(Arrays.asList("loaded 4", "show", "close"), calls);
        int shown = reported("init_cp_show_succ_int_adm_ADM");
        // The close event must be logged after the show event.
        assertTrue(shown >= 0 && reported("init_cp_close_int_adm_ADM") > shown);
        assertFalse(IntAdManager.isAnyShowing());
    }

    @Test
    public void readyAdCountSumsTheLoadedSources() {
        // The first call starts loads in every source; after idling they are all ready. The second
        // call returns their sum.
        IntAdManager.readyAdCount(activity, null);
        idle();
        assertEquals(7, IntAdManager.readyAdCount(activity, null));
        // An AdMob ad older than 30 minutes no longer counts, and is loaded again.
        AdmInterstitialManager.setLastLoadTime(AdmInterstitialManager.lastLoadTime - AdmInterstitialManager.expireMillis);
        // 7 minus 3 shows the AdMob source counted for 4. The same call also starts a new AdMob
        // load.
        assertEquals(3, IntAdManager.readyAdCount(activity, null));
        idle();
        // Once that reload completes, the count is back to 7.
        assertEquals(7, IntAdManager.readyAdCount(activity, null));
    }

    @Test
    public void showNativeAdPutsAnAdIntoTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        // A page's own view: some pages hand their whole root over as the ad container.
        container.addView(new TextView(activity));
        // Preloads a native ad so the first show has one ready.
        NativeAdManager.readyAdCount(activity, null);
        idle();
        NativeAdManager.showNativeAd(activity, container, "native_place", true, recorder());
        idle();
        // A later show (home shows one on each resume) takes the place of the first ad.
        NativeAdManager.showNativeAd(activity, container, "native_place", false, recorder());
        idle();
        // The page's TextView stays at index 0 and only one ad view sits beside it. The second ad
        // replaced the first instead of adding a third child.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof TextView);
        assertEquals(Arrays.asList("show", "show"), calls);
    }

    @Test
    public void openAdLoadsShowsAndCloses() {
        // Before the TradPlus options are set, a load fails at once.
        AdConfig options = TradAdSdk.options;
        TradAdSdk.options = null;
        SplashAdManager.destroy();
        try {
            OpenAdManager.load(activity, loadRecorder());
        } finally {
            TradAdSdk.options = options;
        }
        // This failure arrives without idling the looper, so the load fails synchronously.
        assertEquals(Arrays.asList("load failed 1"), calls);
        calls.clear();

        OpenAdManager.load(activity, loadRecorder());
        idle();
        assertTrue(OpenAdManager.isReady());
        OpenAdManager.show(activity, "self_splash", true, recorder());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The open ad is added to the activity's content view at once, before any idle.
        assertEquals(1, content.getChildCount());
        idle();
        assertEquals(Arrays.asList("loaded 1", "show", "close"), calls);
        // Closing the ad removes its view again.
        assertEquals(0, content.getChildCount());
        // A shown open ad is used up, so another show needs a new load.
        assertFalse(OpenAdManager.isReady());
    }
}
