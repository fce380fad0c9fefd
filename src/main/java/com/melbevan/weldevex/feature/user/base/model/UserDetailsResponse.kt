/*
 * Models the user details JSON body with all fields nullable, so missing keys and error responses
 * still parse.
 */
package com.melbevan.weldevex.feature.user.base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
    @Json(name = "userType")
    val userType: String?,
    @Json(name = "companyId")
    val companyId: String?,
    @Json(name = "errorCode")
    val errorCode: String?,
    @Json(name = "errorMessage")
    val errorMessage: String?
)
