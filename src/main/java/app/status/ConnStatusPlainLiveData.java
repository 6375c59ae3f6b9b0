/*
 * Lazily created shared Boolean holder, set to false when it is created so observers see false
 * before any other value is set.
 */
package app.status;

import app.base.ui.BaseLiveData;

public class ConnStatusPlainLiveData extends BaseLiveData<Boolean> {

    public static ConnStatusPlainLiveData instance;
    public static final String TAG = "ConnIntStatusLiveData";

    public ConnStatusPlainLiveData() {
    }

    public static ConnStatusPlainLiveData getInstance() {
        if (instance == null) {
            instance = new ConnStatusPlainLiveData();
            instance.setValue(false);
        }
        return instance;
    }
}
