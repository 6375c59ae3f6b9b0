/*
 * Each page registers with the default EventBus in onCreate and unregisters in onDestroy. In
 * between, it gets EventMessage posts on the main thread through onReceiveEvent, which does
 * nothing unless overridden. The four init hooks are empty defaults that a page overrides.
 */
package com.oversea.proxy.commlib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ui.EventMessage;

/**
 * Base of every page: sets up the page through its hooks and receives EventBus messages while it
 * lives.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the hooks, so the page is already subscribed while it sets
        // itself up.
        EventBus.getDefault().register(this);
        // The binding is set first, then read by the view, the data and the listeners.
        initBinding();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void initBinding() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Declared here so that every page has a subscriber method, which register requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
