/*
 * Copies the zoom level from the current UI state into the map state holder's camera target, and
 * leaves the target's other fields, such as coordinates, unchanged.
 */
package vehicle.location.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.vehiclelocation.SingleVehicleLocationUiState
import app.map3.MapStateHolder

class ZoomLevelCameraUpdater(
    private val viewModel: MapStateHolder,
    private val state: State<SingleVehicleLocationUiState>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * updateCameraTarget is called on every run, even when the zoom level already matches; no
     * comparison happens first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Synchronize camera target with map state
        viewModel.updateCameraTarget(
            viewModel.cameraTargetFlow.value
                .copy(
                    zoomLevel = state.value.cameraTarget.zoomLevel,
                ),
        )
    }
}
