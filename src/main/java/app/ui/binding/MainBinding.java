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

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.brivovel.conch.app.ui.customwidget.BtnConnectView;
import com.self.proxy.conch.R;

/**
 * Base for the activity_main binding. A single BackClickListener is the bindable model and serves
 * as click listener for several views.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final BtnConnectView connectButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView changeLocationText;
    @NonNull
    public final ImageView leftIcon;
    @Bindable
    public BackClickListener mModel;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView serverIcon;
    @NonNull
    public final ImageView topIcon;

    /**
     * Parameter names do not match the fields they fill: leftIcon2 goes to topIcon, rightIcon2 to
     * middleIcon, topIcon2 to leftIcon, and rightIcon3 to rightIcon. Only argument position
     * counts, so callers must keep this order.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adTemplateLayout, BtnConnectView connectButton, ImageView leftIcon2, ImageView rightIcon2, ImageView bottomIcon2, ImageView topIcon2, ImageView rightIcon3, ImageView serverIcon2, LinearLayout contentLayout, TextView changeLocationText) {
        super(_bindingComponent, _root, _localFieldCount);
        // frameLayout holds the view passed as adTemplateLayout.
        this.frameLayout = adTemplateLayout;
        this.connectButton = connectButton;
        this.topIcon = leftIcon2;
        this.middleIcon = rightIcon2;
        this.bottomIcon = bottomIcon2;
        this.leftIcon = topIcon2;
        this.rightIcon = rightIcon3;
        this.serverIcon = serverIcon2;
        this.contentLayout = contentLayout;
        this.changeLocationText = changeLocationText;
    }

    @Nullable
    public BackClickListener getModel() {
        return this.mModel;
    }

    /**
     * Implementations must mark the model dirty and request a rebind so the clickable views get
     * the new listener.
     */
    public abstract void setModel(@Nullable BackClickListener backClickListener);

    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.activity_main);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup. The default binding
        // component is used.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false, obj);
    }
}
