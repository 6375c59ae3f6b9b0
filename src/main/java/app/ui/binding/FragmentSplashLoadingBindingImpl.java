/*
 * Binds fragment_splash_loading. The static id table sends image_view and seek_bar to slots 1 and
 * 2, mapBindings fills a three-slot array from the inflated root, and the superclass receives the
 * ImageView, the root LinearLayout and the SeekBar. The fragment reaches setFragment either
 * directly or through setVariable with id 1. Rebind requests set a one-bit dirty flag that
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.self.proxy.conch.R;

/**
 * The fragment variable is only stored, so binding work here only sets and clears the dirty flag.
 */
public class FragmentSplashLoadingBindingImpl extends FragmentSplashLoadingBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // View id to bindings slot. Slot 0 is the root, root_layout, tagged
        // layout/fragment_splash_loading_0.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public FragmentSplashLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSplashLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views pass as slot 1, 0 and then 2, an order set by the superclass constructor's
        // parameters rather than by the slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (SeekBar) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Stored without marking the binding dirty or notifying anyone, since no view reads it.
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of the fragment.
        if (1 == variableId) {
            setFragment((Fragment) variable);
        } else {
            // Any other id is refused with false, so the caller can tell the id is not a variable
            // of this layout.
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
