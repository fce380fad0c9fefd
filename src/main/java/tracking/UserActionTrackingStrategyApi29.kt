/*
 * Starts window gesture tracking for each activity from the pre-create lifecycle callback, an API
 * 29 hook that runs before the activity's own onCreate, and then defers to the adapter. Tracking
 * is never stopped by this class. Equality, hash and string form depend only on the wrapped
 * tracker.
 */
package tracking

import android.app.Activity
import android.os.Bundle
import app.gestures.DatadogGesturesTracker
import app.gestures.WindowTracker
import notify.ActivityLifecycleCallbacksAdapter
import strategy.UserActionTrackingStrategy

internal class UserActionTrackingStrategyApi29(
    gesturesTracker: DatadogGesturesTracker
) : ActivityLifecycleCallbacksAdapter(), UserActionTrackingStrategy {

    /**
     * Stored under its WindowTracker type, while the constructor takes the concrete
     * DatadogGesturesTracker.
     */
    private val gesturesTracker: WindowTracker = gesturesTracker

    override fun getGesturesTracker(): WindowTracker {
        return gesturesTracker
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        val window = activity.window

        gesturesTracker.startTracking(activity, window)

        super.onActivityPreCreated(activity, savedInstanceState)
    }

    /**
     * Two strategies built on the same tracker are equal even if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyApi29

        if (gesturesTracker != other.gesturesTracker) return false

        return true
    }

    override fun hashCode(): Int {
        return gesturesTracker.hashCode()
    }

    override fun toString(): String {
        return "UserActionTrackingStrategyApi29($gesturesTracker)"
    }
}
