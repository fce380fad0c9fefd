package app.ui.components

/**
 * Start values of the debug settings screen.
 */
object DebugDefaults {
    /** The mock server address field starts with nothing shown below it. */
    val defaultInputStatus: InputStatus = InputStatus.DebugDefaults
}
