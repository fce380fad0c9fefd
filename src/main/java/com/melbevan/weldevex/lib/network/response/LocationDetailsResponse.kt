/*
 * Moshi's generated adapter decodes this reply. A missing or null vehicleLocationDetails makes
 * parsing fail, while failedSegments may be absent and then becomes null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDetailsResponse(
    @Json(name = "vehicleLocationDetails") val locationInfoResponse: List<LocationInfoResponse>,
    @Json(name = "failedSegments") val failedSegmentsResponse: List<FailedSegments>?
)
