/*
 * Asks the view model's repository to fetch and store the vehicle whose id is in vehicleDetails,
 * then hands the outcome to the view model.
 */
package app.vehiclehistory

import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.lib.model.association.IdentifierType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import app.vehicle.data.VehicleRepositoryImpl

class AssociateVehicleAction(private val viewModel: VehicleHistoryViewModel, private val vehicleDetails: VehicleDetails) {
    suspend operator fun invoke(){
        // The cast throws ClassCastException if the use case holds any repository other than
        // VehicleRepositoryImpl. The id is tagged VEHICLE_ID so it is looked up as a vehicle id.
        val result = (viewModel.associationUseCase.repository as VehicleRepositoryImpl).fetchAndStoreVehicle(
            BraleNia(
            vehicleDetails.vehicleId,
            IdentifierType.VEHICLE_ID)
        )
        viewModel.handleRegistrationAssociationResult(result)

    }
}
