package remote

import com.melbevan.weldevex.lib.network.response.AppRequirementsDataResponse
import identity.IdentityApi
import retrofit2.Response

/** Reads the app's requirements from the identity service, through the API set in [dependency]. */
open class AppRequirementsNetworkDataSource {

    lateinit var dependency: IdentityApi

    suspend fun getAppRequirements(): Response<AppRequirementsDataResponse?> =
        dependency.getAppRequirements()
}
