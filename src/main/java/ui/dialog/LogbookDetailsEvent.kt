package ui.dialog

/**
 * Events the logbook trip details screen sends to its view model.
 */
sealed class LogbookDetailsEvent
