/*
 * Holds optional user and device ids and user properties, which default to empty.
 */
package app.analytics.identity

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
