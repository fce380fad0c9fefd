package requirements

import com.melbevan.weldevex.lib.network.response.AppRequirementsDataResponse
import remote.AppRequirementsNetworkDataSource
import retrofit2.Response
import kotlin.coroutines.Continuation

/** The request for the app's requirements, made through [networkDataSource] when invoked. */
class AppRequirementsRequest(
    private val networkDataSource: AppRequirementsNetworkDataSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<AppRequirementsDataResponse?> {

    override suspend fun invoke(): Response<AppRequirementsDataResponse?> =
        networkDataSource.getAppRequirements()
}
