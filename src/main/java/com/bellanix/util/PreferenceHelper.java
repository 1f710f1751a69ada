/*
 * Reads and writes boolean and int values in one SharedPreferences file, through one instance per
 * application context.
 */
package com.bellanix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "bellanix_preference";

    private static volatile PreferenceHelper instance = null;

    private Context context;
    private SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Double-checked creation, with the volatile field publishing the new instance to other
        // threads; a different application context replaces the instance.
        if (instance == null || instance.context != appContext) {
            synchronized (PreferenceHelper.class) {
                if (instance == null || instance.context != appContext) {
                    instance = new PreferenceHelper(appContext);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key is missing; a key stored with another type throws
        // ClassCastException.
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
