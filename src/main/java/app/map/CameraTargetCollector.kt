/*
 * Chains two filtered flows built from the camera idle, user interaction and raw position states
 * into a derived flow. It then collects that flow with collectLatest, so each new emission cancels
 * the action still running for the previous one.
 */
package app.map

import androidx.compose.runtime.MutableState

import app.location.FlowFunctionAdapter as DerivedFlow

import com.melbevan.map.model.v2.CameraTarget

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Once the map is ready, collects the latest camera state and hands [cameraTargetFlow] to the camera target action.
 */
suspend fun CameraTargetCollector(
    dev: MutableState<Boolean>,
    cameraIdleState: MutableStateFlow<Boolean>,
    userInteractionState: MutableState<Boolean>,
    rawCameraPositionState: MutableState<CameraTarget?>,
    shouldRefreshMapVisualsState: MutableState<Boolean>,
    onMarkerClicked: ((Any?, Any?) -> Unit)?,
    cameraTargetFlow: MutableStateFlow<CameraTarget?>
) {
    // Nothing is collected while dev is false; the LaunchedEffect in MapContent is keyed on dev,
    // so it relaunches this when dev changes.
    if (!dev.value) {
        return
    }

    val idleFlow = FilteredFlow(cameraIdleState, userInteractionState, 2)
    val positionedFlow = FilteredFlow(idleFlow, rawCameraPositionState, 3)
    DerivedFlow(positionedFlow, 6)
        .collectLatest(
            CameraTargetAction(
                shouldRefreshMapVisualsState,
                onMarkerClicked,
                cameraTargetFlow
            )
        )
}
