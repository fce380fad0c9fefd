/*
 * Renders the fleet manager overview from the current FleetManagerUiState and picks one of three
 * bodies. An error view is shown when errorState is not NoError. A no-vehicles message screen is
 * shown when shouldShowNoVehiclesOverlay is set. Otherwise a Scaffold is shown, with
 * OverviewContent as its top bar and FleetManagerScrollContent as its body. BottomSheetContent is
 * composed after whichever body was chosen, in all three cases. User actions go back to the view
 * model through small handler objects that each wrap the same view model, and OverviewActionLambda
 * is told apart by the index 0, 1 or 2.
 */
package app.fleet.compose

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables
import ui.message.MessageScreen

/**
 * bottomSheetVisible holds a State inside a MutableState, and the sheet reads through both layers.
 * Replacing the inner State and changing its value both change the visibility passed to
 * BottomSheetContent.
 */
class FleetManagerContent(
    private val viewModel: FleetManagerOverviewViewModel,
    private val uiState: State<FleetManagerUiState>,
    private val bottomSheetVisible: MutableState<State<Boolean>>
) : @Composable () -> Unit {
    /**
     * In the no-vehicles screen, the secondary button id is set only when configProvider reports
     * onboarding enabled; otherwise null is passed as its id. Its click handler,
     * OverviewActionLambda index 2, is passed either way.
     */
    @Composable
    override fun invoke() {
        // Reading uiState.value here subscribes this composable to state changes, so a new state
        // recomposes it and can switch the chosen body.
        val errorState = uiState.value.errorState
        // Errors take priority: while an error is present, the no-vehicles flag is not consulted.
        if (errorState != ErrorState.NoError) {
            // Error state
            ErrorStateComposables.showErrorState(
                errorState = uiState.value.errorState,
                onConnectivityErrorAction = FetchHealthLambda(viewModel) ,
                onAuthorizationErrorAction = OverviewActionLambda(viewModel , 0),
                unit = Unit
            )
        } else {
            // No error state, check if we should show No Vehicles Overlay
            if (uiState.value.shouldShowNoVehiclesOverlay) {
                // No Vehicles overlay
                MessageScreen.showMessage(
                    primaryIcon = Drawables.ic_vehicle_outline_2,
                    secondaryIcon = null,
                    titleId = StringResources.no_vehicles_here,
                    descriptionId = StringResources.add_new_vehicles_from_website,
                    secondaryButtonId = if ((viewModel.configProvider.isOnboardingEnabled))
                        StringResources.add_another_vehicle
                    else
                        null,
                    primaryButtonId = StringResources.log_out,
                    onPrimaryClick = OverviewActionLambda(viewModel , 1) ,
                    onSecondaryClick = OverviewActionLambda(viewModel , 2)
                )
            } else {
                // No error state and no overlay, show main Scaffold
                Scaffold(
                    topBar = { OverviewContent(viewModel) },
                    content = { FleetManagerScrollContent(uiState , viewModel)(it) }
                )
            }
        }

        // Common BottomSheetContent regardless of Scaffold or overlays
        BottomSheetContent(
            bottomSheetData = uiState.value.bottomSheetData,
            segmentDisplayName = uiState.value.failedSegment,
            isBottomSheetVisible = bottomSheetVisible.value.value,
            onHideBottomSheet = HideBottomSheetHandler(viewModel),
            onEvThresholdTypeChange = EvThresholdTypeChangeHandler(viewModel),
            onEvThresholdValueChange = EvThresholdValueChangeHandler(viewModel),
            onResetClick = SaveThresholdLambda(viewModel)
        )

    }
}
