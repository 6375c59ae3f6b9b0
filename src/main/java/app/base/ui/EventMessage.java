/*
 * Message object for global events, received by BaseFragment.onReceiveEvent: what is an integer
 * code, obj an optional payload, and message a target name compared there with the receiver's
 * simple class name.
 */
package app.base.ui;

/**
 * 用于全局event事件处理
 */
public class EventMessage {

    public int what;

    public Object obj;

    public String message = "";

    public EventMessage() {
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public String getMessage() {
        return message;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public EventMessage(int what) {
        this.what = what;
    }

    public EventMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
