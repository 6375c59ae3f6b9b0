/*
 * Holds the latest PositionInfo as one shared observable value, created lazily on the first
 * getInstance call; onActive and onInactive call the base behaviour and then only add debug
 * logging as observers arrive or leave.
 */
package app.location.data;

import app.base.ui.BaseLiveData;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;

import ad.util.Logger;

public class PositionLiveData extends BaseLiveData<PositionInfo> {

    public static PositionLiveData instance;
    public static final String TAG = "VpnLiveData";

    public PositionLiveData() {
    }

    public static PositionLiveData getInstance() {
        if (instance == null) {
            instance = new PositionLiveData();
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
