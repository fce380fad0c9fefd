package app.api

/** A screen that the driver privacy mode screen asks to open. */
sealed class NavigationEvent

/** Going back from the driver privacy mode screen. */
data object NavigateBack : NavigationEvent()

/** The screen's event type under the name its view model uses; see [NavigationEvent]. */
typealias NavigationTarget = NavigationEvent

/** The navigation callback under the name its view model uses; see [Navigate]. */
typealias NavigateEvent = Navigate
