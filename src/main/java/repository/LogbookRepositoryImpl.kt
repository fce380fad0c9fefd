package repository

import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesApiResponse
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesData
import com.melbevan.weldevex.lib.model.ResultType
import network.result.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton

/** One cache for all logbook screens, so a screen opened later reads what an earlier one loaded. */
@Singleton
class LogbookRepositoryImpl @Inject constructor(private val mergeApi: LogbookMergeApi) : LogbookRepository {
    override val cache: LogbookCache = LogbookCache()

    override suspend fun mergeEntries(data: MergeEntriesData): ResultType<MergeEntriesApiResponse> =
        safeApiCall { mergeApi.mergeEntries(data) }
}
