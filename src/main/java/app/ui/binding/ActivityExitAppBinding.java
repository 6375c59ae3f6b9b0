/*
 * Holds the two views of activity_exit_app, the root LinearLayout and the title bar, as final
 * fields set once in the constructor. No bindable variables are declared, so a subclass has
 * nothing else to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;

/**
 * Abstract holder for the exit screen's views. A concrete subclass fills these fields from
 * activity_exit_app.
 */
public abstract class ActivityExitAppBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomTitleBar titleBar;

    public ActivityExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }
}
