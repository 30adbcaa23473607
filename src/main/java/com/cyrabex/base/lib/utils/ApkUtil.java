/*
 * Reads values from the application's manifest meta-data and compares the package name against one
 * fixed value.
 */
package com.cyrabex.base.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ApkUtil {

    public static String getMetaValue(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the app has no meta-data at all, and getString also gives null for a
            // missing key.
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageMain(Context context) {
        return "com.yk.yksh".equals(context.getPackageName());
    }
}
