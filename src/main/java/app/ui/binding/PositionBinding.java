/*
 * Declares the data binding for activity_position, exposing four views as final fields and one
 * bindable PositionInfo. The bind and inflate overloads route to ViewDataBinding.bind or
 * inflateInternal with the activity_position layout id, so the library builds the registered
 * concrete subclass. The text views that show the position values are declared only in
 * PositionBindingImpl, which fills them from the PositionInfo on each binding pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class PositionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adTemplateLayout;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final TextView ipAddressText;
    /**
     * Kept by reference. Because the object is not observed, later changes to its fields reach the
     * texts only after another setPositionInfo or invalidateAll.
     */
    @Bindable
    public PositionInfo mPositionInfo;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Implementations store the value, mark it dirty and request a rebind. In PositionBindingImpl,
     * null clears the bound texts.
     */
    public abstract void setPositionInfo(@Nullable PositionInfo positionInfo);

    /**
     * Receives only the views that have ids but no bound expression; the subclass stores the six
     * bound text views itself.
     */
    public PositionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adTemplateLayout, ImageView flagIcon, CustomTitleBar titleBar, TextView ipAddressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTemplateLayout = adTemplateLayout;
        this.flagIcon = flagIcon;
        this.titleBar = titleBar;
        this.ipAddressText = ipAddressText;
    }

    /**
     * Returns whatever was last passed to setPositionInfo, or null if nothing was set.
     */
    @Nullable
    public PositionInfo getPositionInfo() {
        return this.mPositionInfo;
    }

    public static PositionBinding bind(@NonNull View view) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PositionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by looking up the binding class registered for activity_position.
        return ViewDataBinding.bind(component, view, R.layout.activity_position);
    }

    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_position under root; when attachToRoot is false, root is used only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_position, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the inflated root is detached and has no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_position, null, false, component);
    }
}
