package logbook.export

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import java.time.Month

/**
 * Exports the driver's logbook for a month of a year. The answer is [ErrorState.NoError] when the
 * export succeeded, otherwise the error to show.
 */
interface LogbookExportRepository {
    suspend fun exportLogbook(month: Month, year: Int): ErrorState
}
