/*
 * Holds the access token that Moshi reads from the JSON key access_token.
 */
package com.melbevan.weldevex.lib.network.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AzureTokenResponse(@Json(name = "access_token") val accessToken: String)
