package app.base.ui;

import android.app.Application;

import d.b.l0;
import d.y.b;

public class AppViewModel extends b {


    /**
     * Only forwards the application to the superclass; holds no state itself.
     */
    public AppViewModel(@l0 Application application) {
        super(application);
    }

}
