package app.tracking;

import com.datadog.android.api.InternalLogger;
import com.datadog.android.rum.internal.instrumentation.gestures.AndroidActionTrackingStrategy;
import com.datadog.android.rum.internal.instrumentation.gestures.DatadogGesturesTracker;
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker;
import com.datadog.android.rum.tracking.InteractionPredicate;
import com.datadog.android.rum.tracking.ViewAttributesProvider;

/**
 * Builds the tracker that turns taps and scrolls on Android views into user actions, with the
 * given extra attribute providers for the touched view and the predicate that names it.
 */
public final class GesturesTrackerFactory {

    private GesturesTrackerFactory() {
    }

    public static GesturesTracker create(
            Object configuration,
            ViewAttributesProvider[] touchTargetExtraAttributesProviders,
            InteractionPredicate interactionPredicate) {
        return new DatadogGesturesTracker(
                touchTargetExtraAttributesProviders,
                interactionPredicate,
                new AndroidActionTrackingStrategy(),
                InternalLogger.Companion.getUNBOUND());
    }
}
