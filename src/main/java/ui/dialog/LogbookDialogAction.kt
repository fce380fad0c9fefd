package ui.dialog

/**
 * Navigation away from the logbook trip details screen.
 */
sealed class LogbookDialogAction
