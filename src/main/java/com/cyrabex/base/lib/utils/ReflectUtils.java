/*
 * Looks up a class by its fully qualified name, giving null instead of throwing when it isn't
 * found.
 */
package com.cyrabex.base.lib.utils;

public class ReflectUtils {

    public static Class<?> getClassTypeByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
