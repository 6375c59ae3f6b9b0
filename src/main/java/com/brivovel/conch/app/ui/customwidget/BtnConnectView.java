/*
 * Builds a connect button from three stacked layers: idle, connecting with a spinning ring, and
 * connected. setState switches which layer is visible and starts or clears the ring animation. It
 * posts its work to the UI thread, so callers may be on any thread. Its early returns make
 * repeated calls for the same state do nothing, so the ring animation is never restarted mid-spin.
 */
package com.brivovel.conch.app.ui.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.self.proxy.conch.R;

import androidx.annotation.Nullable;

public class BtnConnectView extends FrameLayout {
    public View rootView;
    public ImageView connectingRing;
    public FrameLayout connectLayer;
    public FrameLayout connectingLayer;
    public FrameLayout connectedLayer;

    public BtnConnectView(Context context) {
        // All constructors chain to the four-argument one, passing -1 for a missing style
        // attribute or resource.
        this(context, null);
    }

    public BtnConnectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BtnConnectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public BtnConnectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // state: 2 connected, 0 idle, 3 back to idle after connecting, anything else connecting
    public void setState(int state) {
        // The runnable captures state and applies it on the main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 2) {
                    connectLayer.setVisibility(View.GONE);
                    connectingLayer.setVisibility(View.GONE);
                    connectedLayer.setVisibility(View.VISIBLE);
                } else if (state == 0)  {
                    // Already idle, so nothing changes.
                    if (connectLayer.getVisibility() == View.VISIBLE) return;
                    if (connectingRing != null) {
                        connectingRing.clearAnimation();
                    }
                    connectLayer.setVisibility(View.VISIBLE);
                    connectingLayer.setVisibility(View.GONE);
                    connectedLayer.setVisibility(View.GONE);
                } else if (state == 3) {
                    // State 3 acts only when the connecting layer is showing and is ignored from
                    // idle or connected. Example: setState(2) followed by setState(3) leaves the
                    // connected layer up.
                    if (connectingLayer.getVisibility() != View.VISIBLE) return;
                    if (connectingRing != null) {
                        connectingRing.clearAnimation();
                    }
                    connectLayer.setVisibility(View.VISIBLE);
                    connectingLayer.setVisibility(View.GONE);
                    connectedLayer.setVisibility(View.GONE);
                } else {
                    // A second connecting call returns here, so the running animation continues
                    // instead of restarting.
                    if (connectingLayer.getVisibility() == View.VISIBLE) return;
                    connectingLayer.setVisibility(View.VISIBLE);
                    connectLayer.setVisibility(View.GONE);
                    connectedLayer.setVisibility(View.GONE);
                    // The animation is loaded each time the button enters the connecting state.
                    // The linear interpolator gives the ring a constant turning speed.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circle_repeat);
                    animation.setInterpolator(new LinearInterpolator());
                    connectingRing.startAnimation(animation);
                }
            }
        });
    }

    public void initView(Context context) {
        // Inflating with this as root attaches the layout and returns this view, so rootView is
        // the button itself.
        rootView = View.inflate(context, R.layout.layer_btn_connect, this);
        connectingRing = rootView.findViewById(R.id.iv_out_connecting);
        connectLayer = rootView.findViewById(R.id.fl_connect);
        connectingLayer = rootView.findViewById(R.id.fl_connecting);
        connectedLayer = rootView.findViewById(R.id.fl_connected);
    }
}
