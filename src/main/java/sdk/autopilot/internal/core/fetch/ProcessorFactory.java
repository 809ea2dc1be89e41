/*
 * Makes the Processor for one provider call from the provider's context and shared service hub.
 */
package sdk.autopilot.internal.core.fetch;

import android.content.Context;

import net.appcloudbox.autopilot.core.methodProcessor.Processor;

import sdk.autopilot.internal.core.service.ServiceHub;

public interface ProcessorFactory<P extends Processor>
{
    P create(Context context, ServiceHub serviceHub);
}
