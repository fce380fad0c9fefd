package healthstate

import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import listitem.ListItemModel
import vehicleheader.VehicleHeader
import viewstate.ViewState

/** The parts of a vehicle's health details screen, each with its own state. */
data class VehicleDetailsUiModel(
    val headerState: ViewState<VehicleHeader>,
    val remoteControlsState: ViewState<*>?,
    val batteryState: ViewState<VehicleRangeLevelInfo?>,
    val healthItemsState: ViewState<List<ListItemModel>>,
    val driverState: ViewState<ListItemModel>?,
    val alertsState: ViewState<List<Any>>,
    val locationState: ViewState<*>?,
    val loading: Boolean,
)
