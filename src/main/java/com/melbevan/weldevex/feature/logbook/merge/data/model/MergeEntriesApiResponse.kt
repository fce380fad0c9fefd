/*
 * Response to a merge, holding the resulting entry and a distance unit string, both required.
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.melbevan.weldevex.lib.network.response.EntryResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeEntriesApiResponse(
    val entry: EntryResponse,
    val distanceUnit: String,
)
