package app.ui.components

/**
 * The status of an input field that shows nothing below its text.
 */
val InputDefault: InputStatus = InputStatus.DebugDefaults
