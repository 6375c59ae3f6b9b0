/*
 * Keeps the activity_connected_tips views in step with two variables, a BackClickListener in
 * status and a ServerInfo in serverInfo. Each setter stores its value, sets a dirty bit under the
 * lock and requests a rebind. executeBindings later takes and clears the flags together and
 * updates only the views whose bits are set. The constructor calls invalidateAll, which sets the
 * full-rebind bit so that the first pass binds everything.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

/**
 * Data-binding implementation for activity_connected_tips. Dirty bit 0 means status changed, bit
 * 1 serverInfo, and bit 2 a full rebind. Status is the click listener of the five stars and of
 * tvText; serverInfo's "country city" goes to the server text.
 */
public class ActivityConnectedTipsBindingImpl extends ActivityConnectedTipsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // views without bindings, mapped to their index in the bindings array
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.frame_container, 9);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The server text view from slot 7, bound only by executeBindings from serverInfo.
     */
    @NonNull
    public final TextView mboundView7;

    public ActivityConnectedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 (root_layout, tagged layout/activity_connected_tips_0), the
        // stars iv_rate_1 to iv_rate_5 at binding_1 to binding_5, tv_text at binding_6, the server
        // text at binding_7, then the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityConnectedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type; a layout whose tagged views had other types would fail
        // here with ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (TextView) bindings[6],
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[0],
                (CustomTitleBar) bindings[8]);
        // Clears the binding tags that mapBindings used to find these views.
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.ivFourth.setTag(null);
        this.ivFifth.setTag(null);
        this.tvText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStatus(@Nullable BackClickListener status) {
        this.status = status;
        synchronized (this) {
            // OR keeps bits from earlier calls that have not been bound yet: setServerInfo
            // followed by setStatus leaves 3, and one pass updates both.
            this.mDirtyFlags |= 1;
        }
        // Id 1 is the same id that setVariable maps to status.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setServerInfo(@Nullable ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 before the first invalidateAll, means bindings are
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already selects every update in
            // executeBindings.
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
        // 1 is status and 2 serverInfo; any other id returns false and changes nothing.
        if (1 == variableId) {
            setStatus((BackClickListener) variable);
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
            // Reading and clearing under one lock means a setter that runs during the view updates
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BackClickListener status = this.status;
        ServerInfo serverInfo = this.serverInfo;
        // bit 0 or 2: the listener, bit 1 or 2: the server text
        if ((dirtyFlags & 5) != 0) {
            this.ivFirst.setOnClickListener(status);
            this.ivSecond.setOnClickListener(status);
            this.ivThird.setOnClickListener(status);
            this.ivFourth.setOnClickListener(status);
            this.ivFifth.setOnClickListener(status);
            this.tvText.setOnClickListener(status);
        }
        if ((dirtyFlags & 6) != 0) {
            // Only the country is shown; a null serverInfo clears the text.
            TextViewBindingAdapter.setText(this.mboundView7, serverInfo != null ? serverInfo.getCountry() : null);
        }
    }
}
