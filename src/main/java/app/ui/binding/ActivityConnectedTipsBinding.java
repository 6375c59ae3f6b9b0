/*
 * Gives typed access to the views of the activity_connected_tips layout and holds two values the
 * layout can bind: a BackClickListener kept in status and a ServerInfo kept in serverInfo. Callers
 * set the values through the abstract setters, which a concrete subclass implements. The getters
 * simply read the public @Bindable fields. Inflate and bind overloads resolve
 * R.layout.activity_connected_tips through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result to this type. DataBindingUtil.getDefaultComponent() is used when no
 * component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

import com.oversea.proxy.commlib.listener.BackClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class ActivityConnectedTipsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivFifth;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Stores nine view references, including the root LinearLayout as rootLayout, and passes
     * _localFieldCount on to the base class for observed-field tracking.
     */
    public ActivityConnectedTipsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout frameContainer, TextView tvText, ImageView ivFirst,
            ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth,
            LinearLayout rootLayout, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.tvText = tvText;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    /**
     * Abstract so the concrete binding can store the listener and schedule a rebind of whatever
     * the layout binds to it.
     */
    public abstract void setStatus(@Nullable BackClickListener status);

    /**
     * Reads the field directly. It stays null until setStatus has been called or the field has
     * been assigned.
     */
    @Nullable
    public BackClickListener getStatus() {
        return status;
    }

    /**
     * Abstract in the same way as setStatus; the subclass decides how a new ServerInfo reaches the
     * views.
     */
    public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

    /**
     * Returns the field as last written; it is null before any value is set.
     */
    @Nullable
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * Public and non-final, so code can assign it directly and bypass setStatus. Such an
     * assignment schedules no rebind.
     */
    @Bindable
    public BackClickListener status;
    /**
     * Like status, writing this field directly skips whatever the setter does.
     */
    @Bindable
    public ServerInfo serverInfo;

    @NonNull
    public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Ends in the four-argument overload, so every inflate path uses the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if data binding maps activity_connected_tips to a subclass of
        // this type.
        return (ActivityConnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_connected_tips, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityConnectedTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_connected_tips, null, false, component);
    }

    /**
     * Attaches to an existing root of activity_connected_tips rather than inflating one.
     */
    public static ActivityConnectedTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectedTipsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConnectedTipsBinding)ViewDataBinding.bind(component, view, R.layout.activity_connected_tips);
    }
}
