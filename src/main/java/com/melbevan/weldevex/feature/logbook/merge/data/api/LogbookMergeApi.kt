package com.melbevan.weldevex.feature.logbook.merge.data.api

import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesApiResponse
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The logbook service's merge of entries. */
interface LogbookMergeApi {

    /** Merges the entries of [mergeEntriesData] into one entry. */
    @POST("v2/logbook/merge")
    suspend fun mergeEntries(@Body mergeEntriesData: MergeEntriesData): Response<MergeEntriesApiResponse>
}
