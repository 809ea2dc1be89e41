/*
 * Handles CALL_LOG_OCCASION_ACTION_PERFORMED. It unparcels an OccasionActionImpl from the Bundle
 * and finds the account named by EXTRA_KEY_ACCOUNT_ID. It then reports the action twice: first as
 * an occasion event to the account's EventLogger, then to its OccasionListener. Each service is
 * checked on its own, so when one is absent only the other is told. process always returns null.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.eventlog.EventLogger;
import sdk.autopilot.internal.core.service.modules.account.occasion.OccasionListener;
import sdk.autopilot.internal.util.Logger;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.OccasionActionImpl;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;
import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

@Fetcher(
        extraNames = {"EXTRA_KEY_ACTION", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_LOG_OCCASION_ACTION_PERFORMED"
)
public class OccasionActionLogFetcher extends ProcessorFetcher<Processor>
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
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                if (data != null)
                {
                    // The loader is set before the first read from the Bundle, because
                    // getParcelable below must be able to load OccasionActionImpl while
                    // unparcelling.
                    data.setClassLoader(OccasionActionImpl.class.getClassLoader());

                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    // An unknown account ends the call before the action is read, so nothing is
                    // logged or dispatched.
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        return null;
                    }
                    OccasionActionImpl action = data.getParcelable("EXTRA_KEY_ACTION");
                    if (action != null)
                    {
                        EventLogger eventLogger = account.getService(EventLogger.class);
                        if (eventLogger != null)
                        {
                            // The builder wraps the action in an occasion-type AutopilotEvent.
                            // Logging happens before the listener is told.
                            eventLogger.logEvent(AutopilotEvent.newOccasionEventBuilder(action).build());
                        }

                        OccasionListener occasionListener = account.getService(OccasionListener.class);
                        if (occasionListener != null)
                        {
                            occasionListener.onActionPerformed(action);
                        }
                    }
                    else
                    {
                        // A missing action is logged as an error under this processor's tag
                        // instead of being thrown, and the call still returns null.
                        Logger.error(getTag(), "Action should not be null");
                    }
                }
                return null;
            }
        };
    }
}
