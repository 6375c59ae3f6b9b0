package com.facebook.gamingservices.e0;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.GraphRequest;

import d.b.n0;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class a {
    /**
     * A new bundle on each call, so uploads never share one; it always carries upload_source set
     * to A2U.
     */
    public static Bundle a(){
        Bundle bundle = new Bundle();
        bundle.putString("upload_source", "A2U");

        return bundle;
    }

    /**
     * All three methods build the same h_2 from title, body, interval, payload and callback; only
     * the media type and the f0.b method called differ.
     */
    public static void b(
            String title,
            String body,
            Bitmap media,
            int timeInterval,
            @n0 String payload,
            GraphRequest.b callback)
            throws FileNotFoundException {
        h_2 params = new h_2(
                title,
                body,
                timeInterval,
                payload,
                callback);

        com.facebook.gamingservices.f0.b.a("A2U Image", media, a(), params);
    }

    public static void c(
            String title,
            String body,
            Uri media,
            int timeInterval,
            @n0 String payload,
            GraphRequest.b callback)
            throws FileNotFoundException {
        h_2 params = new h_2(
                title,
                body,
                timeInterval,
                payload,
                callback);
        com.facebook.gamingservices.f0.b.b("A2U Image", media, a(), params);
    }

    public static void d(
            String title,
            String body,
            File media,
            int timeInterval,
            @n0 String payload,
            GraphRequest.b callback)
            throws FileNotFoundException {
        h_2 params = new h_2(
                title,
                body,
                timeInterval,
                payload,
                callback);
        com.facebook.gamingservices.f0.b.c("A2U Image", media, a(), params);
    }
}
