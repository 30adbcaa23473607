/*
 * Eagerly created singleton holding the Application, which NearApplication.onCreate stores;
 * getApplication returns null until then.
 */
package com.cyrabex.essential.app;

import android.app.Application;

public class GlobalApplicationLike {

    private static final GlobalApplicationLike instance = new GlobalApplicationLike();
    private Application application;

    public static GlobalApplicationLike getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
