/*
 * Concrete binding for activity_main that sends one BackClickListener to six clickable views. The
 * first constructor has mapBindings gather eleven views, and the second casts each slot into a
 * MainBinding field. setModel and invalidateAll record dirty bits under the instance lock and
 * request a rebind. executeBindings then consumes those bits and, if either is set, installs the
 * current model as the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.brivovel.conch.app.ui.customwidget.BtnConnectView;
import com.self.proxy.conch.R;

public class MainBindingImpl extends MainBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by this. Bit 0 means the model changed and bit 1 means rebind everything;
     * the value is -1 only during construction.
     */
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root goes in 0, the six clickable views in 1 to 6, and the four
        // id-only views from sViewsWithIds in 7 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: adMainTemplateView 10, btnConnectView 6, btnLocation 3, btnServer 2,
        // ivHomeFlag 7, ivMainExit 4, ivMainMenu 1, ivServerJump 9, llSelectServer 5,
        // tvChangeLocation 8.
        super(bindingComponent, root, 0, (FrameLayout) bindings[10], (BtnConnectView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[8]);
        // Marks everything dirty while the fields are assigned; invalidateAll below replaces this
        // with 2.
        this.mDirtyFlags = -1;
        // Only the six views that receive a listener carry binding tags to clear; the four id-only
        // views are located through sViewsWithIds instead.
        this.btnConnectView.setTag(null);
        this.btnLocation.setTag(null);
        this.btnServer.setTag(null);
        this.ivMainExit.setTag(null);
        this.ivMainMenu.setTag(null);
        this.llSelectServer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later return this instance
        // for that view.
        setRootTag(root);
        // Ensures the first executeBindings installs the model, even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable BackClickListener Model) {
        this.mModel = Model;
        // Shares the lock with executeBindings, so this bit cannot be lost between that method's
        // read and its reset.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 1 is the variable id that setVariable maps to the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 set during construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing. Bit 1 alone already makes executeBindings set every
            // listener, so losing bit 0 has no effect.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // The local field count is 0, so no observable field is watched and no change triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Other ids return false, and a value of another type for
        // id 1 throws ClassCastException.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setModel((BackClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setModel during this pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the lock; a null model clears all six click listeners.
        BackClickListener backClickListener = this.mModel;
        // bit 0: model changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0) {
            // One listener instance handles clicks from all six views, so the listener itself must
            // tell them apart.
            this.btnConnectView.setOnClickListener(backClickListener);
            this.btnLocation.setOnClickListener(backClickListener);
            this.btnServer.setOnClickListener(backClickListener);
            this.ivMainExit.setOnClickListener(backClickListener);
            this.ivMainMenu.setOnClickListener(backClickListener);
            this.llSelectServer.setOnClickListener(backClickListener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // views without bindings, mapped to their index in the bindings array
        sViewsWithIds.put(R.id.iv_home_flag, 7);
        sViewsWithIds.put(R.id.tv_change_location, 8);
        sViewsWithIds.put(R.id.iv_server_jump, 9);
        sViewsWithIds.put(R.id.ad_main_templateView, 10);
    }
}
