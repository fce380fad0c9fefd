package vehiclecontext

import com.melbevan.weldevex.lib.model.association.VehicleImage

/** The vehicle a screen is opened for. */
interface VehicleContext {
    val state: VehicleContextState
}

/** The screen's vehicle; null when none is known. */
data class VehicleContextState(val vehicle: ContextVehicle?)

/** What a screen shows of its vehicle: its image (null when it has none), VIN, make and model. */
data class ContextVehicle(val image: VehicleImage?, val vin: String, val make: String, val model: String)
