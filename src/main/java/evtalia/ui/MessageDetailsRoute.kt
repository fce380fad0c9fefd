package evtalia.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklist.ui.ChecklistStateHandler
import app.ui.components.LoadingOverlay
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Message details screen: the details view model's state in the scaffold with the notifications
 * top bar.
 */
@Composable
fun MessageDetailsContent(viewModel: MessageDetailsViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The message loads once for the screen's view model, not again on each recomposition.
    LaunchedEffect(viewModel) { viewModel.initState() }
    FordTheme(false) {
        ScreenComposableLambda(15, viewModel, state).invoke(currentComposer, 0)
    }
}

/**
 * Body of the message details screen. A message about one vehicle lists that vehicle by name; any
 * other lists its VINs. A tap on a row goes to [onVehicleClicked], and retry on the error view to
 * [onRefresh].
 */
@Composable
internal fun MessageDetailsContent(
    modifier: Modifier,
    uiState: UiState<*, ErrorState>,
    onVehicleClicked: ChecklistStateHandler,
    onRefresh: ViewModelCallbacks,
) {
    when (uiState) {
        is UiState.Content<*, *> -> {
            val displayType = (uiState.data as MessageDetailsUiState).displayType
            val variant = if (displayType in SINGLE_VEHICLE_MESSAGES) 0 else 1
            LazyColumn(modifier = modifier, content = LazyColumnContent(uiState, null, onVehicleClicked, variant))
        }
        is UiState.Initial -> LoadingOverlay()
        is UiState.Loading -> LoadingOverlay()
        is UiState.Error -> NotificationsErrorState.ErrorState { onRefresh() }
        else -> {}
    }
}

/** The message types whose vehicle list holds the one vehicle's name, as the view model builds it. */
private val SINGLE_VEHICLE_MESSAGES = setOf(
    MessageType.UNLOCK_CONFIRMATION,
    MessageType.TPMS_HIGH,
    MessageType.TPMS_LOW,
    MessageType.REMOTE_START_READY,
    MessageType.REMOTE_START,
    MessageType.HILL_ASSIST,
)
