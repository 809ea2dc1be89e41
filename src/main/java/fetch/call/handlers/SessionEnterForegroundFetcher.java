/*
 * Handles CALL_SESSION_ENTER_FOREGROUND by calling onEnterForeground on the default account's
 * SessionTracker. It declares no extras, and it never reads the Bundle it receives.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.shared.session.SessionTracker;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        methodName = "CALL_SESSION_ENTER_FOREGROUND"
)
public class SessionEnterForegroundFetcher extends ProcessorFetcher<Processor>
{
    @Override
    public Processor createProcessor(final Context context, final ServiceHub serviceHub)
    {
        return new Processor(context, serviceHub)
        {
            @Override
            public boolean requiresInitialization()
            {
                return true;
            }

            @Override
            public int getExecutionMode()
            {
                // Returns 1, as every handler here does whose process returns null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                // If the default account has no SessionTracker, nothing happens and the call still
                // returns null.
                SessionTracker sessionTracker = getServiceHub().getDefaultAccount().getService(SessionTracker.class);
                if (sessionTracker != null)
                {
                    sessionTracker.onEnterForeground();
                }
                return null;
            }
        };
    }
}
