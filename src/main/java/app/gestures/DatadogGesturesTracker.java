package app.gestures;

import android.content.Context;
import android.view.Window;

import app.tracking.GesturesTrackerFactory;

import com.datadog.android.Datadog;
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker;
import com.datadog.android.rum.tracking.InteractionPredicate;
import com.datadog.android.rum.tracking.ViewAttributesProvider;

/**
 * The window tracker of the user action strategies: taps and scrolls in a tracked window become
 * user actions of the default SDK instance, with the extra attributes of the given providers and
 * the target names of the given predicate. A missing window is not tracked.
 */
public final class DatadogGesturesTracker implements WindowTracker {

    private final GesturesTracker tracker;

    public DatadogGesturesTracker(
            ViewAttributesProvider[] targetAttributesProviders,
            InteractionPredicate interactionPredicate) {
        this.tracker = GesturesTrackerFactory.create(null, targetAttributesProviders, interactionPredicate);
    }

    @Override
    public void startTracking(Context context, Window window) {
        if (window != null) {
            tracker.startTracking(window, context, Datadog.getInstance());
        }
    }

    @Override
    public void stopTracking(Context context, Window window) {
        if (window != null) {
            tracker.stopTracking(window, context);
        }
    }
}
