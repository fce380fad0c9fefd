package app.gestures

import android.content.Context
import android.view.Window

/** Follows the user's gestures on a window between [startTracking] and [stopTracking]. */
interface WindowTracker {
    fun startTracking(context: Context, window: Window?)

    fun stopTracking(context: Context, window: Window?)
}
