/*
 * Retrofit API that refreshes a token by POST to a URL given per call; returning Response exposes
 * the status code and a nullable body.
 */
package com.melbevan.weldevex.lib.network.auth.data.api

import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenRequest
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface AuthService {

    @POST
    suspend fun refreshToken(
        @Url url: String,
        @Body refreshTokenRequest: RefreshTokenRequest
    ): Response<RefreshTokenResponse?>
}
