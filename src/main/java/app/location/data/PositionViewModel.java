/*
 * Exposes the shared PositionLiveData singleton, so every PositionViewModel and any direct
 * getInstance caller observe the same position value.
 */
package app.location.data;

import android.app.Application;

import app.base.ui.AppViewModel;

import androidx.annotation.NonNull;

public class PositionViewModel extends AppViewModel {
    public PositionLiveData positionData = PositionLiveData.getInstance();

    public PositionViewModel(@NonNull Application application) {
        super(application);
    }

    public PositionLiveData getPositionData() {
        return positionData;
    }
}
