/*
 * Draws the vehicle search screen from a view model's state. While loading it shows only a loading
 * overlay. Otherwise it shows an error body when an error is set, together with the search
 * scaffold, and every user action goes straight to a view model method. The class is itself a
 * composable function value, so the state holders are fixed when it is built and read each time it
 * is invoked. The bottom sheet call sits outside the loading branch, so it runs on every
 * invocation.
 */
package app.ui.vinfilter

import app.ui.components.LoadingOverlay
import app.ui.sheets.BottomSheets
import navigation.action.VehicleSearchUiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class VehicleSearchContent(
    val viewModel: DriverVehicleSearchViewModel,
    val searchState: State<VehicleSearchUiState>,
    val bottomSheetVisible: MutableState<State<Boolean>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading through the delegate subscribes this composition to searchState, so each new UI
        // state recomposes the body.
        val uiState by searchState
        when {
            uiState.isLoading -> LoadingOverlay()
            else -> {
                // The error body is drawn in addition to the scaffold, not in its place, so both
                // appear when an error is present.
                if (uiState.errorState != ErrorState.NoError) {
                    VehicleSearchErrorBody(
                        uiState = uiState,
                        onRetry = viewModel::onRetry,
                        onDismiss = viewModel::onDismiss,
                        onSignOut = viewModel::onSignOut,
                    )
                }

                VehicleSearchScaffold(
                    uiState = uiState,
                    onHowToFindVinClicked = { viewModel.onHowToFindLicensePlateClick() },
                    onConfirmChangeAssociatedVehicleClicked = { viewModel.onConfirmChangeAssociatedVehicleClicked() },
                    onShowFilterBottomSheetClicked = { viewModel.onShowFilterBottomSheetClicked() },
                    onScanLicensePlateClicked = { viewModel.onScanLicensePlateClicked() },
                    onLicensePlateChanged = { viewModel.onLicensePlateChanged(it) },
                    onSearchForVehicleClicked = { viewModel.onSearchForVehicleClicked() },
                    isClosable = viewModel.searchArgs.comingFromSplash,
                    onShowInvalidFteAssociation = { viewModel.onShowInvalidFteAssociation() }
                )
            }
        }

        // The outer MutableState holds another State, and its current value is read here on every
        // invocation. Replacing that inner State therefore changes which flag the sheet follows.
        // Dismissing the sheet calls onDismissSheet.
        c_2.a(
            BottomSheets.sheetState(bottomSheetVisible.value) { viewModel.onDismissSheet() }
        )
    }
}
