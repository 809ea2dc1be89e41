/*
 * Answers CALL_GET_AUTOPILOT_SP_VALUE by looking up one top-level key in an account's config and
 * returning its value. The config from the account's ConfigStore is turned into a string with
 * toString and parsed back into a JsonObject by JsonUtils. Then the element under EXTRA_KEY_SP_KEY
 * is read. Booleans, numbers and strings are returned under EXTRA_KEY_SP_VALUE. A missing piece, a
 * failed step or any other kind of value gives null instead of a Bundle. It is the only handler
 * here that declines initialization and first passes ProcessCheck.
 */
package fetch.call.handlers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import sdk.autopilot.internal.core.JsonUtils;
import sdk.autopilot.internal.core.fetch.ProcessorFetcher;
import sdk.autopilot.internal.core.service.Account;
import sdk.autopilot.internal.core.service.AccountKey;
import sdk.autopilot.internal.core.service.ServiceHub;
import sdk.autopilot.internal.core.service.modules.account.config.ConfigStore;
import sdk.autopilot.internal.util.ProcessCheck;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

@Fetcher(
        extraNames = {"EXTRA_KEY_SP_KEY", "EXTRA_KEY_SP_VALUE", "EXTRA_KEY_ACCOUNT_ID"},
        methodName = "CALL_GET_AUTOPILOT_SP_VALUE"
)
public class SpValueFetcher extends ProcessorFetcher<Processor>
{
    @Override
    public Processor createProcessor(final Context context, final ServiceHub serviceHub)
    {
        return new Processor(context, serviceHub)
        {
            @Override
            public boolean requiresInitialization()
            {
                // Returns false, unlike every other handler in this package. The ProcessCheck at
                // the top of process is the first gate instead.
                return false;
            }

            @Override
            public int getExecutionMode()
            {
                // Returns 0, the mode shared by the handlers here that send back a filled Bundle.
                return 0;
            }

            @Override
            public Bundle process(final Bundle data)
            {
                // If ProcessCheck.check fails for this context, the call returns null before the
                // Bundle is read.
                if (!ProcessCheck.check(context))
                {
                    return null;
                }

                if (data != null)
                {
                    String accountKey = data.getString("EXTRA_KEY_ACCOUNT_ID");
                    Account account = getServiceHub().getAccount(AccountKey.of(accountKey));
                    if(account == null)
                    {
                        return null;
                    }

                    String key = data.getString("EXTRA_KEY_SP_KEY");

                    ConfigStore configStore = account.getService(ConfigStore.class);
                    if (configStore == null)
                    {
                        return null;
                    }

                    // A null or empty key returns null. This check runs only after the account and
                    // the ConfigStore have been found.
                    if (TextUtils.isEmpty(key))
                    {
                        return null;
                    }

                    // The key is looked up after a round trip through text, so only keys that
                    // appear in the config's toString form can be found.
                    String spStr = configStore.getConfig().toString();

                    JsonObject spJsonObject = JsonUtils.parseObject(spStr);

                    // If parseObject returns null, the call ends with null.
                    if (spJsonObject == null)
                    {
                        return null;
                    }

                    // The key is matched literally against top-level members. A dotted key such as
                    // a.b is not split into a path, and a missing key gives null.
                    JsonElement valueJsonElement = spJsonObject.get(key);
                    if (valueJsonElement == null)
                    {
                        return null;
                    }

                    JsonPrimitive jsonPrimitive;
                    // In Gson, getAsJsonPrimitive throws for objects, arrays and JSON null. The
                    // catch turns that failure into a null reply.
                    try
                    {
                        jsonPrimitive = valueJsonElement.getAsJsonPrimitive();
                    }
                    catch (Exception e)
                    {
                        return null;
                    }

                    // Only booleans, numbers and strings can be returned
                    Bundle returnBundle = new Bundle();
                    if (jsonPrimitive.isBoolean())
                    {
                        returnBundle.putBoolean("EXTRA_KEY_SP_VALUE", jsonPrimitive.getAsBoolean());
                    }
                    else if (jsonPrimitive.isNumber())
                    {
                        // Every number comes back as a double. For example, a stored 5 reaches the
                        // caller as 5.0, and longs beyond 2^53 can lose precision.
                        returnBundle.putDouble("EXTRA_KEY_SP_VALUE", jsonPrimitive.getAsNumber().doubleValue());
                    }
                    else if (jsonPrimitive.isString())
                    {
                        returnBundle.putString("EXTRA_KEY_SP_VALUE", jsonPrimitive.getAsString());
                    }
                    else
                    {
                        return null;
                    }
                    return returnBundle;
                }
                return null;
            }
        };
    }
}
