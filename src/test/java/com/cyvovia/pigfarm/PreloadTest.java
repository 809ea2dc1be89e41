/*
 * Checks topic resource preloading against a local HTTP server whose response body is always the
 * request path, so a cached file's content shows which URL filled it. startServer writes a
 * document in which topic t1 lists icon and bg URLs plus a plain name, and t2 lists a single
 * pig.png URL. Downloads are expected in the cache dir, named after the last segment of their
 * path.
 */
package com.cyvovia.pigfarm;

import static com.cyvovia.pigfarm.AppHarness.call;
import static com.cyvovia.pigfarm.AppHarness.putDocument;
import static com.cyvovia.pigfarm.AppHarness.requestRemoteConfig;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The document's URLs use this actual port, so fetching "/t1/icon.png" returns exactly
        // those bytes.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        putDocument("{\"topics\": {\"t1\": {\"icon\": \"" + base + "/t1/icon.png\", \"bg\": \"" + base
                + "/t1/bg.png\", \"name\": \"farm\"}, \"t2\": {\"icon\": \"" + base + "/t2/pig.png\"}}}");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static File cached(String name) {
        return new File(AppHarness.app().getCacheDir(), name);
    }

    private static void preload(String topicId) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_KEY_TOPIC_ID", topicId);
        call("CALL_PRELOAD_RESOURCE", extras);
    }

    @Test
    public void preloadDownloadsTheTopicsUrls() throws Exception {
        // The remote config is requested before preloading, so t1's URLs come from the applied
        // document; t2's pig.png must not be fetched.
        requestRemoteConfig();
        preload("t1");
        // The cached icon holding "/t1/icon.png" proves it came from t1's icon URL and not from
        // another topic's.
        assertArrayEquals("/t1/icon.png".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(cached("icon.png").toPath()));
        assertTrue(cached("bg.png").exists());
        assertFalse(cached("pig.png").exists());
    }

    @Test
    public void updateDownloadsOnlyTheTopicsStillListed() {
        // Preloading before the remote config is requested is expected to download nothing yet.
        // The request at the end then fetches t1 but not t2, which is removed in between.
        preload("t1");
        preload("t2");
        assertFalse(cached("icon.png").exists());

        Bundle extras = new Bundle();
        extras.putStringArrayList("EXTRA_KEY_TOPIC_ID_LIST", new ArrayList<>(List.of("t2")));
        call("CALL_REMOVE_AUTO_PRELOAD_TOPICS", extras);
        // A removal call without a list is expected to change nothing, so t1 stays listed.
        call("CALL_REMOVE_AUTO_PRELOAD_TOPICS", new Bundle());
        requestRemoteConfig();
        assertTrue(cached("icon.png").exists());
        assertFalse(cached("pig.png").exists());
    }
}
