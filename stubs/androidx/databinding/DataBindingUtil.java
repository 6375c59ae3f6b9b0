/*
 * Hands an inflated or set layout's root view to the app's mapper, which is loaded once by
 * reflection and then kept.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil (not served here): inflates or sets a
 * layout and hands its root to the app's table, which builds the layout's binding.
 */
public class DataBindingUtil {

    private static DataBinderMapper sMapper;

    /**
     * There is no setter here, so the default component always stays null, unlike the library,
     * whose setDefaultComponent changes it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent: the layout's root is its last child.
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper(root.getContext()).getDataBinder(component, root, layoutId);
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding table for " + context.getPackageName(), e);
            }
        }
        return sMapper;
    }
}
