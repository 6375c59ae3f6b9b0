/*
 * Builds a function button showing an icon and a title taken from the funIcon and funTitle XML
 * attributes. initView reads both into fields and posts refreshView. As a result, the views are
 * filled on a later pass of the main loop rather than inside the constructor. Changes made
 * afterwards to iconDrawable or titleText show only after another refreshView call.
 */
package com.brivovel.conch.app.ui.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.self.proxy.conch.R;

import androidx.annotation.Nullable;

public class LayerFunButton extends FrameLayout {
    public View rootView;

    public Context context;

    public ImageView icon;

    public TextView title;

    public Drawable iconDrawable;

    public String titleText;


    public LayerFunButton(Context context) {
        this(context, null);
    }

    public LayerFunButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LayerFunButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public LayerFunButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        rootView = inflate(context, R.layout.layer_fun_button, this);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LayerFunButton);
        iconDrawable = ta.getDrawable(R.styleable.LayerFunButton_funIcon);

        icon = rootView.findViewById(R.id.iv_fun_icon);
        title = rootView.findViewById(R.id.tv_fun_title);
        titleText = ta.getString(R.styleable.LayerFunButton_funTitle);

        ta.recycle();

        // Until this posted runnable runs, icon and title show whatever the layout itself defines.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                refreshView(LayerFunButton.this);
            }
        });
    }

    /**
     * Static entry point that pushes the stored drawable and text into the given button's views;
     * the argument must not be null.
     */
    public static void refreshView(LayerFunButton layerFunButton){
        layerFunButton.updateContent();
    }
    private void updateContent() {

        icon.setImageDrawable(iconDrawable);
        title.setText(titleText);
        invalidate();
    }
}
