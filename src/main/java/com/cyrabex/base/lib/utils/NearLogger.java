/*
 * Formats the message with String.format and logs it at debug level under the tag NearLogger.
 */
package com.cyrabex.base.lib.utils;

import android.util.Log;

public class NearLogger {

    public static void d(String format, Object... args) {
        Log.d("NearLogger", String.format(format, args));
    }
}
