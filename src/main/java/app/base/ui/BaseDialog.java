/*
 * Base dialog that applies the shared dialog_base_style theme and, in onCreate, sets the
 * subclass's layout before calling initViews, so view lookups in initViews find inflated views.
 */
package app.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.common.R;
import androidx.annotation.NonNull;

/**
 * dialog 基类
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_base_style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public void initViews() {
    }

    public abstract int getLayoutId();

}
