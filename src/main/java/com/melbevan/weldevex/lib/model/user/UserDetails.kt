package com.melbevan.weldevex.lib.model.user

import kotlinx.serialization.Serializable

@Serializable
data class UserDetails(
    val companyId: String,
    val companyName: String,
    val countryCode: String,
    val userRole: UserRole,
    val userId: String
) {
    /** The name the settings screen shows for the account: the profile holds no personal name, so the company's. */
    fun displayName(): String = companyName

    companion object {
        val DEFAULT = UserDetails(
            companyId = "",
            companyName = "",
            countryCode = "",
            userRole = UserRole.UNKNOWN,
            userId = ""
        )
    }
}
