package app.vehiclelocation.state

/**
 * The screen left the foreground; location polling stops.
 */
internal data object StopEvent : SingleLocationEvent()
