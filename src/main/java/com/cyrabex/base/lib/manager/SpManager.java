/*
 * Wraps the private preferences file near_settings, reading strings, booleans and ints with caller
 * defaults and writing booleans and ints; LoginLogicPresenter records last_login_way here.
 */
package com.cyrabex.base.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class SpManager {

    private final SharedPreferences preferences;

    @Inject
    public SpManager(Context context) {
        preferences = context.getSharedPreferences("near_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void save(String key, boolean value) {
        // apply writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
