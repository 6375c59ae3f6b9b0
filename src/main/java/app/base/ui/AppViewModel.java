/*
 * Application-scoped ViewModel base that only passes the Application to AndroidViewModel.
 */
package app.base.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AppViewModel extends AndroidViewModel {


    public AppViewModel(@NonNull Application application) {
        super(application);
    }

}
