package logbookui

/** The categories the logbook list shows, and whether this state follows a refresh. */
data class LogbookUiState(val items: List<Any>, val isRefresh: Boolean)
