/*
 * Singleton store for the game's string settings, kept in the private "game_settings" preferences
 * file. init must run before a or b, because both use the preferences that init sets. b writes
 * with apply, so the change reaches disk later but reads see it at once.
 */
package g.o.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's own settings, kept as strings in SharedPreferences.
 */
public class h_2 {

    private static final h_2 INSTANCE = new h_2();

    private SharedPreferences preferences;

    public static h_2 a() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("game_settings", Context.MODE_PRIVATE);
    }

    public String a(String key, String def) {
        return preferences.getString(key, def);
    }

    public void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
