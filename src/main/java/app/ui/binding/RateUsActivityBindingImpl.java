/*
 * Concrete binding for activity_rate_us that wires one click listener to all five star images.
 * mapBindings fills nine slots: 0 is the root LinearLayout, 1 to 5 are the stars, and 6 to 8 are
 * the id-mapped views. mDirtyFlags uses bit 0x1 for a changed click handler and bit 0x2 for a full
 * invalidation. setClickHandler and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the bits under the lock and, if either bit is set, assigns the current handler
 * to every star.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

public class RateUsActivityBindingImpl extends RateUsActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Entries start at 6 because slots 0 to 5 hold the root and the five stars, which are not
        // in this table. The constructor's casts depend on these numbers.
        VIEWS_WITH_IDS.put(R.id.title_bar, 6);
        VIEWS_WITH_IDS.put(R.id.ll_rate_us, 7);
        VIEWS_WITH_IDS.put(R.id.fl_ad_container, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout root;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the click handler
        if (1 == variableId) {
            // A variable of another type makes this cast throw ClassCastException. null is
            // accepted, and the next rebind then clears the stars' listeners.
            setClickHandler((BackClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public RateUsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots: the root, five stars and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public RateUsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.brivovel.conch.app.ui.customwidget.CustomTitleBar) bindings[6]
            );
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.ivStar4.setTag(null);
        this.ivStar5.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x2 bit, which executeBindings treats the same as a handler
                // change. The constructor's call therefore makes the first pass apply the handler
                // even while it is still null.
                mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable BackClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORs in 0x1 so that a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets together under the lock, so a setter running at the same time
            // either lands in this pass or marks the next one dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackClickListener clickHandler = mClickHandler;
        // 0x3 covers both bits. For example, flags of 2 after construction or 1 after
        // setClickHandler both enter, while 0 skips the reassignment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivStar1.setOnClickListener(clickHandler);
            this.ivStar2.setOnClickListener(clickHandler);
            this.ivStar3.setOnClickListener(clickHandler);
            this.ivStar4.setOnClickListener(clickHandler);
            this.ivStar5.setOnClickListener(clickHandler);
        }
    }
}
