package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState

/** What a map view shows that outlives the view: the selected marker and the camera target. */
class MapViewState {

    @JvmField
    val selectedMarker: MutableState<SelectedMapMarkerState> =
        mutableStateOf(SelectedMapMarkerState.NoMarkerSelected)

    @JvmField
    val cameraTarget: MutableState<CameraTarget?> = mutableStateOf(null)
}
