/*
 * Serves the client's ContentResolver.call requests. On creation it builds the service hub and
 * starts one background handler thread, which initializes the hub. Each call scans the fixed
 * handler list for the class whose @Fetcher methodName equals the method, instantiates it as a
 * ProcessorFactory, gets a Processor from it, and runs that Processor either at once or on the
 * handler thread. Unknown methods answer null, and query, insert, update, delete and getType do
 * nothing.
 */
package sdk.autopilot.internal.core.fetch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import fetch.call.handlers.LogEventFetcher;
import fetch.call.handlers.OccasionActionLogFetcher;
import fetch.call.handlers.PreloadResourceFetcher;
import fetch.call.handlers.RemoveAutoPreloadTopicsFetcher;
import fetch.call.handlers.RequestRemoteConfigFetcher;
import fetch.call.handlers.SessionEndDelayFetcher;
import fetch.call.handlers.SessionEndFetcher;
import fetch.call.handlers.SessionEnterBackgroundFetcher;
import fetch.call.handlers.SessionEnterForegroundFetcher;
import fetch.call.handlers.SessionStartFetcher;
import fetch.call.handlers.SpValueFetcher;
import fetch.call.handlers.TopicConfigFetcher;
import fetch.call.handlers.TopicStatusFetcher;

import net.appcloudbox.autopilot.annotation.Fetcher;
import net.appcloudbox.autopilot.core.methodProcessor.Processor;

import sdk.autopilot.internal.core.service.ServiceHub;

/**
 * Answers the client's calls: each method goes to the handler whose @Fetcher names it.
 */
public class FetcherProvider extends ContentProvider
{
    private static final Class<?>[] FETCHERS = {
            LogEventFetcher.class, OccasionActionLogFetcher.class, PreloadResourceFetcher.class,
            RemoveAutoPreloadTopicsFetcher.class, RequestRemoteConfigFetcher.class,
            SessionEndDelayFetcher.class, SessionEndFetcher.class, SessionEnterBackgroundFetcher.class,
            SessionEnterForegroundFetcher.class, SessionStartFetcher.class, SpValueFetcher.class,
            TopicConfigFetcher.class, TopicStatusFetcher.class,
    };

    private ServiceHub serviceHub;
    private Handler handler;

    @Override
    public boolean onCreate()
    {
        serviceHub = new ServiceHub(getContext());
        HandlerThread thread = new HandlerThread("autopilot-fetcher");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Initialization is posted rather than run here, so onCreate returns without waiting.
        // Calls that need the hub block in run until initialization has finished.
        handler.post(serviceHub::initialize);
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras)
    {
        for (Class<?> fetcherClass : FETCHERS)
        {
            // A new method answers only once its handler class is added to FETCHERS.
            if (fetcherClass.getAnnotation(Fetcher.class).methodName().equals(method))
            {
                return run(fetcherClass, extras);
            }
        }
        return null;
    }

    private Bundle run(Class<?> fetcherClass, final Bundle extras)
    {
        final Processor processor;
        try
        {
            ProcessorFactory<?> factory = (ProcessorFactory<?>) fetcherClass.getDeclaredConstructor().newInstance();
            processor = factory.create(getContext(), serviceHub);
            if (processor.requiresInitialization())
            {
                // Blocks the calling thread until initialize, on the handler thread, has released
                // the latch. Processors that skip this wait may find no accounts.
                serviceHub.awaitInitialization();
            }
        }
        catch (ReflectiveOperationException | InterruptedException e)
        {
            // Reflection failures and interrupts reach the caller of call as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
        if (processor.getExecutionMode() == 0)
        {
            return processor.process(extras);
        }
        // Any mode other than 0 runs later on the thread that ran initialize, in posting order, so
        // it always sees an initialized hub. Meanwhile the caller gets null at once.
        handler.post(() -> processor.process(extras));
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
