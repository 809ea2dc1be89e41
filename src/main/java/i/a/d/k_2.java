/*
 * Gives access to one topic by id. Each read makes its own provider call with the topic id in the
 * extras and takes one named value out of the returned config bundle, so nothing is cached between
 * reads. The typed getters return the default when the value is absent or of another type.
 */
package i.a.d;

import android.os.Bundle;

import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

/**
 * One topic: reads its values and status, and logs its events.
 */
public class k_2 {

    private final i_2 client;
    private final String topicId;

    k_2(i_2 client, String topicId) {
        this.client = client;
        this.topicId = topicId;
    }

    public boolean getBoolean(String name, boolean def) {
        Object value = get(name);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public String getString(String name, String def) {
        Object value = get(name);
        return value instanceof String ? (String) value : def;
    }

    public double a(String name, double def) {
        Object value = get(name);
        // Only a Double matches, so an Integer stored under the name yields def.
        return value instanceof Double ? (Double) value : def;
    }

    public l_2 getStatus() {
        Bundle result = client.call("CALL_GET_TOPIC_STATUS", topicExtras());
        // An error key in the answer is rethrown to the caller as an AssertionError carrying that
        // message.
        if (result != null && result.containsKey("AUTOPILOT_ASSERT_ERROR")) {
            throw new AssertionError(result.getString("AUTOPILOT_ASSERT_ERROR"));
        }
        l_2 status = result == null ? null : result.getParcelable("CALL_GET_TOPIC_STATUS");
        // With no answer or no status parcel, the status reads as not remote and topic absent.
        return status != null ? status : new l_2(false, false);
    }

    public void a(String eventName) {
        client.logEvent(new AutopilotEvent.Builder(eventName).setTopicId(topicId).build());
    }

    private Object get(String name) {
        Bundle result = client.call("CALL_GET_TOPIC_CONFIG", topicExtras());
        Bundle config = result == null ? null : result.getParcelable("EXTRA_KEY_TOPIC_CONFIG");
        return config == null ? null : config.get(name);
    }

    private Bundle topicExtras() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_KEY_TOPIC_ID", topicId);
        return extras;
    }
}
