package app.base.ui;

import d.b.e1;
import d.b.i0;
import d.y.u;

/**
 * Base class for live data.
 */
public abstract class BaseLiveData<T> extends u<T> {

    @i0
    public void setData(T value) {
        q(value);
    }

    @e1
    public void postData(T value) {
        n(value);
    }

    /**
     * Clearing goes through the same call as postData, with null.
     */
    @i0
    public void clearData() {
        n(null);
    }

}
