/*
 * Moshi model tying one charger's name and status to its charger id and site id.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapter fails parsing if any field is missing or null.
 */
@JsonClass(generateAdapter = true)
data class Charger (

    @Json(name = "chargerName")
    val chargerName: String,

    @Json(name = "chargerStatus")
    val chargerStatus: String,

    @Json(name = "chargerId")
    val chargerId: String,

    @Json(name = "siteId")
    val siteId: String
)
