/*
 * Draws a horizontal, pill-shaped progress bar on a canvas: a full-width rounded background with a
 * rounded bar over it whose length follows progress / maxProgress. Two paints supply solid
 * colours. A gradient replaces a paint's colour once both colours of its pair are non-zero.
 * setProgress clamps its value and redraws, while the colour and maximum setters take effect only
 * at the next draw.
 */
package com.brivovel.conch.app.ui.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class LineProgress extends View {
    public float maxProgress = 100; //进度最大值
    public float progress = 0; //当前进度
    /**
     * Updated from both onMeasure and onSizeChanged, so drawing always uses the latest size.
     */
    public float viewWidth;    //控件的宽
    public float viewHeight;   //控件的高

    public int gradientStart;  //渐变色的开始 (背景渐变色)
    public int gradientEnd;    //渐变色的结束 (背景渐变色)

    public int progressStart;  //渐变色的开始 (进度渐变色)
    public int progressEnd;    //渐变色的结束 (进度渐变色)

    public Paint bgPaint;      //默认的背景 画笔
    public Paint progressPaint;//当前进度 画笔


    public LineProgress(Context context) {
        this(context, null);
    }

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化灰色
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);//抗锯齿
        bgPaint.setColor(Color.GRAY);
        // Removes any background drawable, so only the canvas drawing is visible.
        setBackgroundResource(0);

        //初始化进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);//抗锯齿
        progressPaint.setColor(Color.YELLOW);
    }

    /**
     * 设置进度的颜色
     */
    public void setProgressColor(@ColorInt int color) {
        progressPaint.setColor(color);
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(@ColorInt int color) {
        bgPaint.setColor(color);
    }


    /**
     * 获取View
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * 当大小变化时重新修改View
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        invalidate();
    }

    /**
     * 绘制View
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //开始背景色的渐变
        if (gradientStart != 0 && gradientEnd != 0) {
            LinearGradient linearGradient = new LinearGradient(0, 0, viewWidth, viewHeight, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
            bgPaint.setShader(linearGradient);
        }

        //绘制背景色
        RectF bgRectF = new RectF(0, 0, viewWidth, viewHeight);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(bgRectF, viewHeight / 2, viewHeight / 2, bgPaint);
        //计算大小
        int newWidth = (int) (viewWidth * (progress * 1.0f / maxProgress) + 0.5);

        //开始进度的渐变
        if (progressStart != 0 && progressEnd != 0) {
            // This gradient spans only the filled length, so its full colour range is always
            // visible however short the bar is.
            LinearGradient linearGradient = new LinearGradient(0, 0, newWidth, viewHeight, progressStart, progressEnd, Shader.TileMode.CLAMP);
            progressPaint.setShader(linearGradient);
        }

        //绘制进度
        if (newWidth <= viewHeight) {
            canvas.drawCircle(newWidth / 2, viewHeight / 2, newWidth / 2, progressPaint);
        } else {
            RectF progressRecF = new RectF(0, 0, newWidth, viewHeight);
            canvas.drawRoundRect(progressRecF, viewHeight / 2, viewHeight / 2, progressPaint);
        }
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(float maxProgress) {
        // Neither clamps nor redraws, so the stored progress can exceed a lowered maximum until
        // setProgress is called again.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置当前进度
     */
    public void setProgress(float progress) {
        // Negative values and NaN both fail progress >= 0 and become 0. Values above maxProgress
        // are capped, so 150 with a maximum of 100 stores 100.
        if (!(progress >= 0)) {
            progress = 0;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        invalidate();
    }

    /**
     * 设置背景渐变色
     */
    public void setBgGradient(@ColorInt int gradientStart, @ColorInt int gradientEnd) {
        // Does not invalidate, so new colours appear at the next redraw. Passing 0 for either
        // colour keeps the gradient from being applied.
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
    }

    /**
     * 设置进度渐变色
     */
    public void setProgressGradient(@ColorInt int progressStart, @ColorInt int progressEnd) {
        this.progressStart = progressStart;
        this.progressEnd = progressEnd;
    }

}
