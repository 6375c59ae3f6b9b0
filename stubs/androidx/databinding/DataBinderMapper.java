package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's DataBinderMapper (not served here): the app's table from
 * layout id to binding, found as {@code <application package>.DataBinderMapperImpl}.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a view inflated from layoutId, or null when the layout has none.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
