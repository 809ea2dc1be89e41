/*
 * Logs app-level events, which carry no topic or occasion id. Each method builds an event and
 * hands it to the client, which sends it to the provider's log method.
 */
package i.a.d;

import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

/**
 * Logs app events.
 */
public class c_2 {

    private final i_2 client;

    c_2(i_2 client) {
        this.client = client;
    }

    public void a(String name) {
        client.logEvent(new AutopilotEvent.Builder(name).build());
    }

    public void a(String name, double value) {
        client.logEvent(new AutopilotEvent.Builder(name).setValue(value).build());
    }
}
