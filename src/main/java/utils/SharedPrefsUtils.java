/*
 * Each getInstance call builds a new wrapper over the same private preferences file, so separate
 * instances see each other's writes. Each write goes through apply, which updates the in-memory
 * values at once and saves to disk later.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one SharedPreferences file.
 */
public class SharedPrefsUtils {
    /**
     * MainActivityTest opens the file by this same name, so the two must match.
     */
    private static final String PREFS_NAME = "BackThatFactUpPrefs";
    private final SharedPreferences preferences;

    private SharedPrefsUtils(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Nothing is cached: each call builds a new object.
     */
    public static SharedPrefsUtils getInstance(Context context) {
        return new SharedPrefsUtils(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every stored value.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
