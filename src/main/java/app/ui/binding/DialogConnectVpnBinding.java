/*
 * Binds the dialog_connect_vpn layout without data binding: it inflates the layout, finds its
 * three text views by id, and keeps them with the LinearLayout root. Both inflate overloads end in
 * bind, which fails if any of the views is absent. After that check, every field refers to a view
 * that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class DialogConnectVpnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTips;

    public DialogConnectVpnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvSure, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectVpnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params, while the
        // view is added separately below.
        View root = inflater.inflate(R.layout.dialog_connect_vpn, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectVpnBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, so breaking out of this block lets the
        // message below name the view that was not found. For example, if tv_sure is absent,
        // tv_cancel has already been found and the message names tv_sure.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogConnectVpnBinding((LinearLayout) rootView, tvCancel, tvSure, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
