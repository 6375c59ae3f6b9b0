/*
 * Routes analytics events to ReportManager; trackEvent and trackRepeatEvent forward an event in
 * the same way.
 */
package app.analytics;

import ad.report.ReportManager;
import ad.report.model.AdEventBean;

/**
 * 事件上报相关
 */
public class EventTracker {

    public static void trackEvent(AdEventBean event) {
        ReportManager.reportEvent(event);
    }

    public static void trackRepeatEvent(AdEventBean event) {
        ReportManager.reportEvent(event);
    }

}
