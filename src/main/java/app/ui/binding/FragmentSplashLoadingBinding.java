/*
 * Gives typed access to an image view, the root LinearLayout and a SeekBar in the
 * fragment_splash_loading layout. It also holds a @Bindable Fragment field that the abstract
 * setFragment fills in. Static overloads inflate the layout or wrap an existing root, always
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_splash_loading. The result is cast to this type, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.self.proxy.conch.R;

public abstract class FragmentSplashLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    /**
     * Public and mutable with no getter. It is null until setFragment or a direct assignment
     * writes it, and a direct write skips whatever the setter does.
     */
    @Bindable
    public Fragment mFragment;

    /**
     * Only stores the three views; _localFieldCount goes to the base class for observed-field
     * tracking.
     */
    public FragmentSplashLoadingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, LinearLayout rootLayout, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
    }

    /**
     * The fragment that shows this layout; the layout binds nothing to it.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Ends in the four-argument overload, so every inflate path uses the same layout id and
        // cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if data binding maps fragment_splash_loading to a subclass of
        // this type.
        return (FragmentSplashLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root in a hierarchy
        // itself.
        return (FragmentSplashLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_splash_loading instead of inflating a new one.
     */
    public static FragmentSplashLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSplashLoadingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_splash_loading);
    }
}
