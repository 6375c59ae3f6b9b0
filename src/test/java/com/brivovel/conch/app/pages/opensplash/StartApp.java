/*
 * Runs the app the way a launch does: it builds whatever activity the package's launch intent
 * names, idles until the consent fragment shows, taps it, then builds the activity that tap
 * started. print writes each screen's visible texts, gathered depth-first by collect, together
 * with the fragment shown in fl_container. The home window is then drawn into a bitmap and written
 * as a PNG; the native graphics mode is what lets draw produce real pixels.
 */
package com.brivovel.conch.app.pages.opensplash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.start.ui.StartFragment;
import app.vpn.VpnInfoManager;

import com.self.proxy.conch.R;

/**
 * The start command (see README): runs the app as a user starts it, from the launcher through the
 * splash and the consent page to home, printing each screen and saving home as target/home.png.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity that entry names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name and checked to be an Activity, so the test holds no
        // compile-time reference to the splash class.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);

        // The splash runs until the loading ends; on a first run it then shows the consent page.
        for (int i = 0; i < 300 && !(page(splash) instanceof StartFragment); i++) {
            // At most 300 steps of 100 ms of simulated time; if consent is already saved,
            // StartFragment never shows and the cast below fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(splash);
        ((StartFragment) page(splash)).binding.rootLayout.performClick();
        // Runs whatever the tap posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the started intent but does not launch it, so home is built from
        // that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // One second of simulated time lets home's posted work run before its screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(home);
        System.out.println("current server: " + VpnInfoManager.getInstance().getServerInfo());

        View root = home.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "home.png");
        // Creates target relative to the working directory if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static Fragment page(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void print(Activity activity) {
        // Only a FragmentActivity has a support fragment manager, so other activities print
        // without a page name.
        Fragment page = activity instanceof FragmentActivity ? page(activity) : null;
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName()
                + (page != null ? " (" + page.getClass().getSimpleName() + ")" : "") + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view under a hidden parent too, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
