/*
 * Gathers three process-wide singletons: the status text, the VPN data info and the plain
 * connection flag. Every instance and any direct getInstance caller therefore share the same
 * objects, and those objects outlive this view model because static fields hold them.
 */
package app.status;

import android.app.Application;

import app.base.ui.AppViewModel;

import androidx.annotation.NonNull;

public class VpnStatusViewModel extends AppViewModel {
    public TextLiveData textData = TextLiveData.getInstance();
    public VpnInfoLiveData vpnInfoData = VpnInfoLiveData.getInstance();
    public ConnStatusPlainLiveData connStatusData = ConnStatusPlainLiveData.getInstance();

    public VpnStatusViewModel(@NonNull Application application) {
        super(application);
    }

    public ConnStatusPlainLiveData getConnStatusData() {
        return connStatusData;
    }

    public TextLiveData getTextData() {
        return textData;
    }

    public VpnInfoLiveData getVpnInfoData() {
        return vpnInfoData;
    }
}
