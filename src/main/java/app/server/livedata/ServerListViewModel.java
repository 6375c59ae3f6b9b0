/*
 * Gives a screen the busy and free server lists. Both fields are the process-wide singletons, so
 * values set on them are shared with every other holder and outlive any one ViewModel.
 */
package app.server.livedata;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.ui.AppViewModel;

public class ServerListViewModel extends AppViewModel {
    public BusyServerListLiveData busyList;
    public FreeServerListLiveData freeList;

    public ServerListViewModel(@NonNull Application application) {
        super(application);
        busyList = BusyServerListLiveData.getInstance();
        freeList = FreeServerListLiveData.getInstance();
    }

    public BusyServerListLiveData getBusyList() {
        return busyList;
    }

    public FreeServerListLiveData getFreeList() {
        return freeList;
    }
}
