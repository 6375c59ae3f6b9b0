/*
 * Tests the splash activity under Robolectric along three paths: the loading bar filling until
 * event 3, the consent page's link and buttons on a first run, and the open ad followed by home
 * once consent is saved. launch registers the test on EventBus before the activity is built, and
 * tearDown unregisters it and destroys the activity through the controller that launch stores.
 * Every test must therefore call launch. page returns whichever fragment sits in fl_container, and
 * idleUntil advances the main looper's simulated clock until a check holds.
 */
package com.brivovel.conch.app.pages.opensplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.brivovel.conch.app.homedatas.HomeScreenActivity;
import com.self.proxy.conch.ConchApplication;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.wrap.AdWrapper;
import app.base.ui.EventMessage;
import app.start.ui.LoadingFragment;
import app.start.ui.PrivacyPrefs;
import app.start.ui.StartFragment;

@RunWith(RobolectricTestRunner.class)
public class OpenSplashActivityTest {

    /**
     * The code of each EventMessage posted while the test is registered.
     */
    private final List<Integer> events = new ArrayList<>();
    private ActivityController<OpenSplashActivity> controller;

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getWhat());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // controller is set only by launch, so a test that never launches fails here on null.
        controller.destroy();
    }

    private OpenSplashActivity launch() {
        // Registered before setup, so events posted while the activity starts are kept.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(OpenSplashActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper in 100 ms steps, up to 15 s, until the check holds. */
    private static void idleUntil(java.util.function.BooleanSupplier check) {
        for (int i = 0; i < 150 && !check.getAsBoolean(); i++) {
            // The clock is simulated, so 15 s of looper time passes without 15 s of real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(check.getAsBoolean());
    }

    private static Object page(OpenSplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void appStartsAndTheLoadingBarFillsUntilEvent3() {
        // The app under test must be ConchApplication, and its start-up must have handed that same
        // instance to Utils and AdWrapper.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ConchApplication);
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp());
        assertSame(RuntimeEnvironment.getApplication(), AdWrapper.application);

        OpenSplashActivity splash = launch();
        LoadingFragment loading = (LoadingFragment) page(splash);
        // Just after setup the bar must sit below maxProgress, then reach exactly maxProgress by
        // the time event 3 arrives.
        assertTrue(loading.binding.seekBar.getProgress() < loading.maxProgress);
        idleUntil(() -> events.contains(3));
        assertEquals(loading.maxProgress, loading.binding.seekBar.getProgress());
    }

    @Test
    public void consentLinkTapAndTitleBack() {
        OpenSplashActivity splash = launch();
        // With no saved consent, the splash swaps in StartFragment once loading ends.
        idleUntil(() -> page(splash) instanceof StartFragment);
        StartFragment start = (StartFragment) page(splash);

        Spanned text = (Spanned) start.binding.secondaryText.getText();
        // Clicking the first clickable span of the secondary text must start an ACTION_VIEW intent
        // for the document.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(start.binding.secondaryText);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://docs.google.com/document/"));

        // A tap on the root must save consent, post event 10 and start HomeScreenActivity.
        start.binding.rootLayout.performClick();
        assertTrue(PrivacyPrefs.isAgreed());
        assertTrue(events.contains(10));
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The title bar's left icon must post event 4 and finish the splash.
        start.binding.titleBar.leftIconView.performClick();
        assertTrue(events.contains(4));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreedStartShowsTheOpenAdThenHome() {
        // Saving consent first sends the splash down the ad path instead of StartFragment.
        PrivacyPrefs.saveAgreed();
        OpenSplashActivity splash = launch();
        List<String> shown = new ArrayList<>();
        ((ViewGroup) splash.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Records each child added to the content frame: its text if it is a
                        // TextView, otherwise an empty string.
                        shown.add(child instanceof TextView ? ((TextView) child).getText().toString() : "");
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        // peek leaves the started intent in place, so getNextStartedActivity below still returns
        // it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(events.contains(3));
        // Exactly one view must have been added, a TextView whose text starts with "Ad ".
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).startsWith("Ad "));
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
