package vehiclehistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbevan.weldevex.R

/** The vehicle identifier of the request was not found. */
object ShowVehicleIdentifierNotFound : NavDirections {
    override val actionId: Int get() = R.id.direction_vehicle_history_to_vehicle_identifier_not_found
    override val arguments: Bundle get() = Bundle()
}

/** The driver has no record. */
object ShowDriverRecordNotFound : NavDirections {
    override val actionId: Int get() = R.id.direction_vehicle_history_to_driver_record_not_found
    override val arguments: Bundle get() = Bundle()
}

/** Any other failure. */
object ShowGenericError : NavDirections {
    override val actionId: Int get() = R.id.direction_vehicle_history_to_generic_error
    override val arguments: Bundle get() = Bundle()
}
