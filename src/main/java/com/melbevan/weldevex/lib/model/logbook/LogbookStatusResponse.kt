/*
 * Moshi-parsed response whose logbookEnabled JSON field becomes isEnabled.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Adapter is generated at compile time.
 */
@JsonClass(generateAdapter = true)
data class LogbookStatusResponse(
    @Json(name = "logbookEnabled")
    val isEnabled: Boolean
)
