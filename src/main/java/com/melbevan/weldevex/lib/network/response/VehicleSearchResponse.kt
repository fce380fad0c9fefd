/*
 * Holds one Moshi-parsed page of vehicle search results and an optional next page number.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON without "results", because that list is non-null.
 */
@JsonClass(generateAdapter = true)
internal data class VehicleSearchResponse(

    @Json(name = "nextPageNumber")
    val nextPageNumber: Int?,

    @Json(name = "results")
    val resultsResponse: List<ResultsResponse>
)
