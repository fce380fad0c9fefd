package vehicleheader

import com.melbevan.weldevex.lib.model.association.VehicleImage

/**
 * The header of a vehicle screen: the vehicle's VIN, its name and its picture, if there is one.
 */
data class VehicleHeader(val vin: String, val name: String, val image: VehicleImage?)
