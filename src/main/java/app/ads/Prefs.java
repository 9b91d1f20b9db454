/*
 * Reads and writes typed values in one private preferences file named "prefs", fetched from the
 * context again on every call.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class Prefs {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return get(context).getBoolean(key, def);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return get(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key never written yields null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
