/*
 * Handles CALL_REMOVE_AUTO_PRELOAD_TOPICS. It resolves the account named by EXTRA_KEY_ACCOUNT_ID
 * through the ServiceHub and asks that account's TopicService to remove the topic ids listed under
 * EXTRA_KEY_TOPIC_ID_LIST. The call produces no reply data: process returns null whether or not
 * anything was removed.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.topic.TopicService;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        extraNames = {"EXTRA_KEY_TOPIC_ID_LIST", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_REMOVE_AUTO_PRELOAD_TOPICS"
)
public class RemoveAutoPreloadTopicsFetcher extends ProcessorFetcher<Processor>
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
                // Returns 1, as do all the handlers in this package whose process returns null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                if (data != null)
                {
                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    // Without a matching account there is no TopicService to ask, so the call ends
                    // here.
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        return null;
                    }
                    TopicService topicService = account.getService(TopicService.class);
                    if (topicService != null)
                    {
                        // The list is read straight from the Bundle. If the key is missing, the
                        // result is null, and that null is handed to removeAutoPreloadTopics as
                        // is.
                        topicService.removeAutoPreloadTopics(data.getStringArrayList("EXTRA_KEY_TOPIC_ID_LIST"));
                    }
                }
                return null;
            }
        };
    }
}
