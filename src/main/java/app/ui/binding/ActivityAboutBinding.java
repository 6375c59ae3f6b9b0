/*
 * Gives typed access to the views of the activity_about layout and offers static ways to inflate
 * that layout or attach to a view already inflated from it. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_about, and the
 * result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The four view references are final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAdAboutContainer;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvVersion;

    /**
     * Only stores the views it is handed. _localFieldCount is the number of observed fields the
     * base class tracks; ActivityAboutBindingImpl passes 0 because nothing is observed.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flAdAboutContainer, CustomTitleBar titleBar, TextView tvEmail,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdAboutContainer = flAdAboutContainer;
        this.titleBar = titleBar;
        this.tvEmail = tvEmail;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Ends in the four-argument overload, so every inflate path uses the same layout id and
        // the same cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to the binding as its DataBindingComponent. The cast only
        // succeeds if data binding maps activity_about to a subclass of this type.
        return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * Attaches to a view already inflated from activity_about instead of inflating a new one. The
     * view must be the root of that layout.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutBinding)ViewDataBinding.bind(component, view, R.layout.activity_about);
    }
}
