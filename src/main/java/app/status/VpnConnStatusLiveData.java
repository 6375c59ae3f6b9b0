/*
 * Lazily created shared Boolean connection flag that starts at false and logs when observers
 * become active or inactive. setDisconnected pushes false through the base setData, so callers can
 * mark the disconnected state without passing a value.
 */
package app.status;

import app.base.ui.BaseLiveData;

import ad.util.Logger;

public class VpnConnStatusLiveData extends BaseLiveData<Boolean> {
    public static VpnConnStatusLiveData instance;
    public static final String TAG = "ConnIntStatusLiveData";

    public VpnConnStatusLiveData() {
    }

    public static VpnConnStatusLiveData getInstance() {
        if (instance == null) {
            instance = new VpnConnStatusLiveData();
            // The starting value is set only on creation, so later getInstance calls keep the
            // current value.
            instance.setValue(false);
        }
        return instance;
    }

    @Override
    public void onActive() {
        super.onActive();
        Logger.logDebug(TAG, "onActive:");
    }

    @Override
    public void onInactive() {
        super.onInactive();
        Logger.logDebug(TAG, "onInactive: ");
    }

    public void setDisconnected() {
        setData(false);
    }
}
