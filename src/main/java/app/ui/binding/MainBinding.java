/*
 * Declares the data binding for activity_main, holding its ten child views as final fields and one
 * bindable BackClickListener named model. Each static bind and inflate overload resolves to
 * ViewDataBinding.bind or inflateInternal with the activity_main layout id, and the library then
 * creates the concrete subclass registered for that layout. Subclasses implement setModel, which
 * stores the listener that getModel returns. MainBindingImpl installs that listener as the click
 * handler of six of the views.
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

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.brivovel.conch.app.ui.customwidget.BtnConnectView;
import com.self.proxy.conch.R;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final BtnConnectView btnConnectView;
    @NonNull
    public final LinearLayout llSelectServer;
    @NonNull
    public final FrameLayout adMainTemplateView;
    @NonNull
    public final ImageView ivHomeFlag;
    @NonNull
    public final TextView tvChangeLocation;
    @NonNull
    public final ImageView ivMainExit;
    /**
     * MainBindingImpl passes this to setOnClickListener, so BackClickListener must be usable as a
     * View.OnClickListener.
     */
    @Bindable
    public BackClickListener mModel;
    @NonNull
    public final ImageView btnServer;
    @NonNull
    public final ImageView ivMainMenu;
    @NonNull
    public final ImageView ivServerJump;
    @NonNull
    public final ImageView btnLocation;

    /**
     * The view parameters come in alphabetical order of field name, not in the declaration order
     * above. MainBindingImpl fills them by slot index.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adMainTemplateView, BtnConnectView btnConnectView, ImageView btnLocation, ImageView btnServer, ImageView ivHomeFlag, ImageView ivMainExit, ImageView ivMainMenu, ImageView ivServerJump, LinearLayout llSelectServer, TextView tvChangeLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adMainTemplateView = adMainTemplateView;
        this.btnConnectView = btnConnectView;
        this.btnLocation = btnLocation;
        this.btnServer = btnServer;
        this.ivHomeFlag = ivHomeFlag;
        this.ivMainExit = ivMainExit;
        this.ivMainMenu = ivMainMenu;
        this.ivServerJump = ivServerJump;
        this.llSelectServer = llSelectServer;
        this.tvChangeLocation = tvChangeLocation;
    }

    @Nullable
    public BackClickListener getModel() {
        return this.mModel;
    }

    /**
     * Implementations store the listener, set dirty bit 0 and request a rebind. A null value
     * clears the six click handlers on the next pass.
     */
    public abstract void setModel(@Nullable BackClickListener backClickListener);

    public static MainBinding bind(@NonNull View view) {
        // Delegates with the default component registered in DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by looking up the binding class registered for activity_main.
        return ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the root view is returned
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is attached to root. The default binding
        // component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_main under root; when attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
