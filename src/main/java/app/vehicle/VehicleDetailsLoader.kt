/*
 * Loads a vehicle's health record by VIN and picks the source from the current user's role. Each
 * lookup first asks the profile use case for that role, then calls exactly one of the two health
 * sources and returns its result unchanged.
 */
package app.vehicle

import app.usecase.UseCase
import app.user.details.GetUserDetailsUseCase
import app.vehicle.health.VehicleDetailsRepository
import app.vehicle.health.VehicleInfoRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

class VehicleDetailsLoader(
    private val vehicleHealthUseCase: UseCase<VehicleInfoRepository>,
    private val userProfileUseCase: UseCase<GetUserDetailsUseCase>,
    private val vehicleDetailsRepository: VehicleDetailsRepository
) {

    /**
     * A profile Error becomes UNKNOWN rather than being passed on, so the caller only ever sees
     * the health source's result.
     */
    private suspend fun getUserRole(): UserRole =
        when (val response = userProfileUseCase.delegate.getUserDetails()) {
            is ResultType.Success -> response.data.userRole
            is ResultType.Error -> UserRole.UNKNOWN
        }

    // Fleet managers read from the details repository; everyone else goes through the health use case.
    suspend fun getVehicleDetails(vin: String): ResultType<VehicleHealth> =
        if (getUserRole() != UserRole.FLEET_MANAGER) {
            // UNKNOWN also lands here, for example after a failed profile request.
            vehicleHealthUseCase.delegate.getVehicleHealth(vin)
        } else {
            vehicleDetailsRepository.getVehicleHealth(vin)
        }
}
