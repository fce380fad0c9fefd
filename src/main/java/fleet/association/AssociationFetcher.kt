/*
 * Requests one association by its reference UUID through the repository and maps the call's result
 * with ASSOCIATION_REF_UUID_ALT.
 */
package fleet.association

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall
import repository.AssociationRepository
import requests.AssociationRequest

class AssociationFetcher(val repository: AssociationRepository) {
    /**
     * That mapper casts to AssociatedDriverResponse, so any other response type throws
     * ClassCastException when mapped.
     */
    suspend fun fetchAssociation(associationRefUuid: String?): ResultType<Any> {
        return safeApiCall(AssociationRequest(repository, associationRefUuid)).map(ResponseMapper.ASSOCIATION_REF_UUID_ALT)
    }
}
