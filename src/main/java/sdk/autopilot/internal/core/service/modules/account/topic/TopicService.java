/*
 * Answers topic questions from the account's stored config document, where each topic is a JSON
 * object under "topics" keyed by topic id. getTopicConfig flattens a topic's primitive values, or
 * those of one nested object, into a Bundle. getTopicStatus reports whether the config is remote
 * and whether the topic is present. preloadResource records the topic in a persisted auto-preload
 * set and downloads each http or https URL among its values into the cache dir. The config text is
 * parsed again on each call, so results always follow the last stored text.
 */
package sdk.autopilot.internal.core.service.modules.account.topic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import i.a.d.l_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.autopilot.internal.core.JsonUtils;
import sdk.autopilot.internal.core.service.modules.account.config.AccountConfig;
import sdk.autopilot.internal.core.service.modules.account.config.ConfigStore;
import sdk.autopilot.internal.util.Logger;

/**
 * Reads the topics of the account's config and preloads their resources.
 */
public class TopicService
{
    private static final String KEY_AUTO_PRELOAD_TOPICS = "auto_preload_topics";
    /**
     * Used as both the connect timeout and the read timeout of each download.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final Context context;
    private final ConfigStore configStore;
    private final SharedPreferences preferences;

    public TopicService(Context context, ConfigStore configStore)
    {
        this.context = context;
        this.configStore = configStore;
        preferences = context.getSharedPreferences("autopilot_topics", Context.MODE_PRIVATE);
    }

    public Bundle getTopicConfig(String topicId, String objectId)
    {
        // With objectId, only that nested object counts. A missing topic or object, or one that is
        // not a JSON object, gives null.
        JsonObject values = getTopic(configStore.getConfig(), topicId);
        if (values != null && objectId != null)
        {
            values = getObject(values, objectId);
        }
        if (values == null)
        {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, JsonElement> entry : values.entrySet())
        {
            // Arrays, objects and JSON nulls are skipped.
            if (!entry.getValue().isJsonPrimitive())
            {
                continue;
            }
            JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
            if (value.isBoolean())
            {
                bundle.putBoolean(entry.getKey(), value.getAsBoolean());
            }
            else if (value.isNumber())
            {
                // All numbers become doubles, so {"level": 5} gives level = 5.0.
                bundle.putDouble(entry.getKey(), value.getAsDouble());
            }
            else
            {
                bundle.putString(entry.getKey(), value.getAsString());
            }
        }
        return bundle;
    }

    public l_2 getTopicStatus(String topicId)
    {
        if (topicId == null)
        {
            throw new AssertionError("topicId must not be null");
        }
        AccountConfig config = configStore.getConfig();
        // A topic counts as present when a JSON object exists under topics with this id; with the
        // "{}" fallback, both flags are false.
        return new l_2(config.isRemoteConfig(), getTopic(config, topicId) != null);
    }

    public void preloadResource(String topicId)
    {
        if (topicId == null)
        {
            return;
        }
        // Read, add and write happen under the same lock as removeAutoPreloadTopics, so neither
        // overwrites the set with a stale copy. The downloads run outside the lock.
        synchronized (this)
        {
            Set<String> topics = getAutoPreloadTopics();
            // The set is written only when the id is new. A topic stays listed until
            // removeAutoPreloadTopics drops it, so each later config update preloads it again.
            if (topics.add(topicId))
            {
                preferences.edit().putStringSet(KEY_AUTO_PRELOAD_TOPICS, topics).apply();
            }
        }
        // The topic is recorded even when it is not in the config yet, so a later config that adds
        // it gets its resources preloaded.
        JsonObject values = getTopic(configStore.getConfig(), topicId);
        if (values == null)
        {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet())
        {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                    && value.getAsString().matches("(?i)https?://.+"))
            {
                download(value.getAsString());
            }
        }
    }

    public synchronized void removeAutoPreloadTopics(List<String> topicIds)
    {
        if (topicIds == null)
        {
            return;
        }
        Set<String> topics = getAutoPreloadTopics();
        topics.removeAll(topicIds);
        // removeAll ignores unknown ids, and the set is rewritten even when nothing changed.
        preferences.edit().putStringSet(KEY_AUTO_PRELOAD_TOPICS, topics).apply();
    }

    public Set<String> getAutoPreloadTopics()
    {
        // The set from getStringSet must not be modified, so a copy is returned that callers may
        // change freely.
        return new HashSet<>(preferences.getStringSet(KEY_AUTO_PRELOAD_TOPICS, new HashSet<>()));
    }

    private void download(String url)
    {
        String name = Uri.parse(url).getLastPathSegment();
        // The file is named after the URL's last path segment, so a URL ending in /img/a.png is
        // saved as a.png. URLs with no segment use "resource", and equal names overwrite each
        // other.
        File file = new File(context.getCacheDir(), name == null ? "resource" : name);
        try
        {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (InputStream in = connection.getInputStream())
            {
                // REPLACE_EXISTING makes a repeat preload refresh the file instead of failing.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (IOException e)
        {
            // A failure is only logged, and the remaining URLs are still tried.
            Logger.error("TopicService", "Cannot preload " + url + ": " + e);
        }
    }

    private static JsonObject getTopic(AccountConfig config, String topicId)
    {
        JsonObject document = JsonUtils.parseObject(config.toString());
        JsonObject topics = document == null ? null : getObject(document, "topics");
        // Unparsable text, a missing layer or a null topic id gives null.
        return topics == null || topicId == null ? null : getObject(topics, topicId);
    }

    private static JsonObject getObject(JsonObject parent, String name)
    {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
