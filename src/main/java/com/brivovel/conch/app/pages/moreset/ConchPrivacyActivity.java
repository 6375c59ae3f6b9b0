/*
 * Privacy screen that shows a fixed layout and closes from its title-bar back button. Unlike the
 * sibling screens, it posts no EventBus message and tracks no analytics when leaving or resuming.
 */
package com.brivovel.conch.app.pages.moreset;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;
import app.ui.binding.PrivacyActivityBinding;

public class ConchPrivacyActivity extends BaseActivity {
    public PrivacyActivityBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes directly instead of going through onBackPressed, so no exit event is
                // posted.
                finish();
            }
        }));
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }
}
