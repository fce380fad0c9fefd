package app.telemetry.bridge

import timber.log.Timber

/**
 * Log calls handed on to every planted log tree.
 */
object Logger {
    /** Logs a warning, the message parts joined by spaces, to every planted tree. */
    @JvmStatic
    fun forwardAll(vararg args: Any?) {
        val message = StringBuilder()
        for (arg in args) {
            if (message.length > 0) message.append(' ')
            message.append(arg)
        }
        Timber.w(message.toString())
    }

    /** Logs an error, the message parts joined by spaces, to every planted tree. */
    @JvmStatic
    fun logError(vararg args: Any?) {
        val message = StringBuilder()
        for (arg in args) {
            if (message.length > 0) message.append(' ')
            message.append(arg)
        }
        Timber.e(message.toString())
    }
}
