package exportstate

import androidx.lifecycle.MutableLiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import logbook.export.LogbookExportRepository
import java.time.Instant
import java.time.ZoneId

/**
 * The delegate a view model passes its [ExportResultDelegate] calls to. The export API takes a
 * month and a year: the month of the range's start, on the device's time zone, is exported. The
 * file name reaches no request.
 */
open class ExportResultDelegateImpl(private val repository: LogbookExportRepository) : ExportResultDelegate {
    override val exportResult = MutableLiveData<ErrorState>()

    override suspend fun exportLogbookRequest(downloadState: DownloadStateDelegate, fileName: String, dateRange: Pair<Long?, Long?>) {
        val start = Instant.ofEpochMilli(dateRange.first ?: return).atZone(ZoneId.systemDefault())
        downloadState.getDownloadState().postValue(true)
        exportResult.postValue(repository.exportLogbook(start.month, start.year))
        downloadState.getDownloadState().postValue(false)
    }
}
