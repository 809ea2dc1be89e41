package sdk.autopilot.internal.util;

import android.app.Application;
import android.content.Context;

public final class ProcessCheck
{
    private ProcessCheck()
    {
    }

    /** True in the app's main process, whose name is the package name. */
    public static boolean check(Context context)
    {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
