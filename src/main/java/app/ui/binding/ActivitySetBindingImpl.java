/*
 * Binds activity_set's four LayerFunButtons to a single click handler and hands the ad container
 * and title bar to the base class. setClickHandler stores the handler, sets a dirty bit under the
 * lock and requests a rebind. executeBindings takes and clears the flags together; if either bit
 * was set, it gives every button the current handler. The constructor clears the binding tags,
 * attaches this binding to the root and forces the first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.brivovel.conch.app.ui.customwidget.LayerFunButton;
import com.self.proxy.conch.R;

/**
 * Data-binding implementation for activity_set. Dirty bit 0 means the click handler changed, and
 * bit 1 means a full rebind.
 */
public class ActivitySetBindingImpl extends ActivitySetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without a binding expression are listed here. The four buttons carry the
        // click handler and fill slots 1 to 4 by their binding_1 to binding_4 tags: btn_help_improve,
        // btn_about_us, btn_faq and btn_privacy.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }
    /**
     * Starts with all bits set, so the binding is pending until the constructor's invalidateAll
     * narrows the flags to 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root layout from slot 0; ActivitySetBinding has no field for it.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LayerFunButton mboundView1;
    @NonNull
    public final LayerFunButton mboundView2;
    @NonNull
    public final LayerFunButton mboundView3;
    @NonNull
    public final LayerFunButton mboundView4;

    public ActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 (tagged layout/activity_set_0), the buttons at 1 to 4, then the
        // title bar and the ad container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (the ad container) and slot 5 (the title bar) go to the base class in that order,
        // matching its constructor rather than slot order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (CustomTitleBar) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayerFunButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LayerFunButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LayerFunButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LayerFunButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so a handler set right after construction turns
            // 2 into 3 instead of 1.
            this.mDirtyFlags |= 1;
        }
        // Id 1 is the same id that setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 alone matches the mask 3, so the next pass rebinds all four buttons.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the click handler
        if (1 != variableId) {
            variableSet = false;
        } else {
            // A non-listener value with id 1 throws ClassCastException; null is accepted and
            // clears the buttons' handlers at the next rebind.
            setClickHandler((View.OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock lets a handler set during the view updates raise a new bit
            // and trigger its own rebind.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        // bit 0: handler changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0) {
            // A null handler removes click handling from all four buttons. They all share one
            // instance, so the handler can tell them apart only by the View passed to onClick.
            this.mboundView1.setOnClickListener(clickHandler);
            this.mboundView2.setOnClickListener(clickHandler);
            this.mboundView3.setOnClickListener(clickHandler);
            this.mboundView4.setOnClickListener(clickHandler);
        }
    }
}
