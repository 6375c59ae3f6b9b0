/*
 * Turns a layout id into its binding. getDataBinder switches on the id, builds the matching Impl
 * through its two-argument constructor, which maps the views and marks the binding dirty, and
 * returns it. Sixteen layouts are known, and any other id gets null.
 */
package com.self.proxy.conch;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityAboutBindingImpl;
import app.ui.binding.ActivityConchFaqBindingImpl;
import app.ui.binding.ActivityConnectedTipsBindingImpl;
import app.ui.binding.ActivityDisconnectedTipsBindingImpl;
import app.ui.binding.ActivityExitAppBindingImpl;
import app.ui.binding.ActivitySetBindingImpl;
import app.ui.binding.ActivitySplashBindingImpl;
import app.ui.binding.ActivityVipListBindingImpl;
import app.ui.binding.FragmentSplashLoadingBindingImpl;
import app.ui.binding.FragmentStartBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.MainBindingImpl;
import app.ui.binding.PositionBindingImpl;
import app.ui.binding.PrivacyActivityBindingImpl;
import app.ui.binding.RateUsActivityBindingImpl;
import app.ui.binding.ServerListActivityBindingImpl;

/**
 * The app's table from data-binding layout to its binding; DataBindingUtil finds it by the
 * application package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_start yields a FragmentStartBindingImpl that maps title_bar
        // and secondary_text into slots 1 and 2 of the view passed in.
        switch (layoutId) {
            // Each case builds a new binding and nothing is cached, so every call maps the view
            // again.
            case R.layout.activity_about: return new ActivityAboutBindingImpl(component, view);
            case R.layout.activity_conch_faq: return new ActivityConchFaqBindingImpl(component, view);
            case R.layout.activity_connected_tips: return new ActivityConnectedTipsBindingImpl(component, view);
            case R.layout.activity_disconnected_tips: return new ActivityDisconnectedTipsBindingImpl(component, view);
            case R.layout.activity_exit_app: return new ActivityExitAppBindingImpl(component, view);
            // Some layouts bind to classes named differently from the layout, such as
            // activity_home to HomeBindingImpl, so a new layout needs its own case here.
            case R.layout.activity_home: return new HomeBindingImpl(component, view);
            case R.layout.activity_main: return new MainBindingImpl(component, view);
            case R.layout.activity_position: return new PositionBindingImpl(component, view);
            case R.layout.activity_privacy: return new PrivacyActivityBindingImpl(component, view);
            case R.layout.activity_rate_us: return new RateUsActivityBindingImpl(component, view);
            // activity_server_list gives a ServerListActivityBindingImpl, which keeps its root
            // separately and passes six id views up.
            case R.layout.activity_server_list: return new ServerListActivityBindingImpl(component, view);
            case R.layout.activity_set: return new ActivitySetBindingImpl(component, view);
            case R.layout.activity_splash: return new ActivitySplashBindingImpl(component, view);
            case R.layout.activity_vip_list: return new ActivityVipListBindingImpl(component, view);
            case R.layout.fragment_splash_loading: return new FragmentSplashLoadingBindingImpl(component, view);
            case R.layout.fragment_start: return new FragmentStartBindingImpl(component, view);
            // Null for any id outside the sixteen cases, so callers must handle a missing binding.
            default: return null;
        }
    }
}
