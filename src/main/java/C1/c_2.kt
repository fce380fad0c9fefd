package C1

import android.util.Log

/**
 * Writes log messages to logcat under [tag]; a throwable's stack trace follows the message.
 */
class c_2(private val tag: String) {
    fun a(level: Int, message: String, error: Throwable?) {
        Log.println(level, tag, message)
        if (error != null) {
            Log.println(level, tag, Log.getStackTraceString(error))
        }
    }
}
