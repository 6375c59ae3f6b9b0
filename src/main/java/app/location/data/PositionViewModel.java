package app.location.data;

import android.app.Application;

import app.base.ui.AppViewModel;

import d.b.l0;

public class PositionViewModel extends AppViewModel {
    public PositionLiveData positionData = PositionLiveData.getInstance();

    public PositionViewModel(@l0 Application application) {
        super(application);
    }

    public PositionLiveData getPositionData() {
        return positionData;
    }
}
