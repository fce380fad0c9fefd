/*
 * Request item that pairs an optional entry id with the trip ids to merge.
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryApiRequest(
    val entryId: Long? = null,
    val trips: List<Long>,
)
