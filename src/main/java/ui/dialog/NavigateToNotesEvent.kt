package ui.dialog

/**
 * Opens the notes of the given trip.
 */
data class NavigateToNotesEvent(val tripId: String) : LogbookDialogAction()
