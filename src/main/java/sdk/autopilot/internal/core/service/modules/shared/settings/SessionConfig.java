/*
 * Reads session_end_delay, in seconds, from the stored remote config document, parsing the file
 * again on every call. It returns 30 seconds when parseObject gives null or the document has no
 * such key.
 */
package sdk.autopilot.internal.core.service.modules.shared.settings;

import com.google.gson.JsonObject;

import sdk.autopilot.internal.core.JsonUtils;
import sdk.autopilot.internal.core.service.modules.shared.remoteconfig.RemoteConfigStore;

/**
 * The session settings of the remote config document.
 */
public class SessionConfig
{
    private static final long DEFAULT_SESSION_END_DELAY_SECONDS = 30;

    private final RemoteConfigStore remoteConfigStore;

    public SessionConfig(RemoteConfigStore remoteConfigStore)
    {
        this.remoteConfigStore = remoteConfigStore;
    }

    public long getSessionEndDelaySeconds()
    {
        JsonObject document = JsonUtils.parseObject(remoteConfigStore.getConfig().getContent());
        if (document == null || !document.has("session_end_delay"))
        {
            return DEFAULT_SESSION_END_DELAY_SECONDS;
        }
        return document.get("session_end_delay").getAsLong();
    }
}
