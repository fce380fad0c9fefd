package listadapter

/** The rows a logbook list shows, whether they follow a refresh, and whether more are loading. */
data class ListState(val items: List<Any>, val isRefresh: Boolean, val isLoading: Boolean)
