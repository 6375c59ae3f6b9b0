/*
 * Launches each secondary page in Robolectric, clicks its controls and checks the intents it
 * starts and the EventBus messages it posts. The test instance registers itself on the default bus
 * in setUp and records each message as its what and obj. launch() keeps every controller so
 * tearDown can destroy them, and it idles two seconds so work a page delays at start has run
 * before the clicks.
 */
package com.brivovel.conch.app.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivovel.conch.app.homedatas.ConnectedEndActivity;
import com.brivovel.conch.app.homedatas.DisconnectedEndActivity;
import com.brivovel.conch.app.pages.moreset.ConchAboutUsActivity;
import com.brivovel.conch.app.pages.moreset.ConchFAQActivity;
import com.brivovel.conch.app.pages.moreset.ConchSetActivity;
import com.brivovel.conch.app.pages.moreset.SetRateUsActivity;
import com.brivovel.conch.app.pages.nodelist.ServerNodesActivity;
import com.brivovel.conch.app.pages.quit.ExitProcessActivity;
import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.EventMessage;

/** Settings, about, rate-us, the end pages and the exit page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Each message is stored as "what obj", for example "5 SUB_FUN_TYPE_SET_ABOUT_US".
     */
    private final List<String> events = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getWhat() + " " + event.getObj());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide. Unregistering stops this instance from receiving posts
        // made after its test.
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    private <T extends Activity> T launch(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        controllers.add(controller);
        // Runs tasks each page delays during its start-up before the test touches the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller.get();
    }

    private static Intent next(Activity activity) {
        // Consumes the intent, so consecutive calls return consecutive launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> page) {
        assertEquals(page.getName(), next(activity).getComponent().getClassName());
    }

    private static void assertMail(Activity activity, String address) {
        // The mail intent arrives wrapped in a chooser, with the SENDTO intent as its extra.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
    }

    private static void assertStore(Activity activity) {
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.self.proxy.conch", store.getDataString());
    }

    private static int star(ImageView star) {
        // The resource id the star's drawable was created from, which shows whether it is lit.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsButtonsAndAboutPage() {
        ConchSetActivity set = launch(ConchSetActivity.class);
        set.findViewById(R.id.btn_help_improve).performClick();
        assertMail(set, "support@app.example");
        set.findViewById(R.id.btn_about_us).performClick();
        assertOpens(set, ConchAboutUsActivity.class);
        set.findViewById(R.id.btn_faq).performClick();
        assertOpens(set, ConchFAQActivity.class);
        set.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = next(set);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://docs.google.com/document/"));

        ConchAboutUsActivity about = launch(ConchAboutUsActivity.class);
        // The version text is the localized label, a colon and the version name.
        assertEquals(about.getString(R.string.version) + ": 1.0.0", about.binding.tvVersion.getText().toString());
        assertEquals("support@app.example", about.binding.tvEmail.getText().toString());
        about.binding.titleBar.leftIconView.performClick();
        // The title bar's back icon posts message 5 with the page's key, then finishes the page.
        assertEquals("[5 SUB_FUN_TYPE_SET_ABOUT_US]", events.toString());
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateUsStarsLightAndLeadToTheStoreOrTheEmail() {
        SetRateUsActivity rate = launch(SetRateUsActivity.class);
        // Each resume asks for the native ad; with none cached yet the first one only loads it.
        controllers.get(0).pause().resume();
        // The second resume, coming after the first one's load, puts the ad into the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rate.binding.flAdContainer.getChildCount() > 0);
        // Three stars light up to the third star and leave the fourth unlit, and the page leads to
        // mail. Five stars lead to the store instead.
        rate.binding.ivStar3.performClick();
        assertEquals(R.drawable.star_ok, star(rate.binding.ivStar3));
        assertEquals(R.drawable.star_bad, star(rate.binding.ivStar4));
        assertMail(rate, "support@app.example");
        rate.binding.ivStar5.performClick();
        assertEquals(R.drawable.star_ok, star(rate.binding.ivStar5));
        assertStore(rate);
    }

    @Test
    public void endPagesShowTheirAdsLinkToTheServersAndPostBack() {
        ConnectedEndActivity connected = launch(ConnectedEndActivity.class);
        // The interstitial ran first, then the native ad filled the container.
        assertTrue(connected.binding.frameContainer.getChildCount() > 0);
        connected.binding.tvText.performClick();
        assertOpens(connected, ServerNodesActivity.class);
        connected.binding.ivFifth.performClick();
        assertStore(connected);
        connected.binding.titleBar.leftIconView.performClick();
        assertTrue(connected.isFinishing());

        DisconnectedEndActivity disconnected = launch(DisconnectedEndActivity.class);
        disconnected.findViewById(R.id.btn_connect_other).performClick();
        assertOpens(disconnected, ServerNodesActivity.class);
        disconnected.onBackPressed();
        assertTrue(disconnected.isFinishing());
        // Both end pages post message 5 with their own key, in the order they were closed.
        assertEquals("[5 MAIN_FUN_TYPE_CONNECTED_TIPS, 5 MAIN_FUN_TYPE_DISCONNECTED_TIPS]", events.toString());
    }

    @Test
    public void titleBarAttachesUnderAContextThatIsNoActivity() {
        ConchFAQActivity faq = launch(ConchFAQActivity.class);
        // A ContextWrapper around the Application is not an Activity, so this checks that the bar
        // still attaches when built from such a context.
        CustomTitleBar bar = new CustomTitleBar(new ContextWrapper(faq.getApplication()));
        faq.addContentView(bar, new ViewGroup.LayoutParams(-1, -2));
        assertTrue(bar.isAttachedToWindow());
    }

    @Test
    public void exitPageBackClosesAndTheRightIconExitsTheApp() {
        ExitProcessActivity exit = launch(ExitProcessActivity.class);
        exit.binding.titleBar.leftIconView.performClick();
        assertEquals("[5 MAIN_FUN_TYPE_EXIT_APP]", events.toString());
        assertTrue(exit.isFinishing());

        ExitProcessActivity again = launch(ExitProcessActivity.class);
        // The security manager turns System.exit into a SecurityException carrying the status, so
        // the JVM survives and the test can read it. The empty checkPermission lets every other
        // check pass, including the reset below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            again.binding.titleBar.rightIconView.performClick();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed again so that later tests run without it.
            System.setSecurityManager(null);
        }
        // The page is finishing even though exit threw, so it called finish before exiting.
        assertTrue(again.isFinishing());
    }
}
