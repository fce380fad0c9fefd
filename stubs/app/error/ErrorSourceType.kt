// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.error

/** The platform an error was raised on. */
enum class ErrorSourceType {
    ANDROID,
    BROWSER,
    REACT_NATIVE,
    FLUTTER
}
