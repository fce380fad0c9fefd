package identity

import com.melbevan.weldevex.lib.network.response.AppRequirementsDataResponse
import retrofit2.Response
import retrofit2.http.GET

/** The identity service's public calls. */
interface IdentityApi {

    /** The app's requirements, such as the lowest supported build; sent without a token. */
    @GET("public/appRequirements")
    suspend fun getAppRequirements(): Response<AppRequirementsDataResponse?>
}
