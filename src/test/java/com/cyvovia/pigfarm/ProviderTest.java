/*
 * Calls the provider directly through the content resolver. With no document written, the test
 * expects the default 30-second delay as 30000 milliseconds. It also expects a null bundle for a
 * method name the provider does not handle.
 */
package com.cyvovia.pigfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    @Test
    public void answersKnownMethodAndNullForUnknown() {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://com.cyvovia.pigfarm.autopilot");
        Bundle delay = context.getContentResolver().call(uri, "CALL_GET_SESSION_END_DELAY", null, null);
        assertEquals(30000L, delay.getLong("EXTRA_GET_SESSION_END_DELAY"));
        assertNull(context.getContentResolver().call(uri, "CALL_NO_SUCH_METHOD", null, null));
    }
}
