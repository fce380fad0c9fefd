package requests

import com.melbevan.weldevex.lib.network.response.AssociatedDriverResponse
import repository.AssociationRepository
import retrofit2.Response

/**
 * The request that assigns the driver [driverId] to the vehicle [vehicleId], made through
 * [repository] when invoked. A null id is sent as an empty string.
 */
class AssociatedDriversRequest(
    private val repository: AssociationRepository,
    private val vehicleId: String?,
    private val driverId: String?,
) : suspend () -> Response<AssociatedDriverResponse> {

    override suspend fun invoke(): Response<AssociatedDriverResponse> =
        repository.service.associateDriver(vehicleId.orEmpty(), driverId.orEmpty())
}
