/*
 * Defines the ad event beans that callers hand to ReportManager, one shared static instance per
 * event, grouped by ad type and lifecycle step, with "Init" or "Repeat" (or an error group) as the
 * event and the id string as eventId. Because AdEventBean's fields are public and its setters
 * change the bean in place, calling setAdType or any other setter on one of these constants alters
 * it for every later report that uses the same constant, not just the current one.
 */
package ad.report.events;

import ad.report.model.AdEventBean;

/**
 * 广告事件上报配置类
 * <p>
 * 包含广告生命周期中关键事件的定义，
 * 用于统一管理广告事件名和对应的事件 ID。
 */
public class ReportEvents {

    // -------------------------------
    // 各广告类型的尝试进入、进入场景、触发展示事件
    // -------------------------------
    public static final AdEventBean INIT_SPLASH_TRY_ENTER = new AdEventBean("Init", "init_splash_try_enter", "type");
    /**
     * The try-enter, enter-scene and trigger-show beans use the three-argument constructor, so
     * privateProperty is "type" and propertyResults stays null until a caller sets it.
     */
    public static final AdEventBean INIT_SPLASH_ENTER_SCENE = new AdEventBean("Init", "init_splash_enter_scene", "type");
    public static final AdEventBean INIT_SPLASH_TRIGGER_SHOW = new AdEventBean("Init", "init_splash_trigger_show", "type");
    public static final AdEventBean INIT_BANNER_TRY_ENTER = new AdEventBean("Init", "init_banner_try_enter", "type");
    public static final AdEventBean REPEAT_BANNER_TRY_ENTER = new AdEventBean("Repeat", "repeat_banner_try_enter", "type");
    public static final AdEventBean INIT_BANNER_ENTER_SCENE = new AdEventBean("Init", "init_banner_enter_scene", "type");
    public static final AdEventBean REPEAT_BANNER_ENTER_SCENE = new AdEventBean("Repeat", "repeat_banner_enter_scene", "type");
    public static final AdEventBean INIT_BANNER_TRIGGER_SHOW = new AdEventBean("Init", "init_banner_trigger_show", "type");
    public static final AdEventBean REPEAT_BANNER_TRIGGER_SHOW = new AdEventBean("Repeat", "repeat_banner_trigger_show", "type");
    /**
     * The delay-trigger-show pair exists only for banners; splash has Init entries only, while
     * banner and cp steps come as Init and Repeat pairs.
     */
    public static final AdEventBean INIT_BANNER_DELAY_TRIGGER_SHOW = new AdEventBean("Init", "init_banner_delay_trigger_show", "type");
    public static final AdEventBean REPEAT_BANNER_DELAY_TRIGGER_SHOW = new AdEventBean("Repeat", "repeat_banner_delay_trigger_show", "type");
    public static final AdEventBean INIT_CP_TRY_ENTER = new AdEventBean("Init", "init_cp_try_enter", "type");
    public static final AdEventBean REPEAT_CP_TRY_ENTER = new AdEventBean("Repeat", "repeat_cp_try_enter", "type");
    public static final AdEventBean INIT_CP_ENTER_SCENE = new AdEventBean("Init", "init_cp_enter_scene", "type");
    public static final AdEventBean REPEAT_CP_ENTER_SCENE = new AdEventBean("Repeat", "repeat_cp_enter_scene", "type");
    public static final AdEventBean INIT_CP_TRIGGER_SHOW = new AdEventBean("Init", "init_cp_trigger_show", "type");
    public static final AdEventBean REPEAT_CP_TRIGGER_SHOW = new AdEventBean("Repeat", "repeat_cp_trigger_show", "type");

    // -------------------------------
    // 广告展示成功
    // -------------------------------
    public static final AdEventBean INIT_SPLASH_SHOW_SUCC = new AdEventBean("Init", "init_splash_show_succ");
    /**
     * Show-success beans use the two-argument constructor, leaving privateProperty and
     * propertyResults null.
     */
    public static final AdEventBean INIT_BANNER_SHOW_SUCC = new AdEventBean("Init", "init_banner_show_succ");
    public static final AdEventBean INIT_CP_SHOW_SUCC = new AdEventBean("Init", "init_cp_show_succ");

