/*
 * Gives typed access to the views of the activity_vip_list layout: a frame container, two linear
 * layouts, a RecyclerView and the title bar. Static overloads inflate the layout or wrap a view
 * already inflated from it. All of them go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_vip_list and cast the result to this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The view fields are
 * final, so they refer to the same views for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

public abstract class ActivityVipListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flVipContainer;
    @NonNull
    public final LinearLayout llList1;
    @NonNull
    public final LinearLayout llList2;
    @NonNull
    public final RecyclerView recycleVipServer;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Only stores the five views. ActivityVipListBindingImpl passes 0 for _localFieldCount because
     * the layout observes no fields.
     */
    public ActivityVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flVipContainer, LinearLayout llList1, LinearLayout llList2,
            RecyclerView recycleVipServer, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVipContainer = flVipContainer;
        this.llList1 = llList1;
        this.llList2 = llList2;
        this.recycleVipServer = recycleVipServer;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Ends in the four-argument overload, so this path shares its layout id and cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component becomes the binding's DataBindingComponent. The cast holds only if data
        // binding maps activity_vip_list to a subclass of this type.
        return (ActivityVipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // view hierarchy itself.
        return (ActivityVipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_list, null, false, component);
    }

    /**
     * Wraps an existing root view of activity_vip_list instead of inflating a new one.
     */
    public static ActivityVipListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVipListBinding)ViewDataBinding.bind(component, view, R.layout.activity_vip_list);
    }
}
