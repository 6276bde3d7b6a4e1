/*
 * Reads and writes string values in the private SharedPreferences file "app_details"; a key never
 * written reads back as the caller's default.
 */
package unnamed;

import android.content.Context;

/**
 * The ad and link settings the app details server sent.
 */
public class PreferenceStore {
    private static final String PREFS = "app_details";

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
