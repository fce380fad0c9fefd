package app.vehiclelocation.state

/**
 * The vehicle location card was tapped.
 */
internal data object CardClickEvent : SingleLocationEvent()
