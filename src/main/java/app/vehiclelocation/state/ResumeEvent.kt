package app.vehiclelocation.state

/**
 * The screen came back to the foreground; location polling starts again.
 */
internal data object ResumeEvent : SingleLocationEvent()
