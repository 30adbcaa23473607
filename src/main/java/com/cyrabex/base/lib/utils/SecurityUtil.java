/*
 * Decodes Base64 text with the default flags and reads the bytes as a UTF-8 string.
 */
package com.cyrabex.base.lib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class SecurityUtil {

    public static String decryptBase64(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
