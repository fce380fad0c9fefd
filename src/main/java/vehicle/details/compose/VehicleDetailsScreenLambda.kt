/*
 * Renders one part of the vehicle details from a VehicleDetailsUiState: variant 0 the driver info
 * card, 1 the full content, and any other value the location card.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState

class VehicleDetailsScreenLambda(
    private val variant: Int,
    private val state: VehicleDetailsUiState,
    private val flags: Int
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> DriverInfoCard(state)
            1 -> VehicleDetailsContent(state)
            else -> VehicleLocationCard(state)
        }
    }
}
