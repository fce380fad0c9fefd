/*
 * Wraps a non-null list of entry responses read from JSON.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.melbevan.weldevex.lib.network.response.EntryResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnmergeResponse(
    val entries: List<EntryResponse>
)
