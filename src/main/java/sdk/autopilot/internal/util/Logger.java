/*
 * Passes error messages straight to Android's error log without checking any level.
 */
package sdk.autopilot.internal.util;

import android.util.Log;

public final class Logger
{
    private Logger()
    {
    }

    public static void error(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}
