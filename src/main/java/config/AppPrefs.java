package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The viewer's auto-play settings, kept in the app's default shared preferences
 * (&lt;package&gt;_preferences).
 */
public final class AppPrefs {
    /**
     * Boolean: the viewer plays one move every interval. Off by default.
     */
    private static final String KEY_AUTO_PLAY = "auto_play";
    /**
     * String: milliseconds between two auto-play moves.
     */
    private static final String KEY_AUTO_PLAY_INTERVAL = "auto_play_interval";

    private AppPrefs() {
    }

    public static boolean isAutoPlayEnabled(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_PLAY, false);
    }

    /**
     * The interval as stored, "2000" when none is.
     */
    public static String getAutoPlayInterval(Context context) {
        return prefs(context).getString(KEY_AUTO_PLAY_INTERVAL, "2000");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }
}
