/*
 * Builds a loaded vehicle details state with the fleet manager flag on and a driver item from the
 * sample builder, then renders it in the scaffold with inert callbacks. The location card,
 * charging text and null remote buttons repeat the first loaded preview word for word. A change
 * meant for both previews must therefore be made in both files.
 */
package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * Loaded preview with a driver card and the fleet manager layout, while the health issues card is
 * left at its default.
 */
object VehicleDetailsPreviewLoadedTwoLambda {
    @Composable
    operator fun invoke() {
        // Here driverInfoItem is set and vehicleIssuesCard is omitted, the reverse of the first
        // loaded preview, so the issues card takes its default. isFleetManager is true rather than
        // false.
        val uiState = UiState.Content<VehicleDetailsUiState, ErrorState>(
            data = VehicleDetailsUiState(
                header = PreviewUiStates.vehicleHeader(),
                vehicleRangeItem = PreviewUiStates.range(),
                odometerReadingItem = PreviewUiStates.odometer(),
                remoteButtonItems = RemoteButtonsUiData(
                    lockButtonItem = null,
                    unlockButtonItem = null,
                    climateStartStopItem = null
                ),
                newChargingStatusItem = UiState.Content("Charging finish time 17:52"),
                garsaNexEntryButtons = PreviewUiStates.remoteCommands(),
                driverInfoItem = PreviewUiStates.driver(),
                newVehicleLocationItem = UiState.Content(
                    VehicleLocationCardContent(
                        vehicleModel = "Transit",
                        driver = "Driver name",
                        address = "1 Example Road, Sample Business Park, Demo Ave",
                        lastUpdateDateTime = "Thu 5 Oct at 15:17",
                        movementStatus = MovementStatus.IDLE
                    )
                ),
                inspectionItem = PreviewUiStates.inspection(),
                vehicleHealthItems = PreviewUiStates.statusItems(),
                isRefreshing = false,
                isFleetManager = true
            )
        )
        
        // The sheet flag starts false, and kind 1 with actions 4 to 7 all do nothing, so
        // interaction in the preview changes nothing.
        val bottomState = mutableStateOf(false)
        VehicleDetailsScaffold(
            state = uiState,
            showBottomSheet = bottomState,
            onShowFteInfo = FlipScaleLambda.BOOLEAN_ACTION_1,
            reloadScreen = UnitActionLambda.ACTION_4,
            navigateBack = UnitActionLambda.ACTION_5,
            onSnackbarDismissed = UnitActionLambda.ACTION_6,
            logout = UnitActionLambda.ACTION_7
        )
    }
}
