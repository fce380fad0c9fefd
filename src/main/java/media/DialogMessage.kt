package media

import android.content.Context

/** A part that attaches to the app context and reports when it is ready. */
interface DialogMessage {
    fun attach(context: Context)

    fun isReady(): Boolean
}
