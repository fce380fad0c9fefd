package app.context

import android.content.Context

/** A part that is set up with the application context before it is used. */
interface MediaContextAware {
    fun initialize(context: Context)
}
