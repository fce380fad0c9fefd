/*
 * Writes messages to the Android log under one fixed tag, only for levels the predicate accepts,
 * and prints any cause's stack trace as a separate second entry.
 */
package logging

import android.util.Log

class PredicateLogger(predicate: (Int) -> Boolean) {
    private val logTag = "Datadog"
    @JvmField
    val predicate: (Int) -> Boolean = predicate

    fun log(level: Int, message: String, cause: Throwable?) {
        if (!predicate(level)) {
            return
        }
        Log.println(level, logTag, message)
        if (cause != null) {
            Log.println(level, logTag, Log.getStackTraceString(cause))
        }
    }
}
