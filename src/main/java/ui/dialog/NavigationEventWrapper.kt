package ui.dialog

/**
 * Sends a navigation action of the trip details screen to its view model.
 */
data class NavigationEventWrapper(val navigationEvent: LogbookDialogAction) : LogbookDetailsEvent()
