package rum

import app.datadog.DatadogContext

/**
 * Holds the RUM feature's context: [context] is the SDK context the uploads send with, and the map
 * of context values is read with [getContextMap] and changed with [updateContext].
 */
interface RumContextHolder {
    val context: DatadogContext

    fun updateContext(update: Map<String, Any?>)

    fun getContextMap(): Map<String, Any?>
}
