package app.logbook.edit2

import ui.UiEvent

/**
 * Events the logbook edit details screen sends to its view model.
 */
internal sealed class LogbookEditEvent : UiEvent
