/*
 * Holds the list of free servers as one shared LiveData instance, created on the first getInstance
 * call, and logs under TAG whenever the base class reports the holder becoming active or inactive.
 */
package app.server.livedata;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

import app.base.ui.BaseLiveData;
import ad.util.Logger;

public class FreeServerListLiveData extends BaseLiveData<List<ServerInfo>> {
    public static final String TAG = "ServerFreeListLiveData";
    public static FreeServerListLiveData instance;

    public static FreeServerListLiveData getInstance() {
        if (instance == null) {
            instance = new FreeServerListLiveData();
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
}
