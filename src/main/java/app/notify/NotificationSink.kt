package app.notify

import android.content.Context

/** A receiver that is set up with the app context and shut down when no longer needed. */
interface NotificationSink {
    fun initialize(context: Context)

    fun shutdown()
}
