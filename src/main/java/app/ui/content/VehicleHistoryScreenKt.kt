/*
 * Renders a vehicle history list whose rows open a confirmation dialog, with error and loading
 * overlays driven by a UiState. VehicleHistoryRoute supplies a view model and themes the content.
 * VehicleHistoryScreen always draws VehicleHistoryList from the state's items, then adds the
 * overlay that matches the state's subtype. Tapping a row stores it as the selected vehicle and
 * opens the dialog. Confirming passes that vehicle to the caller's callback and closes the dialog.
 */
package app.ui.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.ui.components.LoadingOverlay
import errorui.ErrorStateComposables.showErrorState
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo as VehicleSelectionItem
import app.ui.dialog.ConfirmDialog
import app.resources.StringResources

@Composable
fun VehicleHistoryScreen(
    modifier: Modifier = Modifier,
    state: UiState<VehicleHistoryUiState, ErrorState>,
    onAddAnotherVehicleClicked: () -> Unit,
    onConfirmChangeAssociatedVehicleClicked: (VehicleSelectionItem) -> Unit,
    onErrorClicked: () -> Unit,
    logout: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Enabled, so system back runs onBackPressed.
    BackHandler(enabled = true) { onBackPressed() }
    // The list is drawn for every state, so Loading and Error states still show the items they
    // carry, and the overlays below are emitted after it.
    VehicleHistoryList(
        modifier = modifier,
        data = state.data.items,
        onAddAnotherVehicleClicked = onAddAnotherVehicleClicked,
        onConfirmChangeAssociatedVehicleClicked = onConfirmChangeAssociatedVehicleClicked
    )

    if (state is UiState.Error) {
        // An Error state whose error is null shows no error UI, only the list.
        state.error?.let { showErrorState(it, onErrorClicked, logout) }
    }
    if (state is UiState.Loading) {
        LoadingOverlay()
    }
}


@Composable
fun VehicleHistoryRoute(
    model: VehicleHistoryViewModel = hiltViewModel()
) {
    // This flag uses plain remember, so it is lost if the activity is recreated, unlike the
    // saveable flags in VehicleHistoryList.
    val showDialog = remember { mutableStateOf(false) }

    AppTheme(false) {
        ScreenComposableLambda(0, showDialog, model)(currentComposer, 0)
    }
}

@Suppress("LongMethod")
@Composable
fun VehicleHistoryList(
    modifier: Modifier,
    data: List<VehicleSelectionItem>,
    onAddAnotherVehicleClicked: () -> Unit,
    onConfirmChangeAssociatedVehicleClicked: (VehicleSelectionItem) -> Unit
) {
    // Both values use rememberSaveable, so an open dialog and its selected row survive recreation
    // as long as the host keeps saved state.
    var showingChangeVehicleDialog: Boolean by rememberSaveable { mutableStateOf(false) }
    var selectedVehicle: VehicleSelectionItem? by rememberSaveable { mutableStateOf(null) }

    if (showingChangeVehicleDialog) {
        // Confirming with no selected vehicle skips the callback but still closes the dialog, and
        // dismissing never calls it.
        ConfirmDialog(
            title = StringResources.change_vehicle,
            text = StringResources.make_sure_this_vehicle_matches_desc,
            confirmText = StringResources.confirm,
            dismissText = StringResources.cancel,
            onDismiss = { showingChangeVehicleDialog = false },
            onConfirm = {
                selectedVehicle?.let { onConfirmChangeAssociatedVehicleClicked(it) }
                showingChangeVehicleDialog = false
            })
    }

    Box(
        modifier = Modifier
            .background(FordTheme.colors.background)
            .fillMaxSize()
    ) {

        LazyColumn(
            modifier = modifier
                .padding(top = 24.dp, bottom = 24.dp)
        ) {
            // Each item gets one clickable row, so an empty list shows only the padded background.
            items(data) { item ->
                VehicleSelectionListItem(
                    item = item,
                    modifier = Modifier
                        .clickable {
                            // The selection is stored before the dialog opens, so onConfirm reads
                            // the row that was just tapped.
                            selectedVehicle = item
                            showingChangeVehicleDialog = true
                        }
                )
            }
        }
    }
}
