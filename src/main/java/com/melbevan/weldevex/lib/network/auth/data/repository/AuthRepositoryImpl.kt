/*
 * Implements the refresh contract by handing the call straight to the network data source, with no
 * caching or mapping of its own.
 */
package com.melbevan.weldevex.lib.network.auth.data.repository

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.datasource.AuthNetworkDataSource
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse

internal class AuthRepositoryImpl(
    private val authNetworkDataSource: AuthNetworkDataSource
) : AuthRepository {

    /**
     * Passes the token through and returns the data source's ResultType unchanged.
     */
    override suspend fun refreshToken(refreshToken: String): ResultType<RefreshTokenResponse> {
        return authNetworkDataSource.refreshToken(refreshToken)
    }
}
