package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/**
 * Same as the content preview, but the bottom sheet starts open; callbacks stay no-ops.
 */
object VehicleDetailsPreviewCheckedLambda {
    @Composable
    operator fun invoke() {
        val content = PreviewUiStates.vehicleDetailsState()
        val bottomState = mutableStateOf(true)
        VehicleDetailsScaffold(
            uiState = content,
            shouldShowBottomSheet = bottomState,
            updateBottomSheetValue = FlipScaleLambda.BOOLEAN_ACTION_3,
            retryAction = UnitActionLambda.ACTION_12,
            goBackAction = UnitActionLambda.ACTION_13,
            editVehicleDetailsAction = UnitActionLambda.ACTION_14,
            viewVehicleLocationAction = UnitActionLambda.ACTION_15
        )
    }
}
