/*
 * Base for handler classes. create simply delegates to createProcessor, so subclasses implement
 * only that method and FetcherProvider can still use them as a ProcessorFactory.
 */
package sdk.autopilot.internal.core.fetch;

import android.content.Context;

import net.appcloudbox.autopilot.core.methodProcessor.Processor;

import sdk.autopilot.internal.core.service.ServiceHub;

public abstract class ProcessorFetcher<P extends Processor> implements ProcessorFactory<P>
{
    @Override
    public P create(Context context, ServiceHub serviceHub)
    {
        return createProcessor(context, serviceHub);
    }

    public abstract P createProcessor(Context context, ServiceHub serviceHub);
}
