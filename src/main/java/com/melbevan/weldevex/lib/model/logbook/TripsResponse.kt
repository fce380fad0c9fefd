package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.JsonClass

/**
 * One page of logbook trips; nextPage and previousPage are null at the ends.
 */
@JsonClass(generateAdapter = true)
data class TripsResponse(
    val page: String,
    val nextPage: String?,
    val previousPage: String?,
    val pageSize: Int,
    val pageCount: Int,
    val trips: List<Trip?>
)
