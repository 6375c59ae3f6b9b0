/*
 * Binds fragment_start. title_bar and secondary_text get slots 1 and 2, mapBindings fills a
 * three-slot array from the inflated root, and the superclass receives the root LinearLayout, the
 * TextView and the CustomTitleBar. A fragment reaches setFragment directly or through setVariable
 * with id 1. A single dirty bit, set by invalidateAll and cleared by executeBindings, tracks
 * pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

/**
 * The fragment variable is only stored, so binding work here only sets and clears the dirty flag.
 */
public class FragmentStartBindingImpl extends FragmentStartBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // View id to bindings slot. Slot 0 is the root, root_layout, tagged
        // layout/fragment_start_0.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public FragmentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views pass as slot 0, 2 and then 1, matching the superclass parameter order of root,
        // text and title bar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (CustomTitleBar) bindings[1]
            );
        // rootLayout was just set by the superclass, so this clears slot 0's layout tag before the
        // root is tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        // Only stored; no dirty bit or rebind follows, since no view reads the fragment.
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of the fragment.
        if (1 == variableId) {
            setFragment((Fragment) variable);
        } else {
            // Other ids return false and leave the fragment unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
