/*
 * Hands an ad event bean to FireBaseManager after a debug-only log line: reportConvert uses its
 * simple-event call, reportEvent the full one.
 */
package ad.report;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import ad.report.model.AdEventBean;
import ad.util.Logger;

/**
 * 广告事件上报管理器
 * ------------------------------------------
 * 统一封装第三方上报逻辑。
 */

public class ReportManager {

    public static void reportConvert(AdEventBean bean) {
        // A null bean throws here, before anything is reported.
        Logger.logDebug("ReportManager", "sendConvert  event" + bean.event + ",bean = " + bean.toString());
        FireBaseManager.logSimpleEvent(bean);
    }


    public static void reportEvent(AdEventBean bean) {
        Logger.logDebug("ReportManager" + bean.event, bean.toString());
        FireBaseManager.logEvent(bean);
    }

}
