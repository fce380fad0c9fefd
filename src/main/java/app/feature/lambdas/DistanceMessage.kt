package app.feature.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.ui.components.SwipeableCard

/**
 * The card of the selected vehicle over the map of all vehicles; swiping it away clears the
 * selection as a tap on the map does.
 */
@Composable
internal fun DistanceMessage(
    state: MultipleVehicleLocationUiState,
    onEvent: (MultipleVehicleLocationEvent) -> Unit
) {
    val card = state.cardContent
    SwipeableCard(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp).testTag("MAP_CARD_TEST_TAG"),
        vehicleModel = card.vehicleModel,
        placeOfArrival = card.driver,
        title = card.address,
        subtitle = card.lastUpdateDateTime,
        movementStatus = card.movementStatus,
        canSwipe = true,
        enabled = false,
        onCopy = card.onAddressCopied,
        onDeselect = { onEvent(MultipleVehicleLocationEvent.OnClickedOnMapDuringVehicleSelection) },
        onClick = card.onClick
    )
}
