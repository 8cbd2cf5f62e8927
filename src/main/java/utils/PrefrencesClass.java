/*
 * Reads single values from a named SharedPreferences file, one file lookup per call, with fixed
 * defaults.
 */
package utils;

import android.content.Context;

public class PrefrencesClass {

    /**
     * Each getter reads the SharedPreferences file prefsName; a key never written gives false, 0
     * or "".
     */
    public static boolean getBoolPreference(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * The default is 0, so a stored 0 and a missing key read the same.
     */
    public static int getIntPreference(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * The default is "", so callers cannot tell an empty stored string from a key that was never
     * written.
     */
    public static String getStringPreference(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }
}
