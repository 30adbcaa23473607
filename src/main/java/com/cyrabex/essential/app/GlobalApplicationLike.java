package com.cyrabex.essential.app;

import android.app.Application;

/** Holds the running Application for code that has no Context. */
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
