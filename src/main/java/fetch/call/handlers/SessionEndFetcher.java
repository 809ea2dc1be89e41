/*
 * Handles CALL_SESSION_END by passing a session duration in milliseconds to onSessionEnd on the
 * default account's SessionTracker. The duration comes from EXTRA_KEY_SESSION_DURATION_IN_MILLIS.
 * No reply data is sent.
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
        extraNames = "EXTRA_KEY_SESSION_DURATION_IN_MILLIS",
        methodName = "CALL_SESSION_END"
)
public class SessionEndFetcher extends ProcessorFetcher<Processor>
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
                // Returns 1, like the other handlers here that return null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                long sessionDuration = 0L;
                // A null Bundle or an absent key leaves the duration at 0, and onSessionEnd is
                // still called with that 0.
                if (data != null && data.containsKey("EXTRA_KEY_SESSION_DURATION_IN_MILLIS"))
                {
                    sessionDuration = data.getLong("EXTRA_KEY_SESSION_DURATION_IN_MILLIS");
                }

                // The tracker always comes from the default account, whatever the Bundle holds. If
                // the account has no SessionTracker, the call does nothing.
                SessionTracker sessionTracker = getServiceHub().getDefaultAccount().getService(SessionTracker.class);
                if (sessionTracker != null)
                {
                    sessionTracker.onSessionEnd(sessionDuration);
                }
                return null;
            }
        };
    }
}
