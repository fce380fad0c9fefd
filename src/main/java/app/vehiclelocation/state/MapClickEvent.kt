package app.vehiclelocation.state

/**
 * The map was tapped outside the vehicle pin.
 */
internal data object MapClickEvent : SingleLocationEvent()
