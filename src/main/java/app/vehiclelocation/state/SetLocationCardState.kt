/*
 * Reducer that applies a new vehicle location together with its card, camera target and marker
 * selection. Location info and card content are fixed at construction, while camera target and
 * selection come through Ref.ObjectRef holders.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import app.vehiclelocation.VehicleLocationData
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlin.jvm.internal.Ref

internal class SetLocationCardState(
    private val locationInfo: LocationInfo,
    private val selectedMarkerRef: Ref.ObjectRef<SelectedMapMarkerState>,
    private val cameraTargetRef: Ref.ObjectRef<CameraTarget>,
    private val cardContent: VehicleLocationCardContent
) : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {

    /**
     * The refs are read only when invoke runs, so a value assigned to element after construction
     * but before the reducer is applied is the one used.
     */
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        // Content, card, camera and marker change in one copy.
        return state.copy(vehicleLocationContent = VehicleLocationData(locationInfo),
            cardContent = cardContent,
            cameraTarget = cameraTargetRef.element,
            selectedMapMarkerState = selectedMarkerRef.element)
    }
}
