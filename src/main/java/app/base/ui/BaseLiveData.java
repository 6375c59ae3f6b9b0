/*
 * Thin MutableLiveData base: setData updates observers at once on the main thread, while postData
 * and clearData queue the value for later delivery on the main thread.
 */
package app.base.ui;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

/**
 * Base class for live data.
 */
public abstract class BaseLiveData<T> extends MutableLiveData<T> {

    @MainThread
    public void setData(T value) {
        setValue(value);
    }

    @WorkerThread
    public void postData(T value) {
        postValue(value);
    }

    @MainThread
    public void clearData() {
        postValue(null);
    }

}
