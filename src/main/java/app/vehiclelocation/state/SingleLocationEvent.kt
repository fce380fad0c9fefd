package app.vehiclelocation.state

/**
 * An event of the single-vehicle location screen.
 */
abstract class SingleLocationEvent : ui.UiEvent
