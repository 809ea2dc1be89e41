/*
 * Handles CALL_REQUEST_REMOTE_CONFIG_FRAMEWORK using a stored requested flag. While
 * RemoteConfigSettings is not yet marked requested, a call checks whether the RemoteConfigStore
 * already holds content. If it does, the call walks every account and sends a change notice to
 * those whose config needs an update. The call then marks the settings as requested, so later
 * calls skip all of this. If either service is missing, the call returns early without setting the
 * flag.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.autopilot.internal.core.fetch.ProcessorFactory;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.update.ConfigUpdater;
import sdk.autopilot.internal.core.service.modules.account.config.ConfigStore;
import sdk.autopilot.internal.core.service.modules.shared.framework.RemoteConfigSettings;
import sdk.autopilot.internal.core.service.modules.shared.remoteconfig.RemoteConfigStore;
import sdk.autopilot.internal.util.DebugLog;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        extraNames = {"EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_REQUEST_REMOTE_CONFIG_FRAMEWORK"
)
public class RequestRemoteConfigFetcher implements ProcessorFactory<Processor>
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
                // Returns 1, the mode used by the handlers here that reply with null.
                return 1;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                DebugLog.log("Autopilot-Fetch-FRAMEWORK", "CALL_REQUEST_REMOTE_CONFIG_FRAMEWORK GET ");
                // The default account supplies both the settings and the remote config store. The
                // incoming data Bundle is never read.
                Account account = getServiceHub().getDefaultAccount();
                RemoteConfigSettings settings = account.getService(RemoteConfigSettings.class);
                if (settings == null)
                {
                    return null;
                }

                // Once the requested flag is set, later calls fall straight through to return
                // null.
                if (!settings.isRequested())
                {
                    RemoteConfigStore remoteConfigStore = account.getService(RemoteConfigStore.class);
                    if (remoteConfigStore == null)
                    {
                        return null;
                    }

                    // Accounts are told only when the remote config content is non-empty. Null or
                    // empty content skips the notices, but the flag below is still set.
                    if (!TextUtils.isEmpty(remoteConfigStore.getConfig().getContent()))
                    {
                        notifyAccountsUpdated();
                    }

                    // The flag is set after the notices. If the store was missing above, the
                    // method has already returned and the flag stays unset, so a later call tries
                    // again.
                    RemoteConfigSettings.RemoteConfigEditor editor = settings.edit();
                    editor.setRequested();
                    editor.apply();
                }
                return null;
            }

            // Tells every account whose config needs it that the remote config changed
            public final void notifyAccountsUpdated()
            {
                // Each account is checked on its own. An account lacking a ConfigStore or a
                // ConfigUpdater is skipped, and needsUpdate(false) decides whether the fixed code
                // 1006 is sent to that account's updater.
                for (Account account : getServiceHub().getAccounts())
                {
                    ConfigStore configStore = account.getService(ConfigStore.class);
                    if (configStore != null)
                    {
                        if (configStore.getConfig().needsUpdate(false))
                        {
                            ConfigUpdater configUpdater = account.getService(ConfigUpdater.class);
                            if (configUpdater != null)
                            {
                                configUpdater.notifyChange(1006);
                            }
                        }
                    }
                }
            }
        };
    }

}
