package vehiclecontext

import repository.LogbookCache

/**
 * The vehicle of the logbook the screens share: the cached vehicle details, whose name stands for
 * the make.
 */
class VehicleContextImpl(private val cache: LogbookCache) : VehicleContext {
    override val state: VehicleContextState
        get() = VehicleContextState(cache.vehicleDetails?.let {
            ContextVehicle(it.vehicleImage, it.vin, it.vehicleName.orEmpty(), it.vehicleModel.orEmpty())
        })
}
