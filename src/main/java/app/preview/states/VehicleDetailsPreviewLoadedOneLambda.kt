/*
 * Assembles a loaded vehicle details state field by field from sample builders and literal text,
 * then renders it in the scaffold with inert callbacks. Compared with the second loaded preview,
 * it sets vehicleIssuesCard, keeps isFleetManager false and leaves driverInfoItem unset. Those
 * three fields are what tell the two previews apart. All three remote buttons are null, while the
 * remote command entries still come from the sample builder, so the scaffold gets command entries
 * but no lock, unlock or climate items.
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
 * Loaded preview with health issues listed, the driver layout and driverInfoItem left at its
 * default.
 */
object VehicleDetailsPreviewLoadedOneLambda {
    @Composable
    operator fun invoke() {
        // Both type arguments are written out because the val has no declared type that could
        // supply the error type.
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
                vehicleIssuesCard = PreviewUiStates.issues("+20 more issues"),
                isRefreshing = false,
                isFleetManager = false
            )
        )
        
        // The sheet flag starts false. Kind 0 and actions 0 to 3 all do nothing, so any tap in the
        // preview leaves the screen as it is.
        val bottomState = mutableStateOf(false)
        VehicleDetailsScaffold(
            state = uiState,
            showBottomSheet = bottomState,
            onShowFteInfo = FlipScaleLambda.BOOLEAN_ACTION_0,
            reloadScreen = UnitActionLambda.ACTION_0,
            navigateBack = UnitActionLambda.ACTION_1,
            onSnackbarDismissed = UnitActionLambda.ACTION_2,
            logout = UnitActionLambda.ACTION_3
        )
    }
}
