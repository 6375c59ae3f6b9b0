/*
 * Binds activity_disconnected_tips: the server text comes from mServerInfo and the connect-other
 * button's click listener from mListener. Setters record a dirty bit under the lock and request a
 * rebind. executeBindings clears the flags in one step and applies only the parts whose bits are
 * set, and invalidateAll forces both. The bit value and the property id differ per variable:
 * serverInfo sets bit value 1 but notifies id 2, while the listener sets bit value 2 but notifies
 * id 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

/**
 * Data-binding implementation for activity_disconnected_tips. Dirty bit 0 means serverInfo
 * changed, bit 1 the listener, and bit 2 a full rebind. The listener handles the connect-other
 * button; serverInfo's "country city" goes to the server text.
 */
public class ActivityDisconnectedTipsBindingImpl extends ActivityDisconnectedTipsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // views without bindings, mapped to their index in the bindings array
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    /**
     * -1 sets every bit, so a freshly built binding is pending until its first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * The connect-other button from slot 1; only its click listener is bound.
     */
    @NonNull
    public final AppCompatButton mboundView1;
    /**
     * The server text from slot 2, filled with the country of mServerInfo.
     */
    @NonNull
    public final TextView mboundView2;

    public ActivityDisconnectedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 (root_layout, tagged layout/activity_disconnected_tips_0),
        // btn_connect_other at binding_1, the server text at binding_2 and the title bar at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityDisconnectedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is found by id through sViewsWithIds rather than by a binding tag.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CustomTitleBar) bindings[3]);
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding; the invalidateAll that follows schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setServerInfo(@Nullable ServerInfo serverInfo) {
        this.mServerInfo = serverInfo;
        synchronized (this) {
            // OR keeps a pending listener bit: setListener followed by setServerInfo leaves 3, and
            // one pass does both.
            this.mDirtyFlags |= 1;
        }
        // Id 2 matches serverInfo in setVariable, even though its dirty bit has value 1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable BackClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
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
            // 4 alone matches both masks in executeBindings, so the next pass rebinds both the
            // text and the listener.
            this.mDirtyFlags = 4;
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
        // 1 is the listener and 2 serverInfo; any other id returns false and changes nothing.
        if (1 == variableId) {
            setListener((BackClickListener) variable);
        } else if (2 == variableId) {
            setServerInfo((ServerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock before touching the views lets a setter that runs meanwhile
            // mark itself dirty again instead of being lost.
            this.mDirtyFlags = 0;
        }
        ServerInfo serverInfo = this.mServerInfo;
        BackClickListener listener = this.mListener;
        // bit 0 or 2: the server text, bit 1 or 2: the listener
        if ((dirtyFlags & 5) != 0) {
            // A null mServerInfo clears the text instead of leaving the old country.
            TextViewBindingAdapter.setText(this.mboundView2, serverInfo != null ? serverInfo.getCountry() : null);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null listener removes click handling from the button.
            this.mboundView1.setOnClickListener(listener);
        }
    }
}
