/*
 * Defines the data binding for the activity_home layout: four buttons and two text views held as
 * final fields, plus one bindable click listener. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with the activity_home layout id, and the library's
 * mapper picks the concrete subclass for that layout. Subclasses implement setClickListener, which
 * stores the listener that getClickListener returns.
 */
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

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnEncrypt;
    @NonNull
    public final AppCompatButton btnDecrypt;
    @NonNull
    public final AppCompatButton btnTest;
    @NonNull
    public final AppCompatButton btnConnect;
    /**
     * Set by the subclass's setClickListener and read back by getClickListener; HomeBindingImpl
     * hands it to the buttons on the next binding pass.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvState;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; HomeBindingImpl
     * passes 0.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       AppCompatButton btnEncrypt, AppCompatButton btnDecrypt, AppCompatButton btnTest,
                       AppCompatButton btnConnect, TextView tvData, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEncrypt = btnEncrypt;
        this.btnDecrypt = btnDecrypt;
        this.btnTest = btnTest;
        this.btnConnect = btnConnect;
        this.tvData = tvData;
        this.tvState = tvState;
    }

    public static HomeBinding bind(@NonNull View view) {
        // Delegates with the process-wide default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by looking up the binding class registered for
        // activity_home.
        return ViewDataBinding.bind(component, view, R.layout.activity_home);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_home under root; when attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind so that the buttons
     * receive it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
