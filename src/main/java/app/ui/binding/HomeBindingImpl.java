/*
 * Concrete binding for activity_home that attaches one shared click listener to all four buttons.
 * The first constructor has mapBindings collect the root and its child views into a seven-slot
 * array, and the second constructor unpacks that array into the fields. setClickListener and
 * invalidateAll set bits in mDirtyFlags under the instance lock and schedule a rebind.
 * executeBindings later takes the bits, resets them to zero, and if bit 0 or bit 1 was set, gives
 * the current listener to each button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.self.proxy.conch.R;

public class HomeBindingImpl extends HomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this. The value is -1 during construction, 2 after
     * invalidateAll, and 0 once executeBindings has consumed them.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root goes in 0, the four buttons in 1 to 4, and the two id-only text
        // views in 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots run in reverse: btnEncrypt is bindings[4] and btnConnect is bindings[1].
        // tvData is slot 6 and tvState is slot 5.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (AppCompatButton) bindings[2], (AppCompatButton) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        // Marks everything dirty while the fields are being filled; invalidateAll below narrows
        // this to bit 1.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, now that the views
        // are held in fields.
        this.btnEncrypt.setTag(null);
        this.btnDecrypt.setTag(null);
        this.btnTest.setTag(null);
        this.btnConnect.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later find this instance
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Uses the same lock as executeBindings, so a bit set between its read and its reset is
        // not lost.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 1 is the variable id that setVariable also maps to the click listener.
        notifyPropertyChanged(1);
        // Schedules executeBindings for a later pass rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 from construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping bit 0 changes nothing, because bit 1 alone makes
            // executeBindings rebind every button.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // No observable fields are watched, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false and changes nothing, and a
        // non-listener value for id 1 throws ClassCastException.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so a change that arrives during the pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, outside the lock. A null listener clears each button's click listener.
        View.OnClickListener clickListener = this.mClickListener;
        // bit 0: listener changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0) {
            this.btnEncrypt.setOnClickListener(clickListener);
            this.btnDecrypt.setOnClickListener(clickListener);
            this.btnTest.setOnClickListener(clickListener);
            this.btnConnect.setOnClickListener(clickListener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // views without bindings, mapped to their index in the bindings array
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.tv_data, 6);
    }
}
