/*
 * Application entry that stores itself in GlobalApplicationLike at startup so other code can reach
 * the Application.
 */
package com.cyrabex.nearmcht.app;

import android.app.Application;

import com.cyrabex.essential.app.GlobalApplicationLike;

public class NearApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalApplicationLike.getInstance().setApplication(this);
    }
}
