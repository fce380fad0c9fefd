package app.ui.components

/**
 * Start values of the debug settings screen.
 */
object DebugDefaults {
    /** The mock server address field starts with nothing shown below it. */
    val defaultInputStatus: InputStatus = InputStatus.DebugDefaults

    /** The same start status, under the name the VIN entry form uses. */
    val useMockApiInDebug: InputStatus get() = defaultInputStatus

    /** The status of a field whose input passed its checks. */
    val Valid: InputStatus = InputValid()
}
