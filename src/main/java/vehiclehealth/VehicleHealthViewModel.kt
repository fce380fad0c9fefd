package vehiclehealth

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import screenstate.ScreenStates

/**
 * What a vehicle health details view model hands to its delegate: loading the vehicle's health and
 * the screen state that goes with it.
 */
interface VehicleHealthViewModel {
    val screenState: LiveData<ScreenStates>

    val errorLiveData: LiveData<ErrorState?>

    /** Loads the health of [vehicleId] and passes it to [onVehicleHealth] once it has arrived. */
    fun fetchVehicle(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit)

    fun showLoading()

    fun clearErrors()

    fun setScreenState(state: ScreenStates)
}
