package exportstate

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The logbook export a view model hands to its delegate, and the export's answer. */
interface ExportResultDelegate {
    /** The answer of the last export: [ErrorState.NoError] when it succeeded, otherwise its error. */
    val exportResult: LiveData<ErrorState>

    /**
     * Exports the logbook of [dateRange] (start and end in epoch milliseconds); [downloadState]'s
     * download state is true while the export runs.
     */
    suspend fun exportLogbookRequest(downloadState: DownloadStateDelegate, fileName: String, dateRange: Pair<Long?, Long?>)
}
