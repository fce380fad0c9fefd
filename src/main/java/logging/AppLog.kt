package logging

import timber.log.Timber

/**
 * The app's log: messages go to every planted Timber tree.
 */
object AppLog {

    /** The logger for failures that carry no message of their own. */
    val logger: ErrorLogger = ErrorLogger()

    /** Logs a debug message. */
    fun d(message: String) {
        Timber.d(message)
    }

    class ErrorLogger {
        /** Logs that an error happened. */
        fun error() {
            Timber.e("error")
        }
    }
}
