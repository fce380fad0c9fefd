/*
 * Moshi model saying whether a VIN exists anywhere and within the company.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "result" fills existsGlobally.
 */
@JsonClass(generateAdapter = true)
data class CheckVinExistenceResponse(

    @Json(name = "result")
    val existsGlobally: Boolean,

    @Json(name = "vinExistsInCompany")
    val existsInCompany: Boolean

)
