package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings, all kept as strings. A key never saved reads as its default: last played
 * shown, auto-rotate on, resume choice 0 (ask), and "" for the rest.
 */
public class PrefsHelper {
    private static final String PREFS = "settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String defaultOf(String key) {
        switch (key) {
            case "last_played":
                return "1";
            case "AUTO_ROTATED1":
            case "SHOW_RESUME1":
                return "0";
            default:
                return "";
        }
    }

    public static String getSettings(Context context, String key) {
        return prefs(context).getString(key, defaultOf(key));
    }

    public static void saveSettings(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static int getInt(Context context, String key) {
        try {
            return Integer.parseInt(getSettings(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A saved play position in milliseconds, 0 when none was saved. */
    public static int getDuration(Context context, String key) {
        return getInt(context, key);
    }

    /** The chosen sort order of the main screen, 0 when none was chosen. */
    public static int getLocation(Context context, String key) {
        return getInt(context, key);
    }
}
