/*
 * Mirrors each map camera update into a Compose state as a CameraTarget of the mapped target
 * coordinates and zoom level, replacing the previous value every time.
 */
package app.map

import androidx.compose.runtime.MutableState

import app.animation.mapping.CoordinatesMapper

import com.melbevan.map.model.v2.CameraTarget
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapCameraListener

class CameraTargetListener(
    val cameraTargetState: MutableState<CameraTarget?>
) : MapCameraListener {

    override fun onMapCameraUpdated(it: MapCamera.State) {
        cameraTargetState.value = CameraTarget(
            CoordinatesMapper.map(it.targetCoordinates),
            it.zoomLevel
        )
    }
}
