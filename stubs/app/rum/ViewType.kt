// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rum

/** The kind of the current RUM view. */
enum class ViewType {
    NONE,
    FOREGROUND
}
