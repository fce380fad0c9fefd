package healthscreen

import healthstate.VehicleHealthState
import kotlinx.coroutines.flow.StateFlow
import uistate.ViewState

/** Holds the state of the vehicle health screen. */
interface VehicleHealthStateHolder {
    val stateFlow: StateFlow<ViewState<VehicleHealthState>>
}
