/*
 * Renders the vehicle details scaffold with the shared sample state and a bottom sheet flag that
 * starts at true, and wires every callback to an instance that does nothing.
 */
package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

object VehicleDetailsPreviewCheckedLambda {
    @Composable
    operator fun invoke() {
        val content = PreviewUiStates.vehicleDetails()
        // This true value is what separates this preview from the content preview.
        val bottomState = mutableStateOf(true)
        VehicleDetailsScaffold(
            state = content,
            showBottomSheet = bottomState,
            onShowFteInfo = FlipScaleLambda.BOOLEAN_ACTION_3,
            reloadScreen = UnitActionLambda.ACTION_12,
            navigateBack = UnitActionLambda.ACTION_13,
            onSnackbarDismissed = UnitActionLambda.ACTION_14,
            logout = UnitActionLambda.ACTION_15
        )
    }
}
