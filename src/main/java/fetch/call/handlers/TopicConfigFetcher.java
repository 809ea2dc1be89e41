/*
 * Answers CALL_GET_TOPIC_CONFIG. It resolves the account named by EXTRA_KEY_ACCOUNT_ID and asks
 * that account's TopicService for the config of the topic in EXTRA_KEY_TOPIC_ID, for the object in
 * EXTRA_KEY_OBJECT_ID. The result is returned as a parcelable under EXTRA_KEY_TOPIC_CONFIG. The
 * shape of the reply depends on the input: an unknown account gives null, while a null Bundle or a
 * missing TopicService gives an empty Bundle.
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
        extraNames = {"EXTRA_KEY_TOPIC_ID", "EXTRA_KEY_TOPIC_CONFIG", "EXTRA_KEY_OBJECT_ID", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_GET_TOPIC_CONFIG"
)
public class TopicConfigFetcher extends ProcessorFetcher<Processor>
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
                // Returns 0, the mode shared by the handlers here that return a filled Bundle.
                return 0;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                // The reply is created up front, so a null Bundle still yields an empty, non-null
                // reply.
                Bundle returnBundle = new Bundle();

                String objectId = null;
                String topicId = null;
                String accountKey = null;

                if (data != null)
                {
                    accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        // Unlike the null-Bundle case, an unknown account returns null rather than
                        // an empty Bundle.
                        return null;
                    }

                    topicId = data.getString("EXTRA_KEY_TOPIC_ID");
                    objectId = data.getString("EXTRA_KEY_OBJECT_ID");

                    TopicService topicService = account.getService(TopicService.class);
                    if (topicService != null)
                    {
                        // Both ids are passed as read, so either one may be null if its key is
                        // absent. Whatever getTopicConfig returns is stored, null included.
                        returnBundle.putParcelable("EXTRA_KEY_TOPIC_CONFIG", topicService.getTopicConfig(topicId, objectId));
                    }
                }

                return returnBundle;
            }
        };
    }
}
