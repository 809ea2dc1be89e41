/*
 * Stores one flag, under the key "requested" in the private preferences file
 * "autopilot_framework", which starts out false and which this class can only set to true. Read it
 * with isRequested. To set it, call edit, then setRequested, then apply on the same editor;
 * nothing is written until apply runs.
 */
package sdk.autopilot.internal.core.service.modules.shared.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the remote config has been requested.
 */
public class RemoteConfigSettings
{
    private static final String KEY_REQUESTED = "requested";

    private final SharedPreferences preferences;

    public RemoteConfigSettings(Context context)
    {
        preferences = context.getSharedPreferences("autopilot_framework", Context.MODE_PRIVATE);
    }

    public boolean isRequested()
    {
        // Gives false when the key has never been written.
        return preferences.getBoolean(KEY_REQUESTED, false);
    }

    public RemoteConfigEditor edit()
    {
        return new RemoteConfigEditor(preferences.edit());
    }

    public static class RemoteConfigEditor
    {
        private final SharedPreferences.Editor editor;

        RemoteConfigEditor(SharedPreferences.Editor editor)
        {
            this.editor = editor;
        }

        /**
         * Only puts the value into the wrapped editor, so isRequested still sees the old value
         * until apply is called.
         */
        public void setRequested()
        {
            editor.putBoolean(KEY_REQUESTED, true);
        }

        public void apply()
        {
            editor.apply();
        }
    }
}
