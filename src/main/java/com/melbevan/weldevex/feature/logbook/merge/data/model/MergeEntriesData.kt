/*
 * Request body that wraps the list of entry requests to merge.
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeEntriesData(
    val entries: List<EntryApiRequest>,
)
