/*
 * Show lifecycle callback for click, close, show and failure.
 */
package ad.wrap.manager;

public interface AdShowCallback {
    void onClick();

    void onClose();

    void onShow();

    void onFailed(String msg);
}