    // -------------------------------
    // 广告点击
    // -------------------------------
    public static final AdEventBean INIT_SPLASH_CLICK = new AdEventBean("Init", "init_splash_cilck");
    public static final AdEventBean INIT_BANNER_CLICK = new AdEventBean("Init", "init_banner_cilck");
    public static final AdEventBean INIT_CP_CLICK = new AdEventBean("Init", "init_cp_cilck");

    // -------------------------------
    // 广告展示成功  复购
    // -------------------------------
    public static final AdEventBean REPEAT_BANNER_SHOW_SUCC = new AdEventBean("Repeat", "Repeat_banner_show_succ");
    /**
     * The Repeat show-success and click ids begin with a capital R, unlike the lowercase repeat
     * ids used for try-enter, enter-scene, trigger-show and close.
     */
    public static final AdEventBean REPEAT_CP_SHOW_SUCC = new AdEventBean("Repeat", "Repeat_cp_show_succ");

    // -------------------------------
    // 广告点击  复购
    // -------------------------------
    public static final AdEventBean REPEAT_BANNER_CLICK = new AdEventBean("Repeat", "Repeat_banner_cilck");
    public static final AdEventBean REPEAT_CP_CLICK = new AdEventBean("Repeat", "Repeat_cp_cilck");


    // -------------------------------
    // 用户返回后动作
    // -------------------------------
    public static final AdEventBean INIT_CP_CLOSE = new AdEventBean("Init", "init_cp_close");
    /**
     * Only cp has close events; there are none for splash or banner.
     */
    public static final AdEventBean REPEAT_CP_CLOSE = new AdEventBean("Repeat", "repeat_cp_close");


    // -------------------------------
    // 广告 失败/错误
    // -------------------------------
    public static final AdEventBean SPLASH_ERROR = new AdEventBean("SplashError", "splash_error");

    /**
     * Each error bean carries its own group name instead of Init or Repeat, and both property
     * fields start null.
     */
    public static final AdEventBean INT_ERROR = new AdEventBean("IntError", "int_error");

    public static final AdEventBean NATIVE_BANNER_ERROR = new AdEventBean("NativeBannerError", "nb_error");

    // -------------------------------
    // 原生 banner 加载、展示、点击 (非首页为 NonHome / NoAuto)
    // -------------------------------
    public static final AdEventBean LoadingShowEvent = new AdEventBean("NativeBanner", "nb_loading_show");
    /**
     * Native banner beans all share the NativeBanner group and come in pairs: a plain id and a
     * variant marked non_home for loading start and ready, or no_auto for the loading,
     * delayed-show, impression and click steps.
     */
    public static final AdEventBean LoadingNoAutoEvent = new AdEventBean("NativeBanner", "nb_loading_no_auto");
    public static final AdEventBean NativeLoadingStartEvent = new AdEventBean("NativeBanner", "nb_loading_start");
    public static final AdEventBean NativeLoadingStartNonHomeEvent = new AdEventBean("NativeBanner", "nb_loading_start_non_home");
    public static final AdEventBean NativeReadyEvent = new AdEventBean("NativeBanner", "nb_ready");
    public static final AdEventBean NativeReadyNonHomeEvent = new AdEventBean("NativeBanner", "nb_ready_non_home");
    public static final AdEventBean DelayedShowEvent = new AdEventBean("NativeBanner", "nb_delayed_show");
    public static final AdEventBean DelayedShowNoAutoEvent = new AdEventBean("NativeBanner", "nb_delayed_show_no_auto");
    public static final AdEventBean ImpressionEvent = new AdEventBean("NativeBanner", "nb_impression");
    public static final AdEventBean ImpressionNoAutoEvent = new AdEventBean("NativeBanner", "nb_impression_no_auto");
    public static final AdEventBean ClickEvent = new AdEventBean("NativeBanner", "nb_click");
    public static final AdEventBean ClickNoAutoEvent = new AdEventBean("NativeBanner", "nb_click_no_auto");
}
