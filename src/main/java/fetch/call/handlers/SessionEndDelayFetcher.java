/*
 * Answers CALL_GET_SESSION_END_DELAY with the session end delay from the default account's
 * SessionConfig. The delay goes into the reply Bundle as a long under EXTRA_GET_SESSION_END_DELAY.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFactory;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.shared.settings.SessionConfig;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
      extraNames = "EXTRA_GET_SESSION_END_DELAY",
      methodName = "CALL_GET_SESSION_END_DELAY"
)
public class SessionEndDelayFetcher implements ProcessorFactory<Processor>
{
    @Override
    public Processor create(final Context context, final ServiceHub serviceHub)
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
                // Returns 0, the mode used by each handler here that sends back a filled Bundle.
                return 0;
            }

            @Override
            public Bundle process(Bundle data)
            {
                // A reply Bundle is always created and returned, even when no SessionConfig
                // exists.
                Bundle returnBundle = new Bundle();

                SessionConfig config = serviceHub.getDefaultAccount().getService(SessionConfig.class);
                if (config != null)
                {
                    // The configured delay is in seconds; callers expect milliseconds
                    returnBundle.putLong("EXTRA_GET_SESSION_END_DELAY", config.getSessionEndDelaySeconds() * 1000);
                }
                // With a 30-second delay the caller reads 30000. With no SessionConfig the Bundle
                // is empty, so the caller must check for the key.
                return returnBundle;
            }
        };
    }
}
