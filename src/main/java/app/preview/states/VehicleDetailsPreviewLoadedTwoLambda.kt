package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * Loaded preview with a driver card and the menu shown, while the health issues card is left at
 * its default.
 */
object VehicleDetailsPreviewLoadedTwoLambda {
    @Composable
    operator fun invoke() {
        // Fixed text for the charging and location cards keeps the preview independent of live
        // data.
        val uiState = UiState.Content(
            data = VehicleDetailsUiState(
                summaryState = PreviewUiStates.vehicleSummaryState(),
                batteryState = PreviewUiStates.batteryState(),
                mileageState = PreviewUiStates.mileageState(),
                remoteButtonsUiData = RemoteButtonsUiData(
                    pluginProgressIndicator = null,
                    unplugIcon = null,
                    isHornAndLightsEnable = null
                ),
                chargingCardContent = UiState.Content("Charging finish time 17:52"),
                quickActionsState = PreviewUiStates.quickActionsState(),
                driverCardState = PreviewUiStates.driverState(),
                trafficLocationCardUiState = UiState.Content(
                    VehicleLocationCardContent(
                        title = "Transit",
                        description = "Driver name",
                        address = "1 Example Road, Sample Business Park, Demo Ave",
                        lastSeen = "Thu 5 Oct at 15:17",
                        movementStatus = MovementStatus.IDLE
                    )
                ),
                vehicleInspectionsActionCardState = PreviewUiStates.inspectionState(),
                vehicleTirePressureStatusState = PreviewUiStates.tirePressureState(),
                isRefreshing = false,
                shouldShowMenu = true
            )
        )
        
        // The sheet starts hidden and is recreated on every recomposition because it is not
        // remembered.
        val bottomState = mutableStateOf(false)
        // Uses no-op instances 4 to 7, distinct from the first preview's, though all of them do
        // nothing.
        VehicleDetailsScaffold(
            uiState = uiState,
            shouldShowBottomSheet = bottomState,
            updateBottomSheetValue = FlipScaleLambda.BOOLEAN_ACTION_1,
            retryAction = UnitActionLambda.ACTION_4,
            goBackAction = UnitActionLambda.ACTION_5,
            editVehicleDetailsAction = UnitActionLambda.ACTION_6,
            viewVehicleLocationAction = UnitActionLambda.ACTION_7
        )
    }
}
