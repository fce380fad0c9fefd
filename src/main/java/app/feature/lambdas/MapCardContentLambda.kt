/*
 * Composable card content shown inside an animated visibility scope. It copies the vehicle and
 * driver details from the state's card content into SwipeableCard, with animation on and swiping
 * off. Clicks go through an ActionCallback that wraps the onClick reference.
 */
package app.feature.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lambdas.ActionCallback
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.ui.components.SwipeableCard
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.ui.model.MovementStatus

class MapCardContentLambda(val cardState: MultipleVehicleLocationUiState, val onClick: DriverSafetyCardLambda) {
    @Composable
    public operator fun invoke(scope: AnimatedVisibilityScope) {
        val vehicleLocationCardContent: VehicleLocationCardContent = cardState.cardContent
        val vehicleModel: String = vehicleLocationCardContent.vehicleModel
        val userName: String? = vehicleLocationCardContent.driver
        val address: String? = vehicleLocationCardContent.address
        val lastUpdateDateTime: String? = vehicleLocationCardContent.lastUpdateDateTime
        val movementStatus: MovementStatus? = vehicleLocationCardContent.movementStatus
        val animate: Boolean = true
        // Padding is 16dp on start, end and bottom and none on top; the test tag lets UI tests
        // locate the card.
        val modifier1: Modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp).testTag("MAP_CARD_TEST_TAG")
        val enableSwipe: Boolean = false
        // remember is keyed on onClick, so the callback is rebuilt only when a different reference
        // is passed and stays the same object across recompositions.
        val onCardClick = remember(onClick) { ActionCallback(onClick, 14) }

        SwipeableCard(modifier1, vehicleModel, userName, address, lastUpdateDateTime, movementStatus, animate, enableSwipe, onClick = onCardClick)
    }
}
