package net.appcloudbox.autopilot.core.methodProcessor;

import android.content.Context;
import android.os.Bundle;

import sdk.autopilot.internal.core.service.ServiceHub;

/**
 * Runs one ContentProvider.call method. Execution mode 0 answers at once, mode 1 runs on the
 * provider's background thread and answers null.
 */
public abstract class Processor
{
    private final ServiceHub serviceHub;

    public Processor(Context context, ServiceHub serviceHub)
    {
        this.serviceHub = serviceHub;
    }

    public ServiceHub getServiceHub()
    {
        return serviceHub;
    }

    public String getTag()
    {
        return getClass().getName();
    }

    public abstract boolean requiresInitialization();

    public abstract int getExecutionMode();

    public abstract Bundle process(Bundle data);
}
