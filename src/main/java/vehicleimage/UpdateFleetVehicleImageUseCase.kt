package vehicleimage

import bririto.FleetVehicleHealthRepository

/**
 * Gives the view model the fleet health repository whose summary DAO stores a vehicle's image.
 */
class UpdateFleetVehicleImageUseCase(val repository: FleetVehicleHealthRepository)
