package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Each overload forwards to start with this class; the activity forms pass the caller, the others
 * pass null, and a missing callback is passed as null.
 */
public class UtilsTransActivity4MainProcess extends UtilsTransActivity {
    public static void start(Activity activity, TransActivityDelegate delegate) {
        start(activity, null, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void start(Activity activity, Utils.Consumer<Intent> callback, TransActivityDelegate delegate) {
        start(activity, callback, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void start(TransActivityDelegate delegate) {
        start(null, null, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void start(Utils.Consumer<Intent> callback, TransActivityDelegate delegate) {
        start(null, callback, delegate, UtilsTransActivity4MainProcess.class);
    }
}
