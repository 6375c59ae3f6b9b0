/*
 * Passes activity_exit_app's root and title bar to the base class fields and runs the
 * ViewDataBinding cycle with no views to update. The constructor attaches this binding to the root
 * and marks it dirty. After the first executeBindings, hasPendingBindings stays false until
 * invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

/**
 * This layout declares no variables, so binding work here only sets and clears the dirty flag.
 */
public class ActivityExitAppBindingImpl extends ActivityExitAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root,
        // root_layout, tagged layout/activity_exit_app_0.
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public ActivityExitAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at slot 0 and the title bar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityExitAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require slot 0 to be a LinearLayout and slot 1 a CustomTitleBar; other view
        // types fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CustomTitleBar) bindings[1]
            );
        // Clears the root's inflation tag. setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * After the constructor, only the values 1 and 0 occur, so the lock guards a single word.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for any id without storing anything, since no variable exists to set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads, so the two never see a
            // half-updated value.
            mDirtyFlags = 0;
        }
    }
}
