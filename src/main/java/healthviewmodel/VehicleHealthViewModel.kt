package healthviewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreInfo
import control.VehicleControl
import healthstate.VehicleDetailsUiModel
import kotlinx.coroutines.flow.StateFlow
import viewstate.ViewState

/**
 * The view model of a vehicle health screen: its state, its navigation events, and what the screen
 * and its health items call on it.
 */
interface VehicleHealthViewModel {
    val state: StateFlow<ViewState<VehicleDetailsUiModel>>

    val navigation: LiveData<Any>

    fun bindControl(control: VehicleControl)

    fun unbindControl(control: VehicleControl)

    fun restoreState(savedInstanceState: Bundle?)

    fun navigateToMimeDex(mimeDex: MimeDex?)

    fun navigateToJalreRel(jalreRel: JalreRel?)

    fun navigateToPelsaVo(tyres: List<TyreInfo>?)

    fun navigateToVehicleSettings()

    fun onStop()

    fun updateVehicle(vehicle: Vehicle? = null, isRetry: Boolean = false)

    fun pause()

    fun resume()

    fun refreshVehicle()

    fun retryVehicle()
}
