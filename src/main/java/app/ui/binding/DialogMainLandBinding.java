/*
 * Binds the dialog_main_land layout without data binding: it inflates the layout and holds its
 * LinearLayout root and one AppCompatButton. Both inflate overloads end in bind, which throws if
 * the button cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class DialogMainLandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnExitOk;

    public DialogMainLandBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnExitOk) {
        this.rootView = rootView;
        this.btnExitOk = btnExitOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMainLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, and a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.dialog_main_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainLandBinding bind(@NonNull View rootView) {
        // With only one required view, a direct check replaces a labeled block, and id still names
        // the view in the message.
        int id = R.id.btn_exit_ok;
        AppCompatButton btnExitOk = rootView.findViewById(id);
        if (btnExitOk == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogMainLandBinding((LinearLayout) rootView, btnExitOk);
    }
}
