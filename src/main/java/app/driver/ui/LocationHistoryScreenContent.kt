/*
 * Chooses between an error screen and the trip bottom sheet from the current UI state, and wires
 * the view model's handlers into whichever one is shown.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import errorui.ErrorStateComposables
import app.model.LocationHistoryUiState
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal class LocationHistoryScreenContent(private val state: State<LocationHistoryUiState>,
                                            private val viewModel: LocationHistoryViewModel,
                                            private val sheetPeekHeight: Dp)
{
    @Composable
    operator fun invoke() {
        // Any error state other than NoError replaces the whole sheet, and its retry, login and
        // back actions go to the view model.
        if (state.value.errorState != ErrorState.NoError) {
            ErrorStateComposables.showErrorState(
                state.value.errorState, viewModel::tryAgain,
                viewModel::navigateToLogin, viewModel::navigateBack
            )
        } else {
            // A null trip list is passed on as empty, so the sheet shows a list with no rows
            // instead of failing.
            TripBottomSheet(
                state = state.value, sheetPeekHeight = sheetPeekHeight, onDateSelected = viewModel::onDateSelected,
                onNextClicked = viewModel::onNextClicked, onPrevClicked = viewModel::onPrevClicked,
            ) { TripList(state.value.trips.orEmpty()) }
        }
    }
}
