package sdk.autopilot.internal.core.service.modules.account.config;

/**
 * An account's config: the JSON text of the last remote config put into it, "{}" before that.
 */
public class AccountConfig
{
    private final String json;
    private final boolean remoteConfig;

    AccountConfig(String json, boolean remoteConfig)
    {
        this.json = json;
        this.remoteConfig = remoteConfig;
    }

    public boolean isRemoteConfig()
    {
        return remoteConfig;
    }

    public boolean needsUpdate(boolean force)
    {
        return force || !remoteConfig;
    }

    @Override
    public String toString()
    {
        return json;
    }
}
