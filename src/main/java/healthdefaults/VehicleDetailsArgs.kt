package healthdefaults

import android.os.Bundle
import com.melbevan.weldevex.lib.model.user.Vehicle

/** The arguments of the vehicle details screen: the vehicle to show. */
data class VehicleDetailsArgs(val vehicle: Vehicle?)

/** Reads the vehicle details screen's arguments from its fragment [bundle]. */
fun vehicleDetailsArgs(bundle: Bundle): VehicleDetailsArgs =
    VehicleDetailsArgs(bundle.getParcelable(VEHICLE_KEY))

private const val VEHICLE_KEY = "vehicle"
