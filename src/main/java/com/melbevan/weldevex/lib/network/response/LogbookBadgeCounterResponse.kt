/*
 * Carries the logbook badge count, a required integer under badgeCounter.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogbookBadgeCounterResponse(
    val badgeCounter: Int,
)
