/*
 * View binding for layer_btn_connect: it locates three FrameLayouts and one ImageView under a
 * FrameLayout root and keeps them as final fields. inflate creates the layout, adds it to a parent
 * if asked, and hands it to bind. bind looks up each child in a fixed order and fails with a
 * NullPointerException if any of them is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class LayerBtnConnectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flConnect;
    @NonNull
    public final FrameLayout flConnected;
    @NonNull
    public final FrameLayout flConnecting;
    @NonNull
    public final ImageView ivOutConnecting;
    @NonNull
    public final FrameLayout rootView;

    /**
     * Accepts views that have already been found; this constructor does not check them, but bind
     * does.
     */
    public LayerBtnConnectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flConnect, @NonNull FrameLayout flConnected, @NonNull FrameLayout flConnecting, @NonNull ImageView ivOutConnecting) {
        this.rootView = rootView;
        this.flConnect = flConnect;
        this.flConnected = flConnected;
        this.flConnecting = flConnecting;
        this.ivOutConnecting = ivOutConnecting;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerBtnConnectBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception names the first view that was
        // not found.
        int id = R.id.fl_connect;
        // findViewById searches the root and all its descendants, so a view with this id anywhere
        // in the tree matches.
        FrameLayout flConnect = rootView.findViewById(R.id.fl_connect);
        if (flConnect != null) {
            id = R.id.fl_connected;
            FrameLayout flConnected = rootView.findViewById(R.id.fl_connected);
            if (flConnected != null) {
                id = R.id.fl_connecting;
                FrameLayout flConnecting = rootView.findViewById(R.id.fl_connecting);
                if (flConnecting != null) {
                    id = R.id.iv_out_connecting;
                    ImageView ivOutConnecting = rootView.findViewById(R.id.iv_out_connecting);
                    if (ivOutConnecting != null) {
                        // The root cast throws ClassCastException if the top view of the layout is
                        // not a FrameLayout.
                        return new LayerBtnConnectBinding((FrameLayout) rootView, flConnect, flConnected, flConnecting, ivOutConnecting);
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayerBtnConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerBtnConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The view is added afterwards only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layer_btn_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
