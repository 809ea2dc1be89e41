/*
 * Writes debug messages only when the "Autopilot" tag is loggable at DEBUG level, yet sends each
 * message under the caller's own tag.
 */
package sdk.autopilot.internal.util;

import android.util.Log;

public final class DebugLog
{
    private static final String TAG = "Autopilot";

    private DebugLog()
    {
    }

    public static boolean isEnabled()
    {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String msg)
    {
        if (isEnabled())
        {
            Log.d(tag, msg);
        }
    }
}
