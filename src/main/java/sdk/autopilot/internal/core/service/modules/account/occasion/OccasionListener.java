/*
 * Counts how often each action of each occasion is performed, in a private preferences file.
 */
package sdk.autopilot.internal.core.service.modules.account.occasion;

import android.content.Context;
import android.content.SharedPreferences;

import net.appcloudbox.autopilot.core.OccasionActionImpl;

/**
 * Counts in SharedPreferences how often each action of each occasion was performed.
 */
public class OccasionListener
{
    private final SharedPreferences preferences;

    public OccasionListener(Context context)
    {
        preferences = context.getSharedPreferences("autopilot_occasion", Context.MODE_PRIVATE);
    }

    public synchronized void onActionPerformed(OccasionActionImpl action)
    {
        // The key joins the two ids with a slash. For example, occasion "o1" with action "a2"
        // counts under "o1/a2" as 1, 2, and so on. Read and increment form one step only because
        // the method is synchronized.
        String key = action.getOccasionId() + "/" + action.getActionId();
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
