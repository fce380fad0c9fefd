/*
 * Calls locationItemContent with all three arguments null and discards whatever it returns.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleLocationItemViewModelImpl

class LocationItemContentContinuation(private val viewModelImpl: VehicleLocationItemViewModelImpl) {
    suspend fun invoke() {
        viewModelImpl.locationItemContent(null, null, null)
    }
}
