/*
 * Declares no view fields or variables; its one constructor passes the binding component, root
 * view and observed-field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the splash screen, whose fragments go into its container by id; no view is
 * read through the binding.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
