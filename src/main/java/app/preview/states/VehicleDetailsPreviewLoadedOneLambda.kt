package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * Loaded preview with health issues listed, the menu hidden and driverCardState left at its
 * default.
 */
object VehicleDetailsPreviewLoadedOneLambda {
    @Composable
    operator fun invoke() {
        // The remote buttons take all-null fields, and the charging and location cards use fixed
        // text, so the screen draws with no live data.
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
                vehicleHealthIssuesAndAlertsState = PreviewUiStates.healthState("+20 more issues"),
                isRefreshing = false,
                shouldShowMenu = false
            )
        )
        
        // The state is not wrapped in remember, so it is recreated on every recomposition; the
        // sheet starts hidden.
        val bottomState = mutableStateOf(false)
        // Every callback here is a no-op; BOOLEAN_ACTION_0 ignores its argument, so tapping
        // changes nothing.
        VehicleDetailsScaffold(
            uiState = uiState,
            shouldShowBottomSheet = bottomState,
            updateBottomSheetValue = FlipScaleLambda.BOOLEAN_ACTION_0,
            retryAction = UnitActionLambda.ACTION_0,
            goBackAction = UnitActionLambda.ACTION_1,
            editVehicleDetailsAction = UnitActionLambda.ACTION_2,
            viewVehicleLocationAction = UnitActionLambda.ACTION_3
        )
    }
}
