/*
 * Builds the message details screen. MessageDetailsScreen collects the view model's state and
 * passes it to StateContent, which chooses loading, error or content UI by the UiState subtype.
 * ContentList places a lazy column, filled by SwitchLambda, inside a full-size box. VehicleMapCard
 * stacks a 328dp map, centred on the given coordinates, above a swipeable vehicle card. The
 * live-map callback and the refresh callback both lead back to the same view model.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lambdas.SwitchLambda
import app.map3.rememberMapStateHolder
import app.ui.components.LoadingOverlay
import app.logbook.edit.DispatchLambda
import app.ui.components.SwipeableCard
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import evtalia.ui.NotificationsErrorState.ErrorState

@Composable
fun StateContent(
    modifier: Modifier,
    state: UiState<*, ErrorState>,
    onClickViewInLiveMap: DispatchLambda,
    onRefresh: RefreshCallback
) {
    // Initial and Loading both show the loading overlay, and Error shows the error state wired to
    // onRefresh; any other subtype renders nothing.
    when (state) {
        is UiState.Content<*, *> -> ContentList(
            modifier = modifier,
            state = state,
            onClickViewInLiveMap = onClickViewInLiveMap
        )
        is UiState.Initial -> LoadingOverlay()
        is UiState.Loading -> LoadingOverlay()
        is UiState.Error -> ErrorState(onRefresh)
        else -> {}
    }
}

@Composable
fun ContentList(
    modifier: Modifier,
    state: UiState<*, ErrorState>,
    onClickViewInLiveMap: DispatchLambda
) {
    // The box always fills the screen whatever modifier is passed in; that modifier, plus 16dp of
    // top padding, applies only to the lazy column.
    Box(modifier = Modifier.fillMaxSize()) {
        // The map screen's items (title, description, map card, live map button, time), each
        // reading the map view model's MessageDetailsMapUiState.
        LazyColumn(modifier = modifier.padding(top = 16.dp),
            content = SwitchLambda(20, state, onClickViewInLiveMap) as LazyListScope.() -> Unit)
    }
}

@Composable
fun MessageDetailsScreen(model: MessageDetailsMapViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // screen.
    val state by model.state.collectAsStateWithLifecycle()
    model.initState()
    FordTheme(false) {
        // The live-map callback is given the State that rememberUpdatedState keeps set to the
        // latest collected value, not a copy of the state at first composition.
        StateContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onClickViewInLiveMap = DispatchLambda(19, model, rememberUpdatedState(state)),
            onRefresh = { model.refreshScreen() }
        )
    }
}

@Composable
fun VehicleMapCard(
    coordinates: Coordinates,
    mapMarker: FordMapMarker,
    movementStatus: MovementStatus,
    vehicleModel: String,
    address: String,
    zoomEnabled: Boolean
) {
    val state = rememberMapStateHolder()
    // Centre the map on the vehicle at zoom level 15.5
    state.updateCameraTarget(cameraTarget =
    CameraTarget(coordinates, 15.5))

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top){
        // zoomEnabled is passed to the map as hasLocation; the map is 328dp tall and spans the
        // full width.
        MapMarkerContent.Content(
            modifier = Modifier
                .height(328.dp)
                .fillMaxWidth(),
            mapMarker = mapMarker,
            adapter = state,
            hasLocation = zoomEnabled)
        // The card gets the vehicle model and address, with two empty strings, two false flags and
        // a rectangular shape passed by position.
        SwipeableCard(
            Modifier.fillMaxWidth(),
            vehicleModel,
            "",
            address,
            "",
            movementStatus,
            false,
            false,
            RectangleShape,
        )
    }
}
