/*
 * Holds one MultiTypeHolder, exposed read-only as logbookDetailsRepository.
 */
package logbook.api

import app.core.MultiTypeHolder

class LogbookDetailsHolder(
    val logbookDetailsRepository: MultiTypeHolder
)
