package requests

import com.melbevan.weldevex.lib.network.response.UnassociatedDriversResponse
import repository.AssociationRepository
import retrofit2.Response

/** The request for the fleet's drivers that have no vehicle, made through [repository] when invoked. */
class UnassociatedDriversRequest(
    private val repository: AssociationRepository,
) : suspend () -> Response<UnassociatedDriversResponse> {

    override suspend fun invoke(): Response<UnassociatedDriversResponse> =
        repository.service.fetchUnassociatedDrivers()
}
