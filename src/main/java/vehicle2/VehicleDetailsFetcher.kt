/*
 * Asks the repository for vehicle details and returns the data on a Success result, or null for
 * any other result type.
 */
package vehicle2

import app.bralenia.BraleNiaRepository
import app.bralenia.BraleNiaRepositoryImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleDetails

class VehicleDetailsFetcher(repository: BraleNiaRepositoryImpl) {
    private val repository: BraleNiaRepository = repository

    suspend fun fetchVehicleDetails(): VehicleDetails? {
        val result = repository.fetchVehicleDetails()
        return if (result is ResultType.Success) {
            // This is a cast, so Success data of another type throws ClassCastException instead of
            // returning null.
            result.data as VehicleDetails
        } else {
            null
        }
    }
}
