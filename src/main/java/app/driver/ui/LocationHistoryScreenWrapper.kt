/*
 * Holds a fixed UI state, peek height and set of callbacks, and hands them unchanged to the trip
 * bottom sheet when invoked, so callers can supply the sheet's body as a composable lambda.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.model.LocationHistoryUiState

internal class LocationHistoryScreenWrapper(
    private val uiState: LocationHistoryUiState, private val sheetPeekHeight: Dp,
    private val onDateSelected: (Long?) -> Unit, private val onNextClicked: () -> Unit,
    private val onPrevClicked: () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        TripBottomSheet(
            state = uiState, sheetPeekHeight = sheetPeekHeight, onDateSelected = onDateSelected,
            onNextClicked = onNextClicked, onPrevClicked = onPrevClicked, content = content
        )
    }
}
