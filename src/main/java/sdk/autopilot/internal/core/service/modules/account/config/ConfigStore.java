/*
 * Keeps one config JSON string in a private preferences file and reports whether one has been
 * stored. getConfig reads it fresh on each call, and until putRemoteConfig has run it yields "{}"
 * marked as not remote.
 */
package sdk.autopilot.internal.core.service.modules.account.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the account's config in SharedPreferences, so that it lasts across restarts.
 */
public class ConfigStore
{
    private static final String KEY_CONFIG = "config";

    private final SharedPreferences preferences;

    public ConfigStore(Context context)
    {
        preferences = context.getSharedPreferences("autopilot_account_config", Context.MODE_PRIVATE);
    }

    public AccountConfig getConfig()
    {
        String json = preferences.getString(KEY_CONFIG, null);
        return json == null ? new AccountConfig("{}", false) : new AccountConfig(json, true);
    }

    public void putRemoteConfig(String json)
    {
        // apply writes to disk later, but the in-memory preferences change at once, so a getConfig
        // right after this sees the new text.
        preferences.edit().putString(KEY_CONFIG, json).apply();
    }
}
