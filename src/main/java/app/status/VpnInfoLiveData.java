/*
 * Lazily created shared holder of the latest VpnDataInfo, with no initial value; onActive and
 * onInactive call the base behaviour and then only add debug logging as observers attach or
 * detach.
 */
package app.status;

import app.base.ui.BaseLiveData;

import de.blinkt.openvpn.bean.VpnDataInfo;

import ad.util.Logger;

public class VpnInfoLiveData extends BaseLiveData<VpnDataInfo> {

    public static VpnInfoLiveData instance;
    public static final String TAG = "VpnLiveData";

    public VpnInfoLiveData() {
    }

    public static VpnInfoLiveData getInstance() {
        if (instance == null) {
            instance = new VpnInfoLiveData();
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
