/*
 * Classifies the build environment from the manifest meta-data QF_NET_WORK, which is read once in
 * the constructor.
 */
package com.cyrabex.essential.utils;

import android.app.Application;

import com.cyrabex.base.lib.utils.ApkUtil;

public class EnvironmentUtils {

    private final String environment;

    public EnvironmentUtils(Application application) {
        environment = ApkUtil.getMetaValue(application, "QF_NET_WORK");
    }

    public boolean isOnLineEnv() {
        // Both store and online count as online; a missing value makes every check false.
        return "store".equals(environment) || "online".equals(environment);
    }

    public boolean isOnLineTestEnv() {
        return "onlinetest".equals(environment);
    }

    public boolean isQaEnv() {
        return "qa".equals(environment);
    }

    public boolean isOffLineEnv() {
        return "offline".equals(environment);
    }
}
