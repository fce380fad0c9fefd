/*
 * Binds the logbook edit screen to its view model. It collects the view model's state in a
 * lifecycle-aware way and hands it to EditDetailsContent along with callbacks that forward to the
 * view model. It also handles the back-request flag owned by the caller.
 */
package app.logbook.edit3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.battery.status.ScreenContentLambda
import app.data.CardItemsBuilder
import app.logbook.edit.EditScreenAction
import app.logbook.edit2.DismissEvent
import app.resources.StringResources
import app.ui.dialog.ConfirmDialog
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel

@Composable
internal fun LogbookEditScreenContent(
    viewModel: LogbookEditDetailsViewModel,
    showBackDialog: (MutableState<Boolean>),
    paddingValues: PaddingValues,
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    EditDetailsContent(
        modifier = Modifier.padding(paddingValues),
        uiState = state.value,
        onAddressClicked = ScreenContentLambda(viewModel, 22),
        onFormUpdated = CardItemsBuilder(viewModel),
        onSaveClicked = EditScreenAction(viewModel, 2),
        retry = EditScreenAction(viewModel, 3),
        logout = EditScreenAction(viewModel, 4),
    )

    // The flag is read during composition, so this block runs again on every recomposition while
    // it stays true.
    if (showBackDialog.value == true) {
        // Ask for confirmation only when leaving would discard entered data
        if (state.value.content.isEditedTrip) {
            ConfirmDialog(
                title = StringResources.sure_you_want_to_go_back,
                text = StringResources.going_back_erase_data,
                confirmText = StringResources.yes_go_back,
                dismissText = StringResources.cancel,
                onDismiss = { showBackDialog.value = false },
                onConfirm = EditScreenAction(viewModel, 5),
            )
        } else {
            viewModel.onEvent(event = DismissEvent)
            // Clearing the flag right after sending the event keeps later recompositions from
            // sending DismissEvent again.
            showBackDialog.value = false
        }
    }
}
