package com.cyvovia.pigfarm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Reaches the app that Robolectric started from the manifest, as the game and the SDK's download do. */
public final class AppHarness {

    private static final Uri PROVIDER = Uri.parse("content://com.cyvovia.pigfarm.autopilot");

    private AppHarness() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Leaves the document where the SDK's download puts it. */
    public static void putDocument(String json) throws IOException {
        Files.write(new File(app().getFilesDir(), "remote_config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static Bundle call(String method, Bundle extras) {
        Bundle result = app().getContentResolver().call(PROVIDER, method, null, extras);
        idle();
        return result;
    }

    public static void requestRemoteConfig() {
        call("CALL_REQUEST_REMOTE_CONFIG_FRAMEWORK", null);
    }

    /** Waits until the provider's background thread has run what was posted to it. */
    public static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    /** The lines of the event log, each a JSON object. */
    public static List<JsonObject> events() throws IOException {
        List<JsonObject> events = new ArrayList<>();
        File file = new File(app().getFilesDir(), "autopilot_events.log");
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                events.add(JsonParser.parseString(line).getAsJsonObject());
            }
        }
        return events;
    }
}
