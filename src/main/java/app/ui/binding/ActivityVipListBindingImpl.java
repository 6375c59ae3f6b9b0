/*
 * Concrete binding for the VIP list layout. It looks up five views by id, hands them to the
 * abstract parent, and tracks pending work with a single dirty bit. No variables are bound, so
 * executeBindings only clears that bit and setVariable accepts and drops any input. The
 * constructor maps the views first, then tags the root, then calls invalidateAll to schedule the
 * first pass.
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

public class ActivityVipListBindingImpl extends ActivityVipListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so five ids plus the root give the array size 6 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_vip_container, 2);
        sViewsWithIds.put(R.id.ll_list_1, 3);
        sViewsWithIds.put(R.id.ll_list_2, 4);
        sViewsWithIds.put(R.id.recycle_vip_server, 5);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityVipListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow sViewsWithIds. For example, ll_list_1 at 3 becomes llList1, ll_list_2 at 4
     * becomes llList2, and recycle_vip_server at 5 becomes recycleVipServer.
     */
    public ActivityVipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (CustomTitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. hasPendingBindings reports true until executeBindings sets the
                // flags back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id although nothing is kept, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags under the lock completes the pass.
            mDirtyFlags = 0;
        }
    }
}
