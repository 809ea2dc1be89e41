/*
 * Handles the CALL_LOG_EVENT call. It reads an account id and a parcelled AutopilotEvent from the
 * incoming Bundle, finds that account through the ServiceHub, and hands the event to the account's
 * EventLogger. The class only builds the Processor, and that Processor's process method does the
 * work. process returns null on every path, so the caller gets no reply data.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.eventlog.EventLogger;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;
import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

@Fetcher(
        extraNames = {"EXTRA_KEY_EVENT", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_LOG_EVENT"
)
public class LogEventFetcher extends ProcessorFetcher<Processor>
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
                // Returns 1, like every handler in this package that sends no data back. The
                // handlers that return a filled Bundle use 0.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                if (data != null)
                {
                    // The loader is set before the getParcelable below so that the Bundle can
                    // rebuild the AutopilotEvent class when it unparcels.
                    data.setClassLoader(AutopilotEvent.class.getClassLoader());

                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    // If the id matches no account, the call ends quietly and the event is
                    // dropped.
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        return null;
                    }

                    AutopilotEvent event = data.getParcelable("EXTRA_KEY_EVENT");
                    if (event == null)
                    {
                        return null;
                    }

                    // If the account has no EventLogger service, the event is dropped without any
                    // error.
                    EventLogger eventLogger = account.getService(EventLogger.class);
                    if (eventLogger != null)
                    {
                        eventLogger.logEvent(event);
                    }
                }
                return null;
            }
        };
    }
}
