/*
 * When notified, copies the remote config text into the account's config store, then preloads
 * resources again for every topic on the auto-preload list. Text that is not a JSON object is
 * rejected, and the stored config stays as it was.
 */
package sdk.autopilot.internal.core.service.modules.account.update;

import sdk.autopilot.internal.core.JsonUtils;
import sdk.autopilot.internal.core.service.modules.account.config.ConfigStore;
import sdk.autopilot.internal.core.service.modules.account.topic.TopicService;
import sdk.autopilot.internal.core.service.modules.shared.remoteconfig.RemoteConfigStore;
import sdk.autopilot.internal.util.Logger;

/**
 * Puts the remote config document into the account's config, then preloads the resources of the
 * topics on the auto-preload list.
 */
public class ConfigUpdater
{
    private final ConfigStore configStore;
    private final RemoteConfigStore remoteConfigStore;
    private final TopicService topicService;

    public ConfigUpdater(ConfigStore configStore, RemoteConfigStore remoteConfigStore, TopicService topicService)
    {
        this.configStore = configStore;
        this.remoteConfigStore = remoteConfigStore;
        this.topicService = topicService;
    }

    public void notifyChange(int reason)
    {
        String content = remoteConfigStore.getConfig().getContent();
        // Because of this check, the store only takes JSON objects from this path; reason appears
        // only in the log.
        if (JsonUtils.parseObject(content) == null)
        {
            Logger.error("ConfigUpdater", "The remote config is no JSON object, reason " + reason);
            return;
        }
        configStore.putRemoteConfig(content);
        // Runs after the put, so each preload reads the new config. The downloads are synchronous,
        // so each one blocks this thread in turn.
        for (String topicId : topicService.getAutoPreloadTopics())
        {
            topicService.preloadResource(topicId);
        }
    }
}
