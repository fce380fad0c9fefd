package logbooklist

/** Actions of the logbook list: closing the logbook or the categories, and pulling to refresh. */
interface LogbookListListener {
    fun onLogbookClosed()

    fun onCategoriesClosed()

    fun onRefresh()
}
