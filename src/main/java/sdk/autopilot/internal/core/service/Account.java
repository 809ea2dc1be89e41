package sdk.autopilot.internal.core.service;

import java.util.Map;

/**
 * One account's services: its own and the shared ones.
 */
public class Account
{
    private final Map<Class<?>, Object> services;

    Account(Map<Class<?>, Object> services)
    {
        this.services = services;
    }

    public <T> T getService(Class<T> serviceClass)
    {
        return serviceClass.cast(services.get(serviceClass));
    }
}
