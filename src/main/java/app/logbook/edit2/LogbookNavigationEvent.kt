package app.logbook.edit2

/**
 * Navigation requested by the logbook edit details view model.
 */
internal sealed class LogbookNavigationEvent
