/*
 * Moshi-parsed climate control capability, with a required enabled flag and an optional expiry
 * string.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON whose "enabled" is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ClimateControlCapability(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "expiresAt") val expiresAt: String?,
)
