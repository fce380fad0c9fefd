/*
 * Renders the logbook details content for the current state value, padded by the scaffold insets.
 * Each callback is a handler object bound to the view model, and an integer kind picks which event
 * or action it sends.
 */
package app.logbook.edit3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.logbook.edit.LogbookDetailsActionLambda
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import ui.dialog.LogbookDetailsState

/**
 * Trip details content padded by [paddingValues]: shows the current [uiState] and forwards its
 * actions to [viewModel].
 */
@Composable
internal fun TripDetailsContent(
    paddingValues: PaddingValues,
    uiState: State<LogbookDetailsState>,
    viewModel: LogbookDetailsViewModel
) {
    // Reading uiState.value here makes this composable recompose when the state changes.
    // ViewModelEventHandler kind 0 sends a notes navigation event and kind 1 a form change, while
    // ScreenActionHandler kind 1 sends an UpdateTripEvent.
    logbookDetailsContent(
        modifier = Modifier.padding(paddingValues),
        uiState = uiState.value,
        onEditClicked = ViewModelEventHandler(0, viewModel),
        onSaveClicked = ScreenActionHandler(1, viewModel),
        onStateUpdated = ViewModelEventHandler(1, viewModel),
        retry = ScreenActionHandler(2, viewModel),
        logout = LogbookDetailsActionLambda(viewModel, 4)
    )
}
