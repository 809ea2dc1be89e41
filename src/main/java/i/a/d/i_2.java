/*
 * Singleton client that reaches the config provider through ContentResolver.call on one fixed
 * content URI. init must run before any call, since call uses the stored application context.
 * Topic readers (k_2) and event loggers (c_2) are new objects on each request and all route
 * through call.
 */
package i.a.d;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog.AutopilotEvent;

/**
 * The config SDK's client: it reaches the provider with ContentResolver.call.
 */
public class i_2 {

    private static final i_2 INSTANCE = new i_2();
    private static final Uri URI = Uri.parse("content://com.cyvovia.pigfarm.autopilot");

    private Context context;

    public static i_2 g() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public k_2 a(String topicId) {
        return new k_2(this, topicId);
    }

    public c_2 b() {
        return new c_2(this);
    }

    Bundle call(String method, Bundle extras) {
        return context.getContentResolver().call(URI, method, null, extras);
    }

    void logEvent(AutopilotEvent event) {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_KEY_EVENT", event);
        // The event travels as a parcelable under EXTRA_KEY_EVENT, and the answer of the log call
        // is ignored.
        call("CALL_LOG_EVENT", extras);
    }
}
