/*
 * Static helpers for the status bar: reading its height from the system dimension, colouring it,
 * making it transparent, switching to dark icons, and darkening a colour by an alpha for use as a
 * bar colour. The colour setters change window flags and the fitsSystemWindows state of the
 * activity's first content child, so a later call can undo an earlier one. On API levels below 28,
 * applyStatusBarColor changes nothing.
 */
package app.base.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * 状态栏相关工具
 */
public class StatusBarUtils {

    /**
     * Full alpha; also the value blendColorWithAlpha writes into the result's alpha byte.
     */
    public static final int opaqueAlpha = 255;

    public static final int transparentColor = Color.parseColor("#00000000");

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height falls back to 0.
        if (resId > 0) {
            result = context.getResources().getDimensionPixelOffset(resId);
        }
        return result;
    }

    /**
     * 用指定颜色帮子状态栏
     */
    public static void applyStatusBarColor(Activity activity, int statusBarColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            //如果API小于28，也就是Android9.0
            return;
        }
        Window window = activity.getWindow();
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar, which
                // setStatusBarColor needs in order to have any effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);

                // fitsSystemWindows on the first content child pads it below the bar, so content
                // is not covered by the coloured bar.
                View childAt = contentView.getChildAt(0);
                if (childAt != null) {
                    ViewCompat.setFitsSystemWindows(childAt, true);
                }
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && ((Boolean) decorView.getTag())) {
                    // 4.4 版本 ，如果已经添加后一次，则更改颜色即可
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    View statusBarTintView = decorView.getChildAt(0);
                    if (statusBarTintView != null) {
                        statusBarTintView.setBackgroundColor(statusBarColor);
                    }
                } else {
                    // 4.4 版本第一次添加控件染色
                    int statusBarHeight = getStatusBarHeight(activity);
                    View childAt = contentView.getChildAt(0);
                    if (childAt != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        ViewCompat.setFitsSystemWindows(childAt, false);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                        lp.topMargin += statusBarHeight;    //将原layout布局在y轴方向下移statusBarHeight个像素
                        childAt.setLayoutParams(lp);
                        // 往 decorView中 添加一个与statusBar一样大小的矩形条
                        View statusBarTintView = new View(activity);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                        params.gravity = Gravity.TOP;
                        statusBarTintView.setLayoutParams(params);

                        // 染上对应颜色
                        statusBarTintView.setBackgroundColor(statusBarColor);
                        // 添加 代表 statusBar 的 view
                        decorView.addView(statusBarTintView, 0);
                        decorView.setTag(true);
                    }
                }
            }
        }
    }

    /**
     * 把statusBarColor 使用alpha叠加到wndow背景色后， 用作statuBar 颜色
     */
    public static void applyStatusBarColorWithAlpha(Activity activity, int statusBarColor, int statusBarAlpha) {
        // The colour's channels are darkened by the alpha first, e.g. alpha 0 leaves them as they
        // are and alpha 255 gives opaque black.
        applyStatusBarColor(activity, blendColorWithAlpha(statusBarColor, statusBarAlpha));
    }


    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity) {
        applyStatusBarTransparent(activity, false);
    }


    /**
     * 设置状态栏染色
     *
     * isStatusBarTransparent   true是完全透明； false是半透明
     */
    public static void applyStatusBarTransparent(Activity activity, boolean isStatusBarTransparent) {
        Window window = activity.getWindow();
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View childAt = contentView.getChildAt(0);
        if (childAt != null) {
            // From here on, content is laid out under the status bar in both the transparent and
            // translucent cases.
            ViewCompat.setFitsSystemWindows(childAt, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(activity);
            // 设置半透明flag
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // true clears the translucent flag and sets a fully transparent colour; false
                // keeps the flag and passes blendColorWithAlpha(transparentColor, 255), which is
                // 0xFF000000 because every channel is 0 to start with.
                if (isStatusBarTransparent) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(transparentColor);
                } else {
                    window.setStatusBarColor(blendColorWithAlpha(transparentColor, opaqueAlpha));
                }

                if (childAt != null) {
                    // Asks the child to re-dispatch window insets so the changed fitsSystemWindows
                    // takes effect without waiting for a new layout.
                    ViewCompat.requestApplyInsets(childAt);
                }
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                // Runs only when the decor view's tag is Boolean true, which the tint-view path of
                // applyStatusBarColor sets after adding its view; the tag is reset to false at the
                // end, so a second call does nothing.
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && ((Boolean) decorView.getTag())) {
                    // 4.4版本  移除第一个statusBarView 和 contentView 的marginTop
                    contentView.removeView(decorView.getChildAt(0));
                    View contentChild = contentView.getChildAt(0);
                    if (contentChild != null) {
                        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                        // The margin is reduced only when it is at least the bar height, so the
                        // result is never negative; e.g. a topMargin of 80 with a height of 72
                        // becomes 8.
                        if (contentParams != null && contentParams.topMargin >= statusBarHeight) {
                            contentParams.topMargin -= statusBarHeight;
                            contentChild.setLayoutParams(contentParams);
                        }
                    }
                    decorView.setTag(false);
                }
            }
        }
    }

    /**
     * 状态栏浅色模式：深色图标（API 23 起）
     */
    public static void setLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // OR-ing keeps every other system UI flag already set; below API 23 the window is left
            // alone.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 按透明度将颜色的各通道向黑色加深，结果完全不透明
     *
     * channel * (1 - alpha / 255)
     */
    public static int blendColorWithAlpha(int baseColorValue, int alpha) {
        // The factor is 1 - alpha/255, e.g. alpha 128 gives about 0.498; alpha is expected in
        // 0..255 so the factor stays in 0..1.
        float alphaFloat = 1.0F - alpha / 255.0F;

        int a = opaqueAlpha;
        // Each channel is scaled and rounded by adding 0.5 before truncation: red 0x80 (128) at
        // alpha 128 gives 63.75 + 0.5, so 64. The input's alpha byte is discarded and the result
        // is always opaque.
        int r = (int) (((baseColorValue >> 16) & 0xff) * alphaFloat + 0.5d);
        int g = (int) (((baseColorValue >> 8) & 0xff) * alphaFloat + 0.5d);
        int b = (int) ((baseColorValue & 0xff) * alphaFloat + 0.5d);
        return a << 24 | r << 16 | g << 8 | b;
    }

}
