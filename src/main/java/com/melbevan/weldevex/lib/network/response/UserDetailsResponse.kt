/*
 * Holds a user-details JSON reply decoded by Moshi, with user and company identifiers alongside
 * errorCode and errorMessage fields.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this class's adapter; since every property is nullable, a key absent from
 * the JSON decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
        @Json(name = "userType") val userType: String?,
        @Json(name = "userId") val userId: String?,
        @Json(name = "companyId") val companyId: String?,
        @Json(name = "companyCountryCode") val companyCountryCode: String?,
        @Json(name = "companyName") val companyName: String?,
        @Json(name = "errorCode") val errorCode: String?,
        @Json(name = "errorMessage") val errorMessage: String?)
