/*
 * Lazily created shared Boolean holder that starts at false and logs when observers become active
 * or inactive. setDisconnected pushes false through the base setData, so callers can mark the
 * disconnected state without passing a value.
 */
package app.status;

import app.base.ui.BaseLiveData;

import ad.util.Logger;

public class VpnConnStatusBackupLiveData extends BaseLiveData<Boolean> {
    public static VpnConnStatusBackupLiveData instance;
    public static final String TAG = "ConnIntStatusLiveData";

    public VpnConnStatusBackupLiveData() {
    }

    public static VpnConnStatusBackupLiveData getInstance() {
        if (instance == null) {
            instance = new VpnConnStatusBackupLiveData();
            // The starting value is set only inside the null check, so later getInstance calls
            // never reset it.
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
