package statemapper

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import healthscreen.HealthViewModel
import listitem.ListItemModel
import uistate.ViewState

/** Maps a vehicle's health data and its remote commands to the states of the health screen's parts. */
interface StateMapper {
    fun initialBattery(): ViewState<BatteryInfo?>

    fun battery(batteryInfo: BatteryInfo?): ViewState<BatteryInfo?>

    /** The health items of [vehicle]; a click on one calls the matching navigation of [viewModel]. */
    fun map(vehicle: VehicleInfo?, viewModel: HealthViewModel): ViewState<List<ListItemModel>>

    fun initialRemoteControls(): ViewState<*>

    /** The controls asking to confirm [control]. */
    fun remoteControlConfirmation(control: RemoteControl): ViewState<*>

    fun remoteControlInProgress(control: RemoteControl): ViewState<*>

    fun remoteControlSucceeded(control: RemoteControl): ViewState<*>

    fun remoteControlFailed(control: RemoteControl): ViewState<*>
}
