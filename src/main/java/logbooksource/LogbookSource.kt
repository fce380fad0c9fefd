package logbooksource

/** The logbook data of the list screen. */
interface LogbookSource {
    /** Drops the loaded logbook data. */
    fun clear()
}
