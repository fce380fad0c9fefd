package app.ui.components

/**
 * What an input field shows below its text: nothing, an error or a confirmation.
 */
sealed class InputStatus {
    /** Nothing is shown below the field. */
    object DebugDefaults : InputStatus()
}
