/*
 * View binding for layer_ad_loading, whose root LinearLayout is the only view it exposes. inflate
 * creates the view, adds it to a parent if asked, and then passes it to bind to wrap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class LayerAdLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayerAdLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayerAdLoadingBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException named rootView. The cast below throws
        // ClassCastException if the view is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayerAdLoadingBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayerAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only supplies layout
        // parameters, and the view is added separately. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layer_ad_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
