/*
 * Reads and writes app-wide values in the single SharedPreferences file named by prefsName. This
 * file is separate from the per-user files kept by UserSession.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 公共变量。
 */

public class CommPrefs {

    /**
     * Public and mutable: changing it redirects every later read and write to a different
     * preferences file.
     */
    public static String prefsName = "comm_info";

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is on disk before this returns. putBoolean
        // below uses the asynchronous apply instead.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An absent key returns an empty string rather than null, so callers test the result with
        // TextUtils.isEmpty.
        return sharedPreferences.getString(key, "");
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }


    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An absent key reads as false.
        return sp.getBoolean(key, false);
    }

}
