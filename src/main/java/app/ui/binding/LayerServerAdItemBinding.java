/*
 * View binding for layer_server_ad_item: it exposes a FrameLayout found by id and the root
 * LinearLayout. inflate creates the layout, optionally attaches it, and calls bind. bind requires
 * the template FrameLayout to be present and throws NullPointerException with its resource name
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class LayerServerAdItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adTemplateLayout;
    /**
     * Not looked up by id: bind passes the root itself, so contentLayout and rootView refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootView;

    public LayerServerAdItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adTemplateLayout, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.adTemplateLayout = adTemplateLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerServerAdItemBinding bind(@NonNull View rootView) {
        // This is the only child lookup; ad_server_item_templateView may sit anywhere under the
        // root.
        FrameLayout adTemplateLayout = rootView.findViewById(R.id.ad_server_item_templateView);
        if (adTemplateLayout != null) {
            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;
            return new LayerServerAdItemBinding(contentLayout, adTemplateLayout, contentLayout);
        }
        // The message always names ad_server_item_templateView, because it is the only required
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_server_item_templateView)));
    }

    @NonNull
    public static LayerServerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerServerAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layer_server_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
