package app.logbook.edit2

/**
 * Events the logbook edit details screen sends to its view model.
 */
internal sealed class LogbookEditEvent
