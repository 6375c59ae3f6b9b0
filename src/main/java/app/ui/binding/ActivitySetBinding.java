/*
 * Declares activity_set's ad container and title bar as final views set by the constructor, plus
 * the bindable mClickHandler that the subclass reads when it binds the buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;

/**
 * Base for the activity_set binding. One bindable click handler serves the four setting buttons.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * Written by setClickHandler; assigning the field directly sets no dirty bit, so the buttons
     * keep the last bound handler.
     */
    @Bindable
    public View.OnClickListener mClickHandler;

    public ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.titleBar = titleBar;
    }

    /**
     * Implementations must mark the handler dirty and request a rebind, or the buttons keep the
     * old listener.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
