package app.calmelio

/**
 * The screen a [NavigateEvent] leads to; there is only one, so every such event carries this
 * same object.
 */
object NavigationDestination
