package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import e.e.a.e.k1;

/**
 * Each overload forwards to i0 with this class; the activity forms pass the caller, the others
 * pass null, and a missing callback is passed as null.
 */
public class UtilsTransActivity4MainProcess extends UtilsTransActivity {
    public static void j0(Activity activity, TransActivityDelegate delegate) {
        i0(activity, null, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void h0(Activity activity, k1.b<Intent> callback, TransActivityDelegate delegate) {
        i0(activity, callback, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void l0(TransActivityDelegate delegate) {
        i0(null, null, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void k0(k1.b<Intent> callback, TransActivityDelegate delegate) {
        i0(null, callback, delegate, UtilsTransActivity4MainProcess.class);
    }
}
