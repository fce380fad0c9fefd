/*
 * Declares a suspending call that exchanges a refresh token for a ResultType-wrapped refresh
 * response.
 */
package com.melbevan.weldevex.lib.network.auth.data.repository

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse

interface AuthRepository {

    suspend fun refreshToken(refreshToken: String): ResultType<RefreshTokenResponse>
}
