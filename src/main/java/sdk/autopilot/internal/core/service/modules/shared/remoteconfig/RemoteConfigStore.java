package sdk.autopilot.internal.core.service.modules.shared.remoteconfig;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The remote config document that the SDK's download leaves as remote_config.json in the files dir.
 */
public class RemoteConfigStore
{
    private final File file;

    public RemoteConfigStore(Context context)
    {
        file = new File(context.getFilesDir(), "remote_config.json");
    }

    public RemoteConfig getConfig()
    {
        try
        {
            return new RemoteConfig(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
        }
        catch (IOException e)
        {
            return new RemoteConfig("");
        }
    }
}
