/*
 * Draws the vehicle location card as a lazy list item. It reads coordinates, movement status,
 * vehicle name, address and a validity flag from the message details state and hands them to
 * VehicleMapCard inside a rounded, padded box.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker

internal class MessageMapItem(
    private val state: UiState<*, ErrorState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        // Padding before fillMaxWidth keeps 16dp clear on each side, so the card spans the parent
        // width minus 32dp.
        val rowModifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
        Box(modifier = rowModifier, contentAlignment = Alignment.Center) {
            // Clipping after fillMaxWidth rounds the corners of the whole card area by 8dp, so
            // anything drawn inside is cut to that shape.
            val bottomCenterModifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
            Box(modifier = bottomCenterModifier, contentAlignment = Alignment.BottomCenter) {
                // Throws if state.data holds another type, because the item assumes a
                // MessageDetailsMapUiState.
                val messageDetailsUiState = state.data as MessageDetailsMapUiState
                // The same coordinates go in as the card's coordinates and as the pin position.
                // The pin icon comes from movementStatus.selectedPinIcon, so the marker follows
                // the movement status.
                MessageDetailsContent.VehicleMapCard(
                    coordinates = messageDetailsUiState.coordinates,
                    pinData = FordMapMarker(
                        coordinates = messageDetailsUiState.coordinates,
                        icon = DrawableResFordMarkerIcon(
                            messageDetailsUiState.movementStatus.selectedPinIcon
                        ),
                    ),
                    movementStatus = messageDetailsUiState.movementStatus,
                    vehicleName = messageDetailsUiState.vehicleName,
                    address = messageDetailsUiState.address,
                    isCoordinatesValid = messageDetailsUiState.isCoordinatesValid,
                )
            }
        }
    }
}
