/*
 * Renders a title bar with an optional left icon, left text, centre text and right icon, all
 * configured from XML attributes. The constructor inflates the layout, reads the attributes and
 * then applies them. That order matters because readAttributes uses the inflated centre text view
 * for its default text size. The hosting screen attaches click handling for the two icons later,
 * through setBackListener and setRightViewListener. Each time the bar is attached to a window, it
 * makes the host activity's status bar transparent and switches it to light mode.
 */
package com.brivovel.conch.app.ui.customwidget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

import androidx.annotation.Nullable;

import app.base.ui.statusbar.StatusBarUtils;

public class CustomTitleBar extends FrameLayout {
    public View rootView;
    public View centerLayout;
    public ImageView leftIconView;
    public ImageView rightIconView;
    public TextView leftTextView;
    public ImageView centerIconView;
    public TextView centerTextView;
    //显示
    public boolean showLeft = true;
    public boolean showLeftText = false;
    public boolean showCenter = true;
    public boolean showRight = false;
    //内容
    public Drawable leftIcon;
    public Drawable rightIcon;
    public String centerText;
    public String leftText;

    /**
     * Stored in pixels. The constructor replaces 17 and #ffffff with the attribute values, or with
     * their fallbacks: the layout's own text size and #333333.
     */
    public float textSize = 17;
    public int textColor = Color.parseColor("#ffffff");
    public int gravity = Gravity.LEFT;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        readAttributes(context, attrs);
        updateViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Any attribute missing from XML falls back to the default passed in its get call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        showLeft = ta.getBoolean(R.styleable.CustomTitleBar_leftVisible, true);
        showLeftText = ta.getBoolean(R.styleable.CustomTitleBar_leftTextVisible, false);
        showCenter = ta.getBoolean(R.styleable.CustomTitleBar_centerVisible, false);
        showRight = ta.getBoolean(R.styleable.CustomTitleBar_rightVisible, false);

        if (showLeft)
            leftIcon = ta.getDrawable(R.styleable.CustomTitleBar_leftIcon);
        if (showCenter)
            centerText = ta.getString(R.styleable.CustomTitleBar_centerText);
        if (showRight)
            rightIcon = ta.getDrawable(R.styleable.CustomTitleBar_rightIcon);
        if (showLeftText)
            leftText = ta.getString(R.styleable.CustomTitleBar_leftText);
        // Without the attribute the centre text keeps the size its layout gives it.
        textSize = ta.getDimension(R.styleable.CustomTitleBar_centerTextSize, centerTextView.getTextSize());
        textColor = ta.getColor(R.styleable.CustomTitleBar_centerTextColor, Color.parseColor("#333333"));
        // Any integer from XML goes straight to setGravity; the default is LEFT.
        gravity = ta.getInt(R.styleable.CustomTitleBar_centerGravity, Gravity.LEFT);

        // The TypedArray is recycled here, so no attribute reads may follow.
        ta.recycle();
    }

    private void initView(Context context) {
        rootView = inflate(context, R.layout.widget_title_bar, this);

        leftIconView = rootView.findViewById(R.id.iv_left);
        rightIconView = rootView.findViewById(R.id.iv_right);
        centerIconView = rootView.findViewById(R.id.iv_center);
        centerLayout = rootView.findViewById(R.id.ll_center);
        centerTextView = rootView.findViewById(R.id.tv_center);
        leftTextView = rootView.findViewById(R.id.tv_left);
    }

    private void updateViews() {
        // The public flags and content fields are applied only here, during construction. Changing
        // them afterwards has no visible effect.
        if (showLeft) {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageDrawable(leftIcon);
        } else {
            leftIconView.setVisibility(GONE);
        }

        if (showRight) {
            rightIconView.setVisibility(VISIBLE);
            rightIconView.setImageDrawable(rightIcon);
        } else {
            rightIconView.setVisibility(GONE);
        }

        // The left text needs both the flag and non-empty text; if the text is missing, the view
        // is hidden even with the flag on.
        if (showLeftText && !TextUtils.isEmpty(leftText)) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftText);
        } else {
            leftTextView.setVisibility(GONE);
        }

        if (showCenter) {
            centerLayout.setVisibility(VISIBLE);
            centerTextView.setText(centerText);
            centerTextView.setTextColor(textColor);
            // The pixel unit matches getDimension and getTextSize, so the size is not scaled a
            // second time.
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            centerTextView.setGravity(gravity);
        } else {
            centerLayout.setVisibility(GONE);
        }
        invalidate();
    }

    public void setCenterText(String text) {
        // Silently does nothing when the attributes hid the centre.
        if (!showCenter)
            return;
        centerTextView.setText(text);
    }
    /**
     * Listeners go on the icon views only; the left text gets no click handler from these methods.
     */
    public void setBackListener(BackClickListener listener){
        leftIconView.setOnClickListener(listener);
    }
    public void setRightViewListener(BackClickListener listener){
        rightIconView.setOnClickListener(listener);
    }

    /**
     * 状态栏
     */
    private void applyStatusBar() {
        // Leaves the status bar untouched when no Activity can be found from the view's context.
        Window window = getHostWindow();
        if (window == null) return;
        StatusBarUtils.setStatusBarTransparent((Activity) window.getContext());
        StatusBarUtils.setLightMode(window);
    }

    /**
     * Accepts an Activity, or a wrapper whose direct base is an Activity. Only one level is
     * unwrapped; any other context gives null.
     */
    private Window getHostWindow() {
        Activity activity = null;
        Context context = getContext();
        if (context instanceof Activity)
            activity = (Activity) context;
        else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity)
            activity = (Activity) ((ContextWrapper) context).getBaseContext();
        if (activity != null) {
            return activity.getWindow();
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a re-attached bar reapplies the status bar settings.
        applyStatusBar();
    }
}
