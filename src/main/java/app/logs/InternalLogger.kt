package app.logs

import android.util.Log
import app.upload.LogCategory
import app.upload.LogLevel

/**
 * Writes the monitoring SDK's own messages to logcat: messages for the user at every level,
 * maintainer messages from WARN up, telemetry messages not at all.
 */
class InternalLogger {

    fun log(level: LogLevel, category: LogCategory, message: String, error: Throwable?) {
        val wanted = when (category) {
            LogCategory.USER -> true
            LogCategory.MAINTAINER -> level == LogLevel.WARN || level == LogLevel.ERROR
            LogCategory.TELEMETRY -> false
        }
        if (!wanted) return
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        val text = if (error != null) message + "\n" + Log.getStackTraceString(error) else message
        Log.println(priority, TAG, text)
    }

    /** Logs the message once for each of [targets]. */
    fun logToTargets(level: LogLevel, targets: List<LogCategory>, message: String, error: Throwable?) {
        for (target in targets) {
            log(level, target, message, error)
        }
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
