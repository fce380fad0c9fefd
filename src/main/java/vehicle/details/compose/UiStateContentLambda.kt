/*
 * Renders content for a UiState: variant 0 shows the vehicle details, and any other variant passes
 * the whole state to Screen.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import animationutil.Screen
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class UiStateContentLambda(
    private val variant: Int,
    private val state: UiState<*, ErrorState>
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            // state.data must be a non-null VehicleDetailsUiState, otherwise the cast throws.
            0 -> VehicleDetailsContent(state.data as VehicleDetailsUiState)
            else -> Screen(state = state)
        }
    }
}
