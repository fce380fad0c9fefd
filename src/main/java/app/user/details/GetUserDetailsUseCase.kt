package app.user.details

import app.network.user.UserProfileApi
import app.profile.UserProfileDataCache
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.network.response.UserDetailsResponse
import network.result.ApiResponseHandler
import profile.ProfileLoadUseCase

/** Loads the signed-in user's details from the profile endpoint and keeps them in the profile store. */
class GetUserDetailsUseCase(
    private val userProfileApi: UserProfileApi,
    private val userDetailsMapper: (UserDetailsResponse) -> UserDetails,
    private val userProfileCache: UserProfileDataCache
) : ProfileLoadUseCase {
    override suspend fun load(): ResultType<UserDetails> = getUserDetails()

    suspend fun getUserDetails(): ResultType<UserDetails> =
        ApiResponseHandler.safeApiCall { userProfileApi.getUserProfile() }.map(userDetailsMapper)
            .onSuccess { userProfileCache.saveUserDetails(it) }
}
