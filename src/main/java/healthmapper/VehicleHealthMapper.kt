package healthmapper

import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import healthviewmodel.VehicleHealthViewModel
import listitem.ListItemModel
import viewstate.ViewState

/** Maps a vehicle's health data to the states of the health screen's parts. */
interface VehicleHealthMapper {
    fun initialBatteryState(): ViewState<VehicleRangeLevelInfo?>

    fun mapBattery(batteryInfo: VehicleRangeLevelInfo?): ViewState<VehicleRangeLevelInfo?>

    /** The health items of [info]; a click on one calls the matching navigation of [viewModel]. */
    fun mapHealthItems(info: VehicleInfo?, viewModel: VehicleHealthViewModel): ViewState<List<ListItemModel>>
}
