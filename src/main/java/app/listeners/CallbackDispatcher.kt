package app.listeners

import androidx.compose.runtime.MutableState
import com.here.sdk.mapview.MapView

/**
 * The map view's ready listener: marks the map as loaded, then tells [onMapLoaded] when there is
 * one.
 */
class CallbackDispatcher(
    private val isMapLoaded: MutableState<Boolean>,
    private val onMapLoaded: (() -> Unit)?
) : MapView.OnReadyListener {
    override fun onMapViewReady() {
        isMapLoaded.value = true
        onMapLoaded?.invoke()
    }
}
