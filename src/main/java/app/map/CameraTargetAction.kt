package app.map

import androidx.compose.runtime.MutableState
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.MapMovementReason
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles each settled camera target: reports it with the reason the camera moved, then stores it
 * in [cameraTargetFlow] when it differs from the stored one.
 */
class CameraTargetAction(
    private val shouldRefreshMapVisualsState: MutableState<Boolean>,
    private val onMarkerClicked: ((Any?, Any?) -> Unit)?,
    private val cameraTargetFlow: MutableStateFlow<CameraTarget?>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(item: Any?) {
        val target = item as CameraTarget
        // A pending refresh marks this move as not made by the user, and is used up by it.
        val reason = if (shouldRefreshMapVisualsState.value) {
            shouldRefreshMapVisualsState.value = false
            MapMovementReason.Other
        } else {
            MapMovementReason.Gesture
        }
        onMarkerClicked?.invoke(target, reason)
        if (cameraTargetFlow.value != target) {
            cameraTargetFlow.value = target
        }
    }
}
