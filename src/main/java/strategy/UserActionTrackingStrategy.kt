package strategy

import app.gestures.WindowTracker

/**
 * Decides when the windows of activities are tracked for user actions, with the tracker it holds.
 */
interface UserActionTrackingStrategy {
    fun getGesturesTracker(): WindowTracker
}
