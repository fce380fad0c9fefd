/*
 * Saves the access and refresh tokens into the shared preferences reached through the repository's
 * delegate, each in its own synchronous commit.
 */
package authtokens

import authdata.AuthorizationRepositoryImpl
import app.auth.AuthorizationRepository
import preferences.PreferencesDataSource

class TokenStorage(repository: AuthorizationRepositoryImpl) {

    private val repository: AuthorizationRepository = repository

    suspend fun saveTokens(accessToken: String?, refreshToken: String?) {
        // The casts throw ClassCastException unless the delegate is a PreferencesDataSource; a
        // null token removes its key.
        val accessTokenEditor = ((repository as AuthorizationRepositoryImpl).delegate as PreferencesDataSource).sharedPreferences.edit()
        accessTokenEditor.putString("access_token", accessToken)
        accessTokenEditor.commit()
        val refreshTokenEditor = ((repository as AuthorizationRepositoryImpl).delegate as PreferencesDataSource).sharedPreferences.edit()
        refreshTokenEditor.putString("refresh_token", refreshToken)
        refreshTokenEditor.commit()
    }

}
