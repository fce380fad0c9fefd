/*
 * Draws the vehicle's swipeable info card inside an animated visibility scope and fills it from
 * the card content of the UI state that is passed in.
 */
package vehicle.location.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lambdas.ActionCallback
import app.ui.components.SwipeableCard
import app.vehiclelocation.SingleVehicleLocationUiState
import app.feature.lambdas.ViewModelMethodReference

internal class MapCardAnimatedContent(
    private val state: SingleVehicleLocationUiState,
    private val onClick: ViewModelMethodReference,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Margins of 16 dp on the sides and bottom with none on top; the test tag lets UI tests
        // locate the card.
        val modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .testTag("MAP_CARD_TEST_TAG")
        // The driver feeds the place-of-arrival slot and the address feeds the title; remember
        // keyed on onClick keeps the same callback object across recompositions until onClick
        // changes.
        SwipeableCard(
            modifier = modifier,
            vehicleModel = state.cardContent.vehicleModel,
            placeOfArrival = state.cardContent.driver,
            title = state.cardContent.address,
            subtitle = state.cardContent.lastUpdateDateTime,
            movementStatus = state.cardContent.movementStatus,
            canSwipe = true,
            enabled = false,
            onClick = remember(onClick) { ActionCallback(onClick, 25) },
        )
    }
}
