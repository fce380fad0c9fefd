package requests

import com.melbevan.weldevex.lib.network.response.AssociatedDriverResponse
import repository.AssociationRepository
import retrofit2.Response

/**
 * The request that removes the association of the driver [driverId], made through [repository]
 * when invoked. A null id is sent as an empty string.
 */
class AssociationRequest(
    private val repository: AssociationRepository,
    private val driverId: String?,
) : suspend () -> Response<AssociatedDriverResponse> {

    override suspend fun invoke(): Response<AssociatedDriverResponse> =
        repository.service.removeAssociation(driverId.orEmpty())
}
