/*
 * Adds nothing of its own: each click goes straight to the wrapped listener with the same view.
 */
package com.oversea.proxy.commlib.listener;

import android.view.View;

/**
 * Hands a click on to the listener it wraps.
 */
public class BackClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    public BackClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
