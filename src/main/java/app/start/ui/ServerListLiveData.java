/*
 * Holds the current server-list FilterState as one shared LiveData. getInstance seeds it with an
 * all-false FilterState when it first creates the instance, so getValue is not null afterwards.
 * Each setter copies the current state into a new object, changes one flag and publishes it with
 * setData. Observers therefore get a distinct value, and any state already delivered is left
 * unchanged.
 */
package app.start.ui;

import app.base.ui.BaseLiveData;
import ad.util.Logger;

public class ServerListLiveData extends BaseLiveData<FilterState> {

    public static final String TAG = "ServerListLiveData";
    public static ServerListLiveData instance;

    public static ServerListLiveData getInstance() {
        if (instance == null) {
            instance = new ServerListLiveData();
            instance.setValue(new FilterState());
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

    public void setFreeOnly(boolean freeOnly) {
        FilterState filterState = new FilterState();
        // If the value were null, copyFrom keeps the defaults, so the result has only this flag
        // set.
        filterState.copyFrom(getValue());
        filterState.freeOnly = freeOnly;
        setData(filterState);
    }

    public void setNotBusy(boolean notBusy) {
        FilterState filterState = new FilterState();
        filterState.copyFrom(getValue());
        filterState.notBusy = notBusy;
        setData(filterState);
    }

    public void setBusyOnly(boolean busyOnly) {
        FilterState filterState = new FilterState();
        filterState.copyFrom(getValue());
        filterState.busyOnly = busyOnly;
        setData(filterState);
    }

    public void setVipOnly(boolean vipOnly) {
        FilterState filterState = new FilterState();
        filterState.copyFrom(getValue());
        filterState.vipOnly = vipOnly;
        setData(filterState);
    }
}
