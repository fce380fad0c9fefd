package repository

import javax.inject.Inject
import javax.inject.Singleton

/** One cache for all logbook screens, so a screen opened later reads what an earlier one loaded. */
@Singleton
class LogbookRepositoryImpl @Inject constructor() : LogbookRepository {
    override val cache: LogbookCache = LogbookCache()
}
