/*
 * Holds everything the single-vehicle location screen renders: the map loading flag, the location
 * content, the card content, an ErrorState, the camera target and the selected marker state.
 */
package app.vehiclelocation

import app.ui.state.UiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState

data class SingleVehicleLocationUiState(
    val isMapLoading: Boolean,
    val vehicleLocationContent: VehicleLocationContent,
    val cardContent: VehicleLocationCardContent,
    val errorState : ErrorState,
    val cameraTarget: CameraTarget,
    val selectedMapMarkerState: SelectedMapMarkerState
) : UiState
