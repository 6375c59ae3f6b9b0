/*
 * View binding for layer_fun_button: it wraps a LinearLayout root together with its icon ImageView
 * and title TextView. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind. bind resolves both children by id and builds the binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class LayerFunButtonBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleView;

    /**
     * Keeps the views exactly as passed in; only bind checks that they exist.
     */
    public LayerFunButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static LayerFunButtonBinding bind(@NonNull View rootView) {
        // id tracks the id currently looked up, so the exception names the first missing view.
        // iv_fun_icon is checked before tv_fun_title.
        int id = R.id.iv_fun_icon;
        ImageView iconView = rootView.findViewById(R.id.iv_fun_icon);
        if (iconView != null) {
            id = R.id.tv_fun_title;
            TextView titleView = rootView.findViewById(R.id.tv_fun_title);
            if (titleView != null) {
                // The cast throws ClassCastException if the root of the layout is not a
                // LinearLayout.
                return new LayerFunButtonBinding((LinearLayout) rootView, iconView, titleView);
            }
        }
        // getResourceName formats the missing id as package:type/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayerFunButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerFunButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only lends layout parameters. When
        // attachToParent is true, it is added explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layer_fun_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
