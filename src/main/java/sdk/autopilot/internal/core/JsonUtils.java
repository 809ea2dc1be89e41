package sdk.autopilot.internal.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JsonUtils
{
    private JsonUtils()
    {
    }

    /** The text as a JSON object, or null when it is no JSON object. */
    public static JsonObject parseObject(String text)
    {
        try
        {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }
}
