package app.gestures

import android.content.Context
import android.view.Window

/**
 * Follows the touches made in an activity's window: from [startTracking] until [stopTracking] the
 * window's gestures are turned into user actions.
 */
interface WindowTracker {
    fun startTracking(context: Context, window: Window?)

    fun stopTracking(context: Context, window: Window?)
}
