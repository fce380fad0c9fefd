/*
 * Renders the vehicle details scaffold with the shared sample state and a bottom sheet flag that
 * starts at false, and wires every callback to an instance that does nothing.
 */
package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

object VehicleDetailsPreviewContentLambda {
    @Composable
    operator fun invoke() {
        val content = PreviewUiStates.vehicleDetails()
        // Kind 2 below ignores the Boolean it receives, and actions 8 to 11 do nothing.
        val bottomState = mutableStateOf(false)
        VehicleDetailsScaffold(
            state = content,
            showBottomSheet = bottomState,
            onShowFteInfo = FlipScaleLambda.BOOLEAN_ACTION_2,
            reloadScreen = UnitActionLambda.ACTION_8,
            navigateBack = UnitActionLambda.ACTION_9,
            onSnackbarDismissed = UnitActionLambda.ACTION_10,
            logout = UnitActionLambda.ACTION_11
        )
    }
}
