/*
 * Writes events as JSON lines appended to a file in the app's files directory. Each line holds the
 * name, whichever of topic id, occasion id and value are set, and the time in milliseconds. For
 * example, an app event gives {"name":"start","time":...}. Because logEvent is synchronized, lines
 * from concurrent callers do not interleave. A failed write is logged and the event is dropped.
 */
package sdk.autopilot.internal.core.service.modules.account.eventlog;

import android.content.Context;

import com.google.gson.JsonObject;

import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import sdk.autopilot.internal.util.Logger;

/**
 * Appends each event as one JSON line to autopilot_events.log in the files dir, where the upload
 * takes it from.
 */
public class EventLogger
{
    private final File file;

    public EventLogger(Context context)
    {
        file = new File(context.getFilesDir(), "autopilot_events.log");
    }

    public synchronized void logEvent(AutopilotEvent event)
    {
        JsonObject line = new JsonObject();
        line.addProperty("name", event.getName());
        if (event.getTopicId() != null)
        {
            line.addProperty("topic_id", event.getTopicId());
        }
        if (event.getOccasionId() != null)
        {
            line.addProperty("occasion_id", event.getOccasionId());
        }
        if (event.getValue() != null)
        {
            line.addProperty("value", event.getValue());
        }
        line.addProperty("time", System.currentTimeMillis());
        // Opens in append mode, and the file is opened and closed again for each event.
        try (OutputStream out = new FileOutputStream(file, true))
        {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            // The event is not retried.
            Logger.error("EventLogger", "Cannot write the event " + event.getName() + ": " + e);
        }
    }
}
