/*
 * Renders VehicleHistoryScreen with the initial content state and inert callbacks, so the screen
 * can be shown without real data or navigation.
 */
package app.ui.content

import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class VehicleHistoryPreview private constructor() {
    companion object {
        val instance: VehicleHistoryPreview = VehicleHistoryPreview()
    }

    @Composable
    operator fun invoke() {
        val initial = VehicleHistoryUiState.initial()
        val uiState: UiState<VehicleHistoryUiState, ErrorState> = UiState.Content(initial)
        // The casts to () -> Unit succeed because function generics are erased at runtime, and
        // each no-op instance returns Unit, which matches the expected result.
        @Suppress("UNCHECKED_CAST")
        VehicleHistoryScreen(
            state = uiState,
            onAddAnotherVehicleClicked = NoOpOrStateFactory.noOpFirst as () -> Unit,
            onConfirmChangeAssociatedVehicleClicked = { VehicleDetailsNoOp.instance(it.details) },
            onErrorClicked = NoOpOrStateFactory.noOpSecond as () -> Unit,
            logout = NoOpOrStateFactory.noOpThird as () -> Unit,
            onBackPressed = NoOpOrStateFactory.noOpFourth as () -> Unit
        )
    }
}
