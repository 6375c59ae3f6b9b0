/*
 * Binds the server list layout. mapBindings walks the inflated root and fills seven slots, the
 * root plus six views found by id. The constructor hands six of them to the superclass and keeps
 * the root in its own rootLayout field. The dirty flag ties the rest together: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, each under
 * the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

/**
 * This layout declares no variables, so binding work here only sets and clears the dirty flag.
 */
public class ServerListActivityBindingImpl extends ServerListActivityBinding {

    /**
     * There are no included layouts, so none are searched for.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A static table filled once when the class loads; every instance shares it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view id to bindings slot. Slot 0 is reserved for the root, so the ids use 1 to 6.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.ll_left, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.rv_love, 6);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ServerListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus six id slots, 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ServerListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, not the slot order. 2 is the container, 3
        // and 4 the side panels, 5 and 6 the lists and 1 the title bar.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (CustomTitleBar) bindings[1]
            );
        // The root is kept here rather than in the superclass, which receives only the six id
        // views.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the inflation tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit; hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the rebind itself runs later through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so a value written on another
            // thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, though nothing is stored; there are no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never schedules a rebind.
        return false;
    }

    /**
     * There is nothing to bind, so the pass only marks the binding clean, and hasPendingBindings
     * reports false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also takes.
            mDirtyFlags = 0;
        }
    }
}
