/*
 * Builds and holds the per-account service sets that processors look up. initialize runs once on
 * the provider's handler thread. It creates the shared services and the default account's own
 * services, puts them all in one map, stores that map as the default account, and then releases
 * the latch that awaitInitialization waits on. Before that, getAccount and getDefaultAccount
 * return null and getAccounts is empty.
 */
package sdk.autopilot.internal.core.service;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import sdk.autopilot.internal.core.service.modules.account.config.ConfigStore;
import sdk.autopilot.internal.core.service.modules.account.eventlog.EventLogger;
import sdk.autopilot.internal.core.service.modules.account.occasion.OccasionListener;
import sdk.autopilot.internal.core.service.modules.account.topic.TopicService;
import sdk.autopilot.internal.core.service.modules.account.update.ConfigUpdater;
import sdk.autopilot.internal.core.service.modules.shared.framework.RemoteConfigSettings;
import sdk.autopilot.internal.core.service.modules.shared.remoteconfig.RemoteConfigStore;
import sdk.autopilot.internal.core.service.modules.shared.session.SessionTracker;
import sdk.autopilot.internal.core.service.modules.shared.settings.SessionConfig;

/**
 * Holds the accounts. It has none until initialize() has made the default account.
 */
public class ServiceHub
{
    private final Context context;
    /**
     * Concurrent because processors read it from calling threads while initialize writes it on the
     * handler thread.
     */
    private final Map<AccountKey, Account> accounts = new ConcurrentHashMap<>();
    /**
     * Counted down once, after the account is stored, so a waiter that returns always finds the
     * default account.
     */
    private final CountDownLatch initialized = new CountDownLatch(1);

    public ServiceHub(Context context)
    {
        this.context = context;
    }

    public void initialize()
    {
        Map<Class<?>, Object> services = new HashMap<>();
        RemoteConfigStore remoteConfigStore = new RemoteConfigStore(context);
        services.put(RemoteConfigStore.class, remoteConfigStore);
        services.put(RemoteConfigSettings.class, new RemoteConfigSettings(context));
        services.put(SessionConfig.class, new SessionConfig(remoteConfigStore));
        // SessionTracker receives the hub itself rather than a single service.
        services.put(SessionTracker.class, new SessionTracker(this));

        ConfigStore configStore = new ConfigStore(context);
        TopicService topicService = new TopicService(context, configStore);
        services.put(ConfigStore.class, configStore);
        services.put(TopicService.class, topicService);
        // The updater shares the account's config store and topic service instances, so what it
        // writes is what topic reads see.
        services.put(ConfigUpdater.class, new ConfigUpdater(configStore, remoteConfigStore, topicService));
        services.put(EventLogger.class, new EventLogger(context));
        services.put(OccasionListener.class, new OccasionListener(context));

        accounts.put(AccountKey.of(null), new Account(services));
        // This must follow the put, or released waiters could find no default account.
        initialized.countDown();
    }

    public void awaitInitialization() throws InterruptedException
    {
        initialized.await();
    }

    public Account getAccount(AccountKey key)
    {
        return accounts.get(key);
    }

    public Account getDefaultAccount()
    {
        return getAccount(AccountKey.of(null));
    }

    public Collection<Account> getAccounts()
    {
        return accounts.values();
    }
}
