/*
 * Requests the drivers associated with an owner and label through the repository, then maps the
 * call's result to the response's association reference UUID.
 */
package fleet.association

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall
import repository.AssociationRepository
import requests.AssociatedDriversRequest

class AssociatedDriversFetcher(val repository: AssociationRepository) {
    /**
     * ownerId and label may be null and go into the request unchanged; a response without a UUID
     * maps to an empty string.
     */
    suspend fun fetchAssociatedDrivers(ownerId: String?, label: String?): ResultType<Any> {
        return safeApiCall(AssociatedDriversRequest(repository, ownerId, label)).map(ResponseMapper.ASSOCIATION_REF_UUID)
    }
}
