package logbook.export

import app.database.ExportRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookExportRequest
import java.time.Month
import network.result.ApiResponseHandler
import retrofit2.Response

/**
 * Exports the logbook of one month of [year]; the export repository's answer to
 * [LogbookExportRepository.exportLogbook]. No units are sent.
 */
suspend fun exportMonth(repository: ExportRepository, month: Month, year: Int): ErrorState {
    val request = LogbookExportRequest("month", month.value, year, null)
    val result = ApiResponseHandler.safeApiCallUnit {
        LogbookExportContinuation(repository, request).run() as Response<*>
    }
    return when (result) {
        is ResultType.Success -> ErrorState.NoError
        is ResultType.Error -> result.state
    }
}
