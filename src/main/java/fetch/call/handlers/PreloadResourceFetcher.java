/*
 * Handles CALL_PRELOAD_RESOURCE by passing the EXTRA_KEY_TOPIC_ID value to the TopicService of the
 * account named by EXTRA_KEY_ACCOUNT_ID. Unlike most handlers here, it implements ProcessorFactory
 * and overrides create instead of extending ProcessorFetcher. It sends no reply: process returns
 * null on every path.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.fetch.ProcessorFactory;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.topic.TopicService;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        extraNames = {"EXTRA_KEY_TOPIC_ID", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_PRELOAD_RESOURCE"
)
public class PreloadResourceFetcher implements ProcessorFactory<Processor>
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
                // Returns 1, the mode shared by the handlers here that return null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                // A null Bundle carries no account id, so nothing is preloaded.
                if (data != null)
                {
                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        return null;
                    }
                    TopicService topicService = account.getService(TopicService.class);
                    if (topicService != null)
                    {
                        // The topic id is read only once a TopicService exists, and it is passed
                        // on as read. If the key is absent, null reaches preloadResource.
                        String topicId = data.getString("EXTRA_KEY_TOPIC_ID");
                        topicService.preloadResource(topicId);
                    }
                }
                return null;
            }
        };
    }
}
