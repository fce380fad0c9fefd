package logbook.details

import logbook.data.LogbookDetailsRepository

/**
 * Only carries the repository reference passed in; creates nothing itself.
 */
class LogbookDetailsRepositoryHolder(
    val logbookDetailsRepository: LogbookDetailsRepository,
)
