/*
 * Refreshes an auth token: wraps it in a request, posts it to the configured refresh URL through
 * safeApiCall, and returns a ResultType.
 */
package com.melbevan.weldevex.lib.network.auth.data.datasource

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.api.AuthService
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenRequest
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse

import config.ConfigProvider

import network.result.safeApiCall

internal class AuthNetworkDataSource(
    private val configProvider: ConfigProvider,
    private val service: AuthService
) {

    suspend fun refreshToken(refreshToken: String): ResultType<RefreshTokenResponse> =
        safeApiCall {
            // The refresh URL is fetched on every call, not fixed in the Retrofit service.
            service.refreshToken(configProvider.getRefreshTokenUrl(), RefreshTokenRequest(refreshToken))
        }
}
