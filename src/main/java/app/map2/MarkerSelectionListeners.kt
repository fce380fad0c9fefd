package app.map2

import app.map.FlowSubscriber
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlinx.coroutines.flow.MutableStateFlow

/** The selection listener's flow, which holds the selected marker's state. */
@Suppress("UNCHECKED_CAST")
val FlowSubscriber.selectedMarkerState: MutableStateFlow<SelectedMapMarkerState>
    get() = flow as MutableStateFlow<SelectedMapMarkerState>

/** Hands the selected [marker] to the listener's callback. */
@Suppress("UNCHECKED_CAST")
fun FlowSubscriber.onMarkerSelected(marker: FordMapMarker) {
    (onChange as (FordMapMarker) -> Any?).invoke(marker)
}
