/*
 * Shared Integer holder created when IntHolder first loads; JVM class initialisation makes that
 * creation happen once.
 */
package app.status;

import app.base.ui.BaseLiveData;

public class IntLiveData extends BaseLiveData<Integer> {
    public IntLiveData() {
    }

    public static IntLiveData getInstance() {
        return IntHolder.INSTANCE;
    }

    public static class IntHolder {
        public static IntLiveData INSTANCE = new IntLiveData();
    }
}
