package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.self.proxy.conch.R;

/**
 * Base for the activity_home binding. The subclass supplies setClickListener and the rebinding.
 * All four buttons share one click listener.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatButton fourthButton;
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvState;

    /**
     * The buttons are stored in argument order. The subclass decides which mapped view goes into
     * which slot.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       AppCompatButton button, AppCompatButton button2, AppCompatButton button3,
                       AppCompatButton button4, TextView tvData, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.tvData = tvData;
        this.tvState = tvState;
    }

    /**
     * Binds an already inflated activity_home view using the default binding component.
     */
    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.activity_home);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_home, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_home, null, false, obj);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Implementations must mark the listener dirty and request a rebind, or the buttons keep the
     * old listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
