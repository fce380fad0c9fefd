/*
 * Requests the drivers not yet associated through the repository, turning a successful response
 * into AssociationDriver models.
 */
package fleet.association

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall
import repository.AssociationRepository
import requests.UnassociatedDriversRequest

class UnassociatedDriversFetcher(val repository: AssociationRepository) {
    /**
     * The result's value type is Any, so callers must cast it back to List<AssociationDriver>.
     */
    suspend fun fetchUnassociatedDrivers(): ResultType<Any> {
        return safeApiCall(UnassociatedDriversRequest(repository)).map(ResponseMapper.UNASSOCIATED_DRIVERS_TO_MODEL)
    }
}
