/*
 * Concrete binding for activity_privacy that holds no variables. mapBindings collects three views
 * into an array: slot 0 for the root FrameLayout, and slots 1 and 2 for the ids listed in
 * VIEWS_WITH_IDS. The constructor hands those to the base class. mDirtyFlags tracks pending
 * rebinds under the object's lock; invalidateAll sets it, and executeBindings only clears it,
 * because nothing is bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.self.proxy.conch.R;

public class PrivacyActivityBindingImpl extends PrivacyActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers must match the casts in the constructor: slot 1 is read as the title bar
        // and slot 2 as the agree button.
        VIEWS_WITH_IDS.put(R.id.title_bar, 1);
        VIEWS_WITH_IDS.put(R.id.btn_privacy_agree, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public PrivacyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the array size: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public PrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.brivovel.conch.app.ui.customwidget.CustomTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 and the 1 set by invalidateAll, counts
            // as pending until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
