package app.driver.ui

import androidx.compose.runtime.Composable
import app.model.LocationHistoryUiState

/**
 * Passes fixed values straight to TripBottomSheet. Unlike LocationHistoryScreenContent, it has no
 * error branch and takes plain callbacks instead of a view model.
 */
internal class LocationHistoryScreenWrapper(
    private val uiState: LocationHistoryUiState, private val padding: Float,
    private val onItemClick: (DayItem.Item) -> Unit, private val onRetry: () -> Unit,
    private val onBack: () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        LocationHistoryScreens.TripBottomSheet(
            state = uiState, padding = padding,
            onItemClick = onItemClick, onRetry = onRetry, onBack = onBack, content = content
        )
    }
}
