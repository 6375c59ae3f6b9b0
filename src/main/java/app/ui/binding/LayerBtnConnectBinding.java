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

/**
 * View binding for layer_btn_connect: three state frames and one image under a FrameLayout root.
 */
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

    public LayerBtnConnectBinding(@NonNull FrameLayout rootView2, @NonNull FrameLayout fl_connect, @NonNull FrameLayout fl_connected, @NonNull FrameLayout fl_connecting, @NonNull ImageView iv_out_connecting) {
        this.rootView = rootView2;
        this.flConnect = fl_connect;
        this.flConnected = fl_connected;
        this.flConnecting = fl_connecting;
        this.ivOutConnecting = iv_out_connecting;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerBtnConnectBinding bind(@NonNull View rootView2) {
        // i always holds the id being looked up, so the exception names the first view that was
        // not found.
        int i = R.id.fl_connect;
        FrameLayout fl_connect = (FrameLayout) rootView2.findViewById(R.id.fl_connect);
        if (fl_connect != null) {
            i = R.id.fl_connected;
            FrameLayout fl_connected = (FrameLayout) rootView2.findViewById(R.id.fl_connected);
            if (fl_connected != null) {
                i = R.id.fl_connecting;
                FrameLayout fl_connecting = (FrameLayout) rootView2.findViewById(R.id.fl_connecting);
                if (fl_connecting != null) {
                    i = R.id.iv_out_connecting;
                    ImageView iv_out_connecting = (ImageView) rootView2.findViewById(R.id.iv_out_connecting);
                    if (iv_out_connecting != null) {
                        // The root itself is cast to FrameLayout; any other root type throws
                        // ClassCastException.
                        return new LayerBtnConnectBinding((FrameLayout) rootView2, fl_connect, fl_connected, fl_connecting, iv_out_connecting);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayerBtnConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerBtnConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.layer_btn_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
