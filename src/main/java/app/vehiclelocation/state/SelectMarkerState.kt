/*
 * Reducer that marks the given marker as selected and moves the camera to the given target,
 * keeping the view model so it can read its current state.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState

internal class SelectMarkerState(private val viewModel: SingleVehicleLocationViewModel,
                                 private val marker: FordMapMarker,
                                 private val cameraTarget: CameraTarget) : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        // The copy starts from viewModel.currentState; the state argument is not read.
        return viewModel.currentState.copy(cameraTarget = cameraTarget,
            selectedMapMarkerState = SelectedMapMarkerState.MarkerSelected(marker))
    }
}
