/*
 * Turns the four session lifecycle callbacks into events named session_start, session_end,
 * enter_foreground and enter_background, and hands each one to the EventLogger of the hub's
 * default account. The two callbacks that end a phase attach their duration in milliseconds as the
 * event's double value; the other two events carry no value.
 */
package sdk.autopilot.internal.core.service.modules.shared.session;

import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.eventlog.EventLogger;

/**
 * Logs the session's events through the default account's EventLogger.
 */
public class SessionTracker
{
    private final ServiceHub serviceHub;

    public SessionTracker(ServiceHub serviceHub)
    {
        this.serviceHub = serviceHub;
    }

    public void onSessionStart()
    {
        log(new AutopilotEvent.Builder("session_start"));
    }

    public void onSessionEnd(long durationMillis)
    {
        log(new AutopilotEvent.Builder("session_end").setValue((double) durationMillis));
    }

    public void onEnterForeground()
    {
        log(new AutopilotEvent.Builder("enter_foreground"));
    }

    public void onEnterBackground(long durationMillis)
    {
        log(new AutopilotEvent.Builder("enter_background").setValue((double) durationMillis));
    }

    private void log(AutopilotEvent.Builder builder)
    {
        // Looks up the account and its logger again on every event, since this class keeps no
        // reference to either.
        serviceHub.getDefaultAccount().getService(EventLogger.class).logEvent(builder.build());
    }
}
