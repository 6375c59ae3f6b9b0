/*
 * Base fragment that builds its root view once and reuses it, keeps a visibility flag in step with
 * resume and pause, and wraps activity launches with the transition animation turned off.
 * onCreateView registers the fragment with the default EventBus each time a view is created and
 * onDestroyView unregisters it, so the two calls stay paired across back-stack round trips.
 * Subclasses supply createRootView and initViews, and any count-down timer they set is cancelled
 * along with the view.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ad.util.Logger;
import androidx.annotation.CallSuper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept after onDestroyView, so a fragment returning from the back stack gets the same view and
     * initViews runs only once per instance.
     */
    public View rootView;

    public CountDownTimer countDownTimer;

    public String pageName = "main";

    /**
     * Stays -1 until setPageIndex is called.
     */
    public int pageIndex = -1;

    public boolean pageVisible = false;

    public boolean isPageVisible() {
        return pageVisible;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Overrides must call super so pageIndex stays current.
     */
    @CallSuper
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void navigateTo(Class<?> toActivity) {
        navigateWithBundle(toActivity, null);
    }

    /**
     * A null bundle adds no extras; overridePendingTransition(0, 0) removes the launch animation
     * and is skipped when the fragment has no activity.
     */
    public void navigateWithBundle(Class<?> toActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), toActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    public void navigateForResult(Class<?> toActivity, int requestCode) {
        navigateForResultWithBundle(toActivity, null, requestCode);
    }

    /**
     * startActivityForResult on the fragment routes the result back to this fragment's
     * onActivityResult with requestCode.
     */
    public void navigateForResultWithBundle(Class<?> toActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), toActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createRootView(inflater, container);
            initViews();
        }

        //订阅消息接收器
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a timer a subclass started from firing after its views are gone;
        // nulling it lets the next view start fresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //去掉订阅消息接收器
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called right after createRootView, while rootView is first being built.
     */
    public abstract void initViews();

    public abstract View createRootView(LayoutInflater inflater, ViewGroup container);

    /**
     * Not called by this class; createRootView does the inflating.
     */
    public abstract int getLayoutId();


    @Override
    public void onPause() {
        pageVisible = false;
        Logger.logDebug(this.getClass().getSimpleName(),"onPause == " + pageVisible);
        super.onPause();
    }

    @Override
    public void onResume() {
        pageVisible = true;
        Logger.logDebug(this.getClass().getSimpleName(),"onResume == " + pageVisible);
        super.onResume();
    }

    public void navigateAndClose(Class<?> toActivity) {
        navigateWithBundle(toActivity, null);
        getActivity().finish();
    }

    public void navigateWithBundleAndClose(Class<?> toActivity, Bundle bundle) {
        navigateWithBundle(toActivity, bundle);
        getActivity().finish();

    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (!TextUtils.isEmpty(message.getMessage()) && !message.getMessage().equalsIgnoreCase(this.getClass().getSimpleName())) {
            // 发给其他页面的消息，不做处理
        }
    }

}
