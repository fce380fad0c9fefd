/*
 * Copies the camera target from the current UI state into the map state holder each time the
 * instance is invoked.
 */
package app.feature.lambdas

import androidx.compose.runtime.State
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map3.MapStateHolder

class CameraTargetCollector(
    private val stateHolder: MapStateHolder,
    private val uiState: State<MultipleVehicleLocationUiState>
) {
    suspend operator fun invoke() {
        val cameraTarget = uiState.value.cameraTarget
        stateHolder.updateCameraTarget(cameraTarget)
    }
}
