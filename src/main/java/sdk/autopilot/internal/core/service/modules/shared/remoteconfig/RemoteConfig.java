/*
 * Holds a remote config document's text exactly as given; only this package can create instances.
 */
package sdk.autopilot.internal.core.service.modules.shared.remoteconfig;

public class RemoteConfig
{
    private final String content;

    RemoteConfig(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
}
