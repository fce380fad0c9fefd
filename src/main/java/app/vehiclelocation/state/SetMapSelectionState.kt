/*
 * Reducer that swaps in the location content, camera target and marker selection, each read from a
 * Ref.ObjectRef holder when invoked. Unlike SetLocationCardState, it takes the content itself from
 * a ref instead of wrapping a LocationInfo.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import app.vehiclelocation.VehicleLocationContent
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlin.jvm.internal.Ref

internal class SetMapSelectionState(
    private val selectedDetailsRef: Ref.ObjectRef<VehicleLocationContent>,
    private val cameraTargetRef: Ref.ObjectRef<CameraTarget>,
    private val selectedMarkerRef: Ref.ObjectRef<SelectedMapMarkerState>
) : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        // cardContent and loading are left unchanged.
        return state.copy(vehicleLocationContent = selectedDetailsRef.element,
            cameraTarget = cameraTargetRef.element,
            selectedMapMarkerState = selectedMarkerRef.element)
    }
}
