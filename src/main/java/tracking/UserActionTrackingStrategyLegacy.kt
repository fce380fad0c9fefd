/*
 * Pairs each pause with a stop and each resume with a start, both on the window the activity holds
 * at that moment. The adapter callback runs first in both cases, so tracking starts after the
 * adapter's resume handling and stops after its pause handling. Activities that are created but
 * never resumed are never tracked.
 */
package tracking

import android.app.Activity
import app.gestures.DatadogGesturesTracker
import app.gestures.WindowTracker
import notify.ActivityLifecycleCallbacksAdapter
import strategy.UserActionTrackingStrategy

/**
 * Legacy implementation. We rely on starting the capturing on
 * [Activity.onResume] and stop on [Activity.onPause].
 */
internal class UserActionTrackingStrategyLegacy(

    gesturesTracker: DatadogGesturesTracker

) : ActivityLifecycleCallbacksAdapter(), UserActionTrackingStrategy {

    private val gesturesTracker: WindowTracker = gesturesTracker

    override fun getGesturesTracker(): WindowTracker {
        return gesturesTracker
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)

        // activity.window is read again here rather than cached from resume.
        gesturesTracker.stopTracking(activity, activity.window)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        gesturesTracker.startTracking(activity, activity.window)
    }

    /**
     * Only the tracker is compared, so two strategies built on the same tracker are equal
     * regardless of instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyLegacy

        if (gesturesTracker != other.gesturesTracker) return false

        return true
    }

    override fun hashCode(): Int {
        return gesturesTracker.hashCode()
    }

    override fun toString(): String {
        return "UserActionTrackingStrategyLegacy($gesturesTracker)"
    }
}
