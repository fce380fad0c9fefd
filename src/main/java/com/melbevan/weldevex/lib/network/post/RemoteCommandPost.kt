/*
 * A request body holding one string, which Moshi writes as a JSON object under the key "vin".
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCommandPost(
    @Json(name = "vin") val vin: String
)
