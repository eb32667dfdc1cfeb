/*
 * Reads and writes int, string and boolean values by key in the private preferences file named
 * StoreSharePreference, through one SharedPreferences that each instance holds.
 */
package com.valtavo.masterspro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file. A value never set reads as 0, "" or
 * false.
 */
public class StoreSharePreference {

    private final SharedPreferences preferences;

    public StoreSharePreference(Context context) {
        // Each instance opens the same file name, so a value written through one instance is read
        // by any other.
        preferences = context.getSharedPreferences("StoreSharePreference", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
