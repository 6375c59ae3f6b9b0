/*
 * Runs the launch screen: it starts preparing ads, shows LoadingFragment, then reacts to events to
 * show StartFragment, an open ad or the home screen. initData calls
 * FireBaseManager.fetchOpenConfig, loads the open ad only once the user has agreed, and checks
 * interstitial and native ads. Load completion is recorded in PrivacyPrefs through two flags, one
 * for after agreement and one for before. Event 3 shows StartFragment if agreement is missing, or
 * the open ad otherwise; event 4 finishes and event 10 goes home. onDestroy calls
 * PrivacyPrefs.resetLoadDone.
 */
package com.brivovel.conch.app.pages.opensplash;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.brivovel.conch.app.homedatas.HomeScreenActivity;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;
import ad.wrap.manager.OpenAdManager;

import app.start.ui.LoadingFragment;
import app.start.ui.PrivacyPrefs;
import app.start.ui.StartFragment;
import app.base.ui.EventMessage;
import app.ui.binding.ActivitySplashBinding;

public class OpenSplashActivity extends BaseActivity {

    public ActivitySplashBinding binding;
    public final String tag = "TAG_SplashActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void loadSplashAd() {
        // A failure goes home at once, and a close goes home after 100 ms on the UI thread.
        // Showing and clicking do nothing here.
        OpenAdManager.show(this, "self_splash", PrivacyPrefs.isWarmStart(), new AdShowCallback() {
            @Override
            public void onShow() {
            }


            @Override
            public void onFailed(String error) {
                goToHome();
            }


            @Override
            public void onClose() {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    goToHome();
                }, 100);
            }


            @Override
            public void onClick() {

            }
        });

    }

    private void showFirstFragment() {
        showFragment(1);
    }


    public void goToHome() {
        openActivity(HomeScreenActivity.class);
    }


    public void showFragment(int fragmentType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Type 1 gives StartFragment and any other value gives LoadingFragment, replacing whatever
        // fl_container held.
        transaction.replace(R.id.fl_container, fragmentType == 1 ? new StartFragment() : new LoadingFragment());
        transaction.commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PrivacyPrefs.resetLoadDone();
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getWhat() == 3) {
            if (!PrivacyPrefs.isAgreed()) {
                showFirstFragment();
            } else {
                loadSplashAd();
            }
        } else if (event.getWhat() == 4) {
            finish();
        } else if (event.getWhat() == 10) {
            goToHome();
        }
    }


    @Override
    public void initData() {
        FireBaseManager.fetchOpenConfig(this);
        // The open ad is prepared only after agreement. setLoadDoneAfterAgree(true) runs on load, on failure
        // and when one is already ready, so it marks that loading ended, not that it succeeded.
        if (PrivacyPrefs.isAgreed()) {
            if (!OpenAdManager.isReady()) {
                OpenAdManager.load(this, new AdLoadCallback() {
                    @Override
                    public void onLoaded(int id) {
                        PrivacyPrefs.setLoadDoneAfterAgree(true);
                    }


                    @Override
                    public void onFailed(int id, @NonNull String error) {
                        PrivacyPrefs.setLoadDoneAfterAgree(true);
                    }
                });
            } else {
                PrivacyPrefs.setLoadDoneAfterAgree(true);
            }

        }

        // setLoadDoneBeforeAgree(true) is set when callback id 4 loads or fails, or at once when
        // readyAdCount returns 4 or more. Other ids change nothing.
        int readyCount = IntAdManager.readyAdCount(this, new AdLoadCallback() {
            @Override
            public void onLoaded(int id) {
                if (id == 4) {
                    PrivacyPrefs.setLoadDoneBeforeAgree(true);
                }
            }


            @Override
            public void onFailed(int id, @NonNull String error) {
                if (id == 4) {
                    PrivacyPrefs.setLoadDoneBeforeAgree(true);
                }
            }
        });

        if (readyCount >= 4) {
            PrivacyPrefs.setLoadDoneBeforeAgree(true);
        }

        // Native ads are checked with no callback, so their result sets no flag.
        NativeAdManager.readyAdCount(this, null);

        showFragment(2);
    }


    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }
}
