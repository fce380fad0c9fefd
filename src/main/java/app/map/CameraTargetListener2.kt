/*
 * Mirrors each camera update into a Compose state by converting the SDK target coordinates and
 * keeping the zoom level, so anything reading targetState sees every camera move.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.animation.mapping.CoordinatesMapper
import com.melbevan.map.model.v2.CameraTarget
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapCameraListener

class CameraTargetListener2(val targetState: MutableState<CameraTarget>) : MapCameraListener {
    override fun onMapCameraUpdated(value: MapCamera.State) {
        targetState.value = CameraTarget(
            CoordinatesMapper.toCoordinates(value.targetCoordinates),
            value.zoomLevel,
        )
    }
}
