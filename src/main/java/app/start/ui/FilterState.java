/*
 * Four independent server-list filter flags, all false by default.
 */
package app.start.ui;

public class FilterState {
    public boolean vipOnly = false;
    public boolean freeOnly = false;
    public boolean busyOnly = false;
    public boolean notBusy = false;

    public void copyFrom(FilterState filterState) {
        // On null nothing is copied, so a new instance keeps its all-false defaults.
        if (filterState == null) {
            return;
        }
        this.freeOnly = filterState.freeOnly;
        this.notBusy = filterState.notBusy;
        this.busyOnly = filterState.busyOnly;
        this.vipOnly = filterState.vipOnly;
    }
}
