/*
 * Gives typed access to the text view, scroll view and title bar of the activity_conch_faq layout.
 * It offers static ways to inflate that layout or attach to a view already built from it. All
 * inflate overloads end in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind. Each uses R.layout.activity_conch_faq and casts the result to this type,
 * with DataBindingUtil.getDefaultComponent() used when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class ActivityConchFaqBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvVpnName;
    @NonNull
    public final ScrollView svFaq;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Only stores the views. ActivityConchFaqBindingImpl passes 0 for _localFieldCount because no
     * fields are observed.
     */
    public ActivityConchFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvVpnName, ScrollView svFaq, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVpnName = tvVpnName;
        this.svFaq = svFaq;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityConchFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Ends in the four-argument overload, so this path shares its layout id and cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConchFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConchFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if data binding maps activity_conch_faq to a subclass of this
        // type.
        return (ActivityConchFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_conch_faq, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityConchFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityConchFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_conch_faq, null, false, component);
    }

    /**
     * Wraps an existing root view of activity_conch_faq instead of inflating a new one.
     */
    public static ActivityConchFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConchFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConchFaqBinding)ViewDataBinding.bind(component, view, R.layout.activity_conch_faq);
    }
}
