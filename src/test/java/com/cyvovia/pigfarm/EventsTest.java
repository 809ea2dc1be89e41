/*
 * Robolectric tests that drive the app's provider calls and helper methods, then read back the
 * event log file to check which events were written and with what value, topic or occasion. The
 * logged method flattens each event into a short string. Each expected list must therefore match
 * the whole log in order, and any extra or missing event fails the test.
 */
package com.cyvovia.pigfarm;

import static com.cyvovia.pigfarm.AppHarness.call;
import static com.cyvovia.pigfarm.AppHarness.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.cyvovia.pigfarm.common.utils.MyAutopilotHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.appcloudbox.autopilot.core.OccasionActionImpl;
import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /** Each logged event as "name" or "name=value", with "@topic" or "#occasion" when it has one. */
    private static List<String> logged() throws Exception {
        List<String> lines = new ArrayList<>();
        for (JsonObject event : events()) {
            String line = event.get("name").getAsString();
            if (event.has("value")) {
                // getAsDouble makes whole numbers print with a decimal, so a logged value of 2
                // reads "level_up=2.0".
                line += "=" + event.get("value").getAsDouble();
            }
            if (event.has("topic_id")) {
                line += "@" + event.get("topic_id").getAsString();
            }
            if (event.has("occasion_id")) {
                line += "#" + event.get("occasion_id").getAsString();
            }
            lines.add(line);
        }
        return lines;
    }

    @Test
    public void logEventCallAppendsTheEvent() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_KEY_EVENT", new AutopilotEvent.Builder("level_up").setValue(2.0).build());
        // A valid event with no account id is expected to be accepted, with a null result bundle.
        assertNull(call("CALL_LOG_EVENT", extras));
        // An unknown account id must not log a second copy, and neither must the empty bundle
        // below; together these leave exactly one entry.
        extras.putString("EXTRA_KEY_ACCOUNT_ID", "stranger");
        call("CALL_LOG_EVENT", extras);
        call("CALL_LOG_EVENT", new Bundle());
        assertEquals(List.of("level_up=2.0"), logged());
    }

    @Test
    public void appEventsOfTheListOnly() throws Exception {
        // The helper is expected to log reward_did_show plus an ad_did_show event with the same
        // 1.5 taken from "biding", to take coins_add's value from "add_num2", and to drop
        // not_listed.
        MyAutopilotHelper.logAppEvent("reward_did_show", new JSONObject().put("biding", 1.5));
        MyAutopilotHelper.logAppEvent("coins_add", new JSONObject().put("add_num2", 30));
        MyAutopilotHelper.logAppEvent("game_start", null);
        MyAutopilotHelper.logAppEvent("not_listed", null);
        // These helper calls do not go through call, which idles the loopers itself, so the
        // loopers are idled here before the log is read.
        AppHarness.idle();
        assertEquals(List.of("reward_did_show=1.5", "ad_did_show=1.5", "coins_add=30.0", "game_start"), logged());
    }

    @Test
    public void topicEventsOfTheListOnly() throws Exception {
        MyAutopilotHelper.logTopicEvent("calendar_show", null);
        // game_start is expected to be refused as a topic event even though the test above accepts
        // it as an app event.
        MyAutopilotHelper.logTopicEvent("game_start", null);
        AppHarness.idle();
        assertEquals(List.of("calendar_show@" + MyAutopilotHelper.CALENDAR_TOPIC), logged());
    }

    @Test
    public void occasionActionIsLoggedAndCounted() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_KEY_ACTION", new OccasionActionImpl("level_end", "show_ad"));
        // Each performed action should append one event and raise a counter stored under
        // "occasion/action". Two calls give a count of 2 under "level_end/show_ad", and the empty
        // bundle changes neither the log nor the counter.
        call("CALL_LOG_OCCASION_ACTION_PERFORMED", extras);
        call("CALL_LOG_OCCASION_ACTION_PERFORMED", extras);
        call("CALL_LOG_OCCASION_ACTION_PERFORMED", new Bundle());
        assertEquals(List.of("show_ad#level_end", "show_ad#level_end"), logged());
        assertEquals(2, AppHarness.app().getSharedPreferences("autopilot_occasion", Context.MODE_PRIVATE)
                .getInt("level_end/show_ad", 0));
    }

    @Test
    public void sessionCallsAreLoggedWithTheirDurations() throws Exception {
        Bundle duration = new Bundle();
        duration.putLong("EXTRA_KEY_SESSION_DURATION_IN_MILLIS", 1200);
        call("CALL_SESSION_START", null);
        call("CALL_SESSION_ENTER_BACKGROUND", duration);
        call("CALL_SESSION_ENTER_FOREGROUND", null);
        // The empty bundle carries no duration, so session_end is expected with the value 0.0
        // rather than with no value.
        call("CALL_SESSION_END", new Bundle());
        assertEquals(List.of("session_start", "enter_background=1200.0", "enter_foreground", "session_end=0.0"), logged());
    }

    @Test
    public void sessionEndDelayFromTheDocument() throws Exception {
        AppHarness.putDocument("{\"session_end_delay\": 20}");
        // The document gives the delay in seconds and the provider is expected to answer in
        // milliseconds, so 20 becomes 20000.
        assertEquals(20000, call("CALL_GET_SESSION_END_DELAY", null).getLong("EXTRA_GET_SESSION_END_DELAY"));
    }
}
