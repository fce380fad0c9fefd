package healthstate

import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryInfo
import listitem.ListItemModel
import uistate.ViewState
import vehicleheader.VehicleHeader

/** The parts of the vehicle health screen, each with its own state. */
data class VehicleHealthState(
    val vehicle: ViewState<VehicleHeader>,
    val remoteControls: ViewState<*>?,
    val battery: ViewState<BatteryInfo?>,
    val healthItems: ViewState<List<ListItemModel>>,
    val alerts: ViewState<List<Any>>,
    val vehicleItems: ViewState<List<ListItemModel>>,
    val loading: Boolean,
)
