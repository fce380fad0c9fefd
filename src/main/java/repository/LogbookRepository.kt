package repository

import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesApiResponse
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesData
import com.melbevan.weldevex.lib.model.ResultType

/** The logbook the logbook screens share, held in [cache] once loaded. */
interface LogbookRepository {
    val cache: LogbookCache

    /** Merges the entries of [data] into one. */
    suspend fun mergeEntries(data: MergeEntriesData): ResultType<MergeEntriesApiResponse>
}
