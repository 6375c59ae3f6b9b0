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

/**
 * Base for the activity_position binding. The bindable PositionInfo feeds text views held by the
 * subclass; the views here are only looked up by id.
 */
public abstract class PositionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adTemplateLayout;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final TextView ipAddressText;
    @Bindable
    public PositionInfo mPositionInfo;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Implementations store the value, mark it dirty and request a rebind. In the shown
     * implementation, null clears the bound texts.
     */
    public abstract void setPositionInfo(@Nullable PositionInfo positionInfo);

    /**
     * Arguments arrive as adTemplateLayout, flagIcon, titleBar, ipAddressText, which differs from
     * the order the fields are declared in.
     */
    public PositionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adTemplateLayout2, ImageView flagIcon2, CustomTitleBar titleBar2, TextView ipAddressText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTemplateLayout = adTemplateLayout2;
        this.flagIcon = flagIcon2;
        this.titleBar = titleBar2;
        this.ipAddressText = ipAddressText2;
    }

    @Nullable
    public PositionInfo getPositionInfo() {
        return this.mPositionInfo;
    }

    public static PositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PositionBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated activity_position view with the given component. The
        // single-argument overload passes the default one.
        return ViewDataBinding.bind(obj, view, R.layout.activity_position);
    }

    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_position, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PositionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_position, null, false, obj);
    }
}
