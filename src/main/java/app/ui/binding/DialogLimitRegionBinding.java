/*
 * Binds the dialog_limit_region layout without data binding: it inflates the layout, looks up one
 * button and three text views by id, and stores them with the ConstraintLayout root. Both inflate
 * overloads end in bind. bind checks each lookup in turn and throws at the first view that is
 * absent, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.self.proxy.conch.R;

public final class DialogLimitRegionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnExitOk;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentChinese;

    @NonNull
    public final TextView tvTitle;

    public DialogLimitRegionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnExitOk, @NonNull TextView tvContent,
            @NonNull TextView tvContentChinese, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnExitOk = btnExitOk;
        this.tvContent = tvContent;
        this.tvContentChinese = tvContentChinese;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLimitRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.dialog_limit_region, parent, false);
        // With attachToParent true and a null parent, addView throws, so a parent is required in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLimitRegionBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: btn_exit_ok, tv_content, tv_content_chinese, then
        // tv_title. id is overwritten before each one, so on a break it holds the first missing
        // view's id. If tv_content_chinese is absent, the two earlier views were found and the
        // message names tv_content_chinese.
        missingId: {
            id = R.id.btn_exit_ok;
            AppCompatButton btnExitOk = rootView.findViewById(id);
            if (btnExitOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_chinese;
            TextView tvContentChinese = rootView.findViewById(id);
            if (tvContentChinese == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogLimitRegionBinding((ConstraintLayout) rootView, btnExitOk, tvContent,
                    tvContentChinese, tvTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
