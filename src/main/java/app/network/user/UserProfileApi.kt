/*
 * Retrofit interface whose suspending call issues GET user/profile and returns the raw Response.
 */
package app.network.user

import com.melbevan.weldevex.lib.network.response.UserDetailsResponse
import retrofit2.Response
import retrofit2.http.GET

interface UserProfileApi {

    @GET("user/profile")
    suspend fun getUserProfile(): Response<UserDetailsResponse>
}
