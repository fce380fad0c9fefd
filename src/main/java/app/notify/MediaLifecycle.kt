package app.notify

import android.content.Context

/** A part that frees what it holds once the context it was set up with goes away. */
interface MediaLifecycle {
    fun release(context: Context)
}
