/*
 * Handles CALL_SESSION_ENTER_BACKGROUND by passing a duration in milliseconds to onEnterBackground
 * on the default account's SessionTracker. The duration comes from
 * EXTRA_KEY_SESSION_DURATION_IN_MILLIS. No reply data is sent.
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
        methodName = "CALL_SESSION_ENTER_BACKGROUND"
)
public class SessionEnterBackgroundFetcher extends ProcessorFetcher<Processor>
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
                // Returns 1, the mode shared by the handlers here that reply with null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                long sessionDuration = 0L;
                // When the Bundle is null or has no duration key, the tracker still hears about
                // the background entry, with a duration of 0.
                if (data != null && data.containsKey("EXTRA_KEY_SESSION_DURATION_IN_MILLIS"))
                {
                    sessionDuration = data.getLong("EXTRA_KEY_SESSION_DURATION_IN_MILLIS");
                }

                // The default account is used no matter what the Bundle holds. If that account has
                // no SessionTracker, the call is a no-op.
                SessionTracker sessionTracker = getServiceHub().getDefaultAccount().getService(SessionTracker.class);
                if (sessionTracker != null)
                {
                    sessionTracker.onEnterBackground(sessionDuration);
                }
                return null;
            }
        };
    }
}
