/*
 * Keeps the map's selected marker and camera target as observable flows, and saver converts them
 * to and from AdapterData so rememberSaveable can rebuild the holder.
 */
package app.map3

import androidx.compose.runtime.saveable.Saver
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlinx.coroutines.flow.MutableStateFlow

class MapStateHolder {
    val selectedMarkerFlow = MutableStateFlow<SelectedMapMarkerState>(SelectedMapMarkerState.NoMarkerSelected)
    val cameraTargetFlow = MutableStateFlow(CameraTarget())

    fun updateCameraTarget(cameraTarget: CameraTarget) {
        // An equal target leaves the flow untouched.
        if (cameraTarget != cameraTargetFlow.value) {
            cameraTargetFlow.value = cameraTarget
        }
    }

    companion object {
        @JvmField
        val saver = Saver<MapStateHolder, AdapterData>(
            save = {
                AdapterData(
                    it.selectedMarkerFlow.value,
                    it.cameraTargetFlow.value
                )
            },
            restore = {
                MapStateHolder().apply {
                    selectedMarkerFlow.value = it.selectedMapMarkerState
                    // A restored target equal to the default CameraTarget() leaves the flow as it
                    // was constructed.
                    updateCameraTarget(it.cameraTarget)
                }
            }
        )
    }
}
