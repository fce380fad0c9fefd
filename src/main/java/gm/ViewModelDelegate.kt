package gm

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

/**
 * What the oil life view model hands to its delegate: loading the vehicle's health, the error shown
 * and the refresh indicator.
 */
interface ViewModelDelegate {
    val errorState: LiveData<ErrorState?>

    val refreshing: LiveData<Boolean>

    /** Loads the health of [vehicleId] and passes it to [onVehicleHealth] once it has arrived. */
    fun fetchMimeDex(vehicleId: String, onVehicleHealth: (VehicleHealth) -> Unit)

    fun reportError(error: ErrorState)

    /** Hides the error and the refresh indicator once data is shown. */
    fun dismiss()

    fun clearError()

    fun stopRefreshing()
}
