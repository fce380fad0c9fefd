package app.telemetry.bridge

import timber.log.Timber

/**
 * Log calls handed on to every planted log tree.
 */
object Logger {
    /** Logs a warning, the message parts joined by spaces, to every planted tree. */
    @JvmStatic
    fun forwardAll(vararg args: Any?) {
        Timber.w(join(args))
    }

    /** Logs an error, the message parts joined by spaces, to every planted tree. */
    @JvmStatic
    fun logError(vararg args: Any?) {
        Timber.e(join(args))
    }

    private fun join(args: Array<out Any?>): String {
        val message = StringBuilder()
        for (arg in args) {
            if (message.length > 0) message.append(' ')
            message.append(arg)
        }
        return message.toString()
    }
}
