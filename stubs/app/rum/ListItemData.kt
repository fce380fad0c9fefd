// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rum

/** Whether the current RUM session is tracked. */
enum class ListItemData {
    TRACKED,
    NOT_TRACKED
}
