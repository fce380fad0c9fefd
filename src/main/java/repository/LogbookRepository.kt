package repository

/** The logbook the logbook screens share, held in [cache] once loaded. */
interface LogbookRepository {
    val cache: LogbookCache
}
