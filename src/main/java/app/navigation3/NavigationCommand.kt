package app.navigation3

import ui.UiEvent

/** A command that the standalone issue screen hands to its view model. */
sealed class NavigationCommand : UiEvent
