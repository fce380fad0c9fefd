// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.upload

/** The SDK core as the features that write events see it. */
interface ResultPayload {
    /** The RUM feature's context values by key; the stand-in keeps none, so it is empty. */
    fun currentContext(): Map<String, Any?> = emptyMap()
}
