package ad.util;

import android.util.Log;

import ad.wrap.AdWrapper;

/**
 * 广告 SDK 日志统一管理工具类。
 * - 使用 "oversea --> " 作为统一标识前缀，方便在 Logcat 中过滤查看。
 */
public class Logger {

    /** 日志统一标识前缀 */
    public static final String TAG = "oversea";

    /**
     * 输出调试日志 (DEBUG)
     *
     * @param tag 日志分类标识
     * @param msg 日志内容
     */
    public static void logDebug(String tag, String msg) {
        // All output is suppressed unless AdWrapper.debugMode is set. The caller still builds the
        // message string either way.
        if(!isDebug()){
            return;
        }
        // The Logcat tag is always "oversea --> ". The caller's tag goes into the message text, so
        // filter on it there.
        Log.d(TAG + " --> ", tag + " --> " + msg);
    }

    /**
     * 输出带异常栈的调试日志 (DEBUG)
     *
     * @param tag 日志分类标识
     * @param msg 日志内容
     * @param e   捕获的异常
     */
    public static void logDebugWithException(String tag, String msg, Exception e) {
        if(!isDebug()){
            return;
        }
        Log.d(TAG + " --> ", tag + " --> " + msg, e);
    }

    /**
     * 输出错误日志 (ERROR)
     *
     * @param tag 日志分类标识
     * @param msg 错误信息
     */
    public static void logError(String tag, String msg) {
        if(!isDebug()){
            return;
        }
        Log.e(TAG + " --> ", tag + " --> " + msg);
    }

    /**
     * 输出带异常的错误日志 (ERROR)
     *
     * @param tag 日志分类标识
     * @param msg 错误描述
     * @param e   捕获的异常
     */
    public static void logErrorWithException(String tag, String msg, Exception e) {
        if(!isDebug()){
            return;
        }
        Log.e(TAG + " --> ", tag + " --> " + msg, e);
    }

    /**
     * 获取调用方法名，用于输出流程追踪。
     *
     * @return 格式化后的方法名
     */
    public static String getCallerMethodName() {
        StringBuffer buffer = new StringBuffer();
        // On Android the trace begins with the VM frame and Thread.getStackTrace, so index 3 is
        // the method that called this one. For example, a call from onCreate gives "->
        // onCreate()-> ". Calling through another helper shifts the result by one frame.
        buffer.append("-> ").append(Thread.currentThread().getStackTrace()[3].getMethodName()).append("()").append("-> ");
        return buffer.toString();
    }

    /**
     * 是否开启调试日志
     */
    public static boolean isDebug() {
        return AdWrapper.debugMode;
    }

    /**
     * 占位日志
     */
    public static void logUnused() {
        if(!isDebug()){
            return;
        }
        Log.i(TAG + " --> ", "unUse log");
    }
}
