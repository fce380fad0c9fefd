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
    // The kind numbers pick which view model event each callback sends, so changing a number
    // reroutes that action. Reading uiState.value here recomposes this content on every state
    // change.
    logbookDetailsContent(
        contentModifier = Modifier.padding(paddingValues),
        uiState = uiState.value,
        onNotesClick = ViewModelEventHandler(0, viewModel),
        onTakeUseVehicle = ScreenActionHandler(1, viewModel),
        onClassificationChanged = ViewModelEventHandler(1, viewModel),
        onReturnTrailerClick = ScreenActionHandler(2, viewModel),
        onDeleteClick = LogbookDetailsActionLambda(viewModel, 4)
    )
}
