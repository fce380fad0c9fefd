// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.scope

/**
 * The RUM view that events are added to: the offset between server and device time, and the
 * feature flags evaluated while the view is shown.
 */
class RumViewScope(
    val serverTimeOffsetInMs: Long,
    val featureFlags: MutableMap<String, Any?>
)
