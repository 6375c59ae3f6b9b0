/*
 * Concrete binding for activity_position that copies six values from a PositionInfo into six text
 * views. mapBindings fills eleven slots, and the second constructor divides them between the
 * superclass's id-only views and this class's text fields. setPositionInfo and invalidateAll set
 * dirty bits under the instance lock and request a rebind. executeBindings takes and clears the
 * bits, reads the current PositionInfo once, and writes city, region, longitude, latitude, country
 * and timezone, or null to all six when no PositionInfo is set.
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

import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.brivovel.conch.app.ui.customwidget.CustomTitleBar;
import com.self.proxy.conch.R;

/**
 * Data-binding implementation for activity_position. Dirty bit 0 means positionInfo changed, and
 * bit 1 means a full rebind. Either one causes all six texts to be written.
 */
public class PositionBindingImpl extends PositionBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no bound expression to the slots where mapBindings
     * places them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by this. The value is -1 briefly during construction, 2 after
     * invalidateAll, and 0 once executeBindings has consumed them.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * These text views are declared only here, not in PositionBinding, so code holding a
     * PositionBinding reaches them only through this class.
     */
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvTimezone;

    public PositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10: the root, five bound text views (1 to 5), four id-only
        // views from sViewsWithIds (6 to 9) and the bound timezone text (10).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 7, 6 and 8 go to adTemplateLayout, flagIcon, titleBar and ipAddressText,
        // matching the indices stored in sViewsWithIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (ImageView) bindings[7], (CustomTitleBar) bindings[6], (TextView) bindings[8]);
        // Marks every bit dirty while the fields are assigned.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the bound views, once each view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.tvLongitude = (TextView) bindings[1];
        this.tvLongitude.setTag(null);
        this.tvLatitude = (TextView) bindings[2];
        this.tvLatitude.setTag(null);
        this.tvCity = (TextView) bindings[3];
        this.tvCity.setTag(null);
        this.tvRegion = (TextView) bindings[4];
        this.tvRegion.setTag(null);
        this.tvCountry = (TextView) bindings[5];
        this.tvCountry.setTag(null);
        this.tvTimezone = (TextView) bindings[10];
        this.tvTimezone.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with bit 1, so the first executeBindings writes all six texts.
        // They are null if no PositionInfo is set yet.
        invalidateAll();
    }

    @Override
    public void setPositionInfo(@Nullable PositionInfo positionInfo) {
        this.mPositionInfo = positionInfo;
        // Locked because executeBindings reads and zeroes the flags under the same monitor; an
        // unlocked OR could be lost between that read and the reset.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 2 is this variable's id, the same id that setVariable accepts for PositionInfo.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 from construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops bit 0, but bit 1 alone already causes all six texts to be written.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // Nothing observable is watched, so a field change never requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. Other ids return false, and a value of another type for id 2
        // throws ClassCastException.
        if (2 != variableId) {
            variableSet = false;
        } else {
            setPositionInfo((PositionInfo) variable);
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        String latitude;
        String country;
        String cityStr;
        String regionName;
        String longitude;
        String timezone;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so a setPositionInfo during this pass sets new
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so all six texts come from the same object even if setPositionInfo replaces
        // it during the pass.
        PositionInfo positionInfo = this.mPositionInfo;
        // When no bit is set, the write block below is skipped as well, so these nulls are never
        // applied. Example: with flags 1 and a PositionInfo, its fields are copied; with flags 2
        // and null, every text is set to null.
        if ((dirtyFlags & 3) == 0 || positionInfo == null) {
            cityStr = null;
            regionName = null;
            longitude = null;
            latitude = null;
            country = null;
            timezone = null;
        } else {
            cityStr = positionInfo.city;
            regionName = positionInfo.regionName;
            // Longitude and latitude are read through getters, while the other four values are
            // read straight from fields.
            longitude = positionInfo.getLongitude();
            latitude = positionInfo.getLatitude();
            country = positionInfo.country;
            timezone = positionInfo.timezone;
        }
        // bit 0: position info changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, which avoids needless text updates.
            TextViewBindingAdapter.setText(this.tvLongitude, longitude);
            TextViewBindingAdapter.setText(this.tvLatitude, latitude);
            TextViewBindingAdapter.setText(this.tvCity, cityStr);
            TextViewBindingAdapter.setText(this.tvRegion, regionName);
            TextViewBindingAdapter.setText(this.tvCountry, country);
            TextViewBindingAdapter.setText(this.tvTimezone, timezone);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // views without bindings, mapped to their index in the bindings array
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_ip_flag, 7);
        sViewsWithIds.put(R.id.tv_ip_address, 8);
        sViewsWithIds.put(R.id.ad_position_templateView, 9);
    }
}
