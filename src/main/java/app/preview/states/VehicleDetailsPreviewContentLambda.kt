package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/**
 * Shared details state with the bottom sheet hidden; all callbacks are no-ops.
 */
object VehicleDetailsPreviewContentLambda {
    @Composable
    operator fun invoke() {
        val content = PreviewUiStates.vehicleDetailsState()
        val bottomState = mutableStateOf(false)
        VehicleDetailsScaffold(
            uiState = content,
            shouldShowBottomSheet = bottomState,
            updateBottomSheetValue = FlipScaleLambda.BOOLEAN_ACTION_2,
            retryAction = UnitActionLambda.ACTION_8,
            goBackAction = UnitActionLambda.ACTION_9,
            editVehicleDetailsAction = UnitActionLambda.ACTION_10,
            viewVehicleLocationAction = UnitActionLambda.ACTION_11
        )
    }
}
