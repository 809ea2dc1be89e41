/*
 * Answers CALL_GET_TOPIC_STATUS with the TopicService status for the topic in EXTRA_KEY_TOPIC_ID,
 * for the account named by EXTRA_KEY_ACCOUNT_ID. The status is stored under the key
 * CALL_GET_TOPIC_STATUS, the same text as the method name, so callers must read that key. If the
 * lookup throws an AssertionError, it is caught and its message is sent back under
 * AUTOPILOT_ASSERT_ERROR, so the failure reaches the caller as data.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.topic.TopicService;
import sdk.autopilot.internal.util.DebugLog;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        extraNames = {"EXTRA_KEY_TOPIC_ID", "AUTOPILOT_ASSERT_ERROR", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_GET_TOPIC_STATUS"
)
public class TopicStatusFetcher extends ProcessorFetcher<Processor>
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
                // Returns 0, like the other handlers here that send back a filled Bundle.
                return 0;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                // The reply is created first, so a null Bundle still gets an empty Bundle back.
                Bundle returnBundle = new Bundle();
                if (data != null)
                {
                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        // An unknown account gives null, whereas a null Bundle gives an empty
                        // Bundle.
                        return null;
                    }
                    // The try covers reading the topic id, looking up the service and calling
                    // getTopicStatus. Only AssertionError is caught, so any other throwable passes
                    // through to the caller.
                    try
                    {
                        String topicId = data.getString("EXTRA_KEY_TOPIC_ID");
                        TopicService topicService = account.getService(TopicService.class);
                        if (topicService != null)
                        {
                            returnBundle.putParcelable("CALL_GET_TOPIC_STATUS", topicService.getTopicStatus(topicId));
                        }
                    }
                    catch (AssertionError assertionError)
                    {
                        // The stack trace is printed only when DebugLog is enabled. The message is
                        // returned either way, and it is null if the error carries none.
                        if (DebugLog.isEnabled())
                        {
                            assertionError.printStackTrace();
                        }
                        returnBundle.putString("AUTOPILOT_ASSERT_ERROR", assertionError.getMessage());
                    }
                }
                return returnBundle;
            }
        };
    }
}
