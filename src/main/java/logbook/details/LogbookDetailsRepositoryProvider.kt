/*
 * Plain holder that exposes the given LogbookDetailsRepository and adds no behavior.
 */
package logbook.details

import logbook.data.LogbookDetailsRepository

class LogbookDetailsRepositoryProvider(
    val logbookDetailsRepository: LogbookDetailsRepository
)
