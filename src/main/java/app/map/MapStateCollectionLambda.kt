/*
 * Collects camera targets from a filtered pipeline, reports each one to onChange with a movement
 * reason, then mirrors it into targetFlow. The movementState flag marks the next update as a
 * non-gesture move and is consumed by that update. Nothing is collected if enabled is false when
 * the lambda is invoked.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.location.FlowFunctionAdapter
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.MapMovementReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class MapStateCollectionLambda(
    private val enabled: MutableState<Boolean>,
    private val coordinatesFlow: MutableStateFlow<Boolean>,
    private val cameraState: MutableState<Boolean>,
    private val zoomState: MutableState<CameraTarget>,
    private val movementState: MutableState<Boolean>,
    private val onChange: (CameraTarget, MapMovementReason) -> Unit,
    private val targetFlow: MutableStateFlow<CameraTarget>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled.value) {
            return
        }
        // Passes true values while cameraState is false, then maps each one to the current camera target
        val baseFlow = FilteredFlow(coordinatesFlow, cameraState, 0)
        val cameraFlow = FilteredFlow(baseFlow, zoomState, 1)
        val adapter = FlowFunctionAdapter(cameraFlow, 6)
        adapter.collectLatest { item ->
            val target = item as CameraTarget
            // The flag is one-shot: when it is true, this update is reported as Other and the flag
            // is cleared, so the following update is reported as Gesture unless the flag is set
            // again.
            val reason = if (movementState.value) {
                movementState.value = false
                MapMovementReason.Other
            } else {
                MapMovementReason.Gesture
            }
            onChange(target, reason)
            // onChange still runs for repeated targets; only the flow write is skipped when the
            // value is unchanged.
            if (targetFlow.value != target) {
                targetFlow.value = target
            }
        }
    }
}
