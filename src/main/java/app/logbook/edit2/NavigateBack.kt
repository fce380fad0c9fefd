package app.logbook.edit2

/**
 * Returns to the previous screen.
 */
internal object NavigateBack : LogbookNavigationEvent()
