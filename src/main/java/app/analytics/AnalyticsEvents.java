/*
 * Declares the fixed set of analytics event descriptors as shared static constants. Each is built
 * from a category string and an event string, and the back events add a third string. Most screens
 * come as an "Init" and a "Repeat" pair with matching event strings. Callers pick a constant and
 * hand it to EventTracker, which forwards it to ReportManager, so the strings here are exactly
 * what gets reported.
 */
package app.analytics;

import ad.report.model.AdEventBean;

public class AnalyticsEvents {

    /**
     * The Init events for process start, loading and the home view are split by suffix into first,
     * comm and wake or awake variants. Nothing in this class picks among them; callers choose
     * which constant to send.
     */
    public static final AdEventBean initProcessFirst = new AdEventBean("Init", "init_process_first");
    public static final AdEventBean initProcessComm = new AdEventBean("Init", "init_process_comm");
    public static final AdEventBean initFirstLoading = new AdEventBean("Init", "init_first_loading");
    public static final AdEventBean initLoadingComm = new AdEventBean("Init", "init_loading_comm");
    public static final AdEventBean initLoadingWake = new AdEventBean("Init", "init_loading_wake");
    public static final AdEventBean initPrivacy = new AdEventBean("Init", "init_privacy");
    public static final AdEventBean initMainHomeViewFirst = new AdEventBean("Init", "init_main_home_view_first");
    public static final AdEventBean initMainHomeViewComm = new AdEventBean("Init", "init_main_home_view_comm");
    public static final AdEventBean initMainHomeViewAwake = new AdEventBean("Init", "init_main_home_view_awake");
    /**
     * Each Repeat constant pairs with the Init constant of the same screen, and its event string
     * differs only by the prefix, e.g. init_faq_view and repeat_faq_view.
     */
    public static final AdEventBean repeatMainHomeView = new AdEventBean("Repeat", "repeat_main_home_view");
    public static final AdEventBean initAboutUsView = new AdEventBean("Init", "init_about_us_view");
    public static final AdEventBean repeatAboutUsView = new AdEventBean("Repeat", "repeat_about_us_view");
    public static final AdEventBean initRateUsView = new AdEventBean("Init", "init_rate_us_view");
    public static final AdEventBean repeatRateUsView = new AdEventBean("Repeat", "repeat_rate_us_view");
    public static final AdEventBean initFaqView = new AdEventBean("Init", "init_faq_view");
    public static final AdEventBean repeatFaqView = new AdEventBean("Repeat", "repeat_faq_view");
    public static final AdEventBean initSetView = new AdEventBean("Init", "init_set_view");
    public static final AdEventBean repeatSetView = new AdEventBean("Repeat", "repeat_set_view");
    public static final AdEventBean initExitView = new AdEventBean("Init", "init_exit_view");
    public static final AdEventBean repeatExitView = new AdEventBean("Repeat", "repeat_exit_view");
    public static final AdEventBean initServersListView = new AdEventBean("Init", "init_servers_list_view");
    public static final AdEventBean repeatServersListView = new AdEventBean("Repeat", "repeat_servers_list_view");
    public static final AdEventBean initVipView = new AdEventBean("Init", "init_vip_view");
    public static final AdEventBean repeatVipView = new AdEventBean("Repeat", "repeat_vip_view");

    public static final AdEventBean initAddressView = new AdEventBean("Init", "init_address_view");
    public static final AdEventBean repeatAddressView = new AdEventBean("Repeat", "repeat_address_view");

    public static final AdEventBean initConnSucceededView = new AdEventBean("Init", "init_conn_succeeded_view");
    public static final AdEventBean repeatConnSucceededView = new AdEventBean("Repeat", "repeat_conn_succeeded_view");

    public static final AdEventBean initDisconnectView = new AdEventBean("Init", "init_disconnect_view");
    public static final AdEventBean repeatDisconnectView = new AdEventBean("Repeat", "repeat_disconnect_view");

    /**
     * The back events use the three-argument constructor with "type" as the extra string, and
     * their category "back" is lower case, unlike the capitalised categories above.
     */
    public static final AdEventBean backHomeFirst = new AdEventBean("back", "back_home_first", "type");
    public static final AdEventBean backHome = new AdEventBean("back", "back_home", "type");
    public static final AdEventBean backSetFirst = new AdEventBean("back", "back_set_first", "type");
    public static final AdEventBean backSet = new AdEventBean("back", "back_set", "type");

    public static final AdEventBean connectedTime = new AdEventBean("Connected", "connected_time");
    public static final AdEventBean timezone = new AdEventBean("Timezone", "timezone");

    /**
     * The field name and the event string differ: "disconnect_zd" is the value actually passed on.
     */
    public static final AdEventBean disconnectedZone = new AdEventBean("Disconnected", "disconnect_zd");

    /**
     * These three follow a different layout: the first string equals the event's own name and the
     * second appends _name, e.g. connected_fail with connected_fail_name, so they share no
     * category string.
     */
    public static final AdEventBean connectedEnter = new AdEventBean("connected_enter", "connected_enter_name");
    public static final AdEventBean connectedSuccess = new AdEventBean("connected_success", "connected_success_name");
    public static final AdEventBean connectedFail = new AdEventBean("connected_fail", "connected_fail_name");
}
