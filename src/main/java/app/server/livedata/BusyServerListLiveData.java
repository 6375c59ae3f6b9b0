/*
 * Holds the list of busy servers as one shared LiveData instance, created on the first getInstance
 * call, and logs under TAG whenever the base class reports the holder becoming active or inactive.
 */
package app.server.livedata;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

import app.base.ui.BaseLiveData;
import ad.util.Logger;

public class BusyServerListLiveData extends BaseLiveData<List<ServerInfo>> {

    public static final String TAG = "ServerBusyListLiveData";
    public static BusyServerListLiveData instance;

    public static BusyServerListLiveData getInstance() {
        if (instance == null) {
            instance = new BusyServerListLiveData();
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
