/*
 * Builds the vehicle search screen in Jetpack Compose and connects it to
 * DriverVehicleSearchViewModel. VehicleSearchRoute collects the view model's state and passes it
 * down through VehicleSearchAppBar, VehicleSearchPullRefreshContent and VehicleSearchScreen,
 * together with view model methods as callbacks. Every user action therefore travels back up as a
 * lambda call. Tapping a vehicle either opens a confirmation dialog or reports an invalid FTE
 * association, depending on that vehicle's flag. API errors are drawn beside the list from
 * uiState.apiError, and both error retries, like pull-to-refresh, end in retryFetchList.
 */
package app.ui.vinfilter

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

import app.driver.ui.ListComposables
import app.ui.components.PullRefreshContainer
import com.bumptech.glide.c_2
import components.VehicleSearchBar
import app.ui.dialog.ConfirmDialog as ConfirmationDialog
import errorui.ErrorStateComposables.showErrorState as ErrorContent
import permissions.openAppSettings
import ui.launcher.rememberPermissionRequest
import resources.R
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

@Composable
fun VehicleSearchRoute(model: DriverVehicleSearchViewModel = hiltViewModel()) {
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so updates
  // made while the screen is stopped appear when it comes back.
  val state = model.state.collectAsStateWithLifecycle()
  // remember keeps the holder taken from shouldShowBottomSheet on first composition. The read of
  // .value.value below gives its current Boolean, and the same holder feeds the sheet call further
  // down.
  val showBottomSheet = remember { mutableStateOf(model.shouldShowBottomSheet) }
  // The invalid-FTE callback drops the VIN it receives and always passes true, so any invalid tap
  // only raises the sheet flag. The refresh callback is retryFetchList, which VehicleSearchAppBar
  // also uses for error retry.
  FordTheme(false) {
    VehicleSearchAppBar(
      state.value,
      model::scanVinClicked,
      model::onConfirmChangeAssociatedVehicleClicked,
      model::onSearchBarClicked,
      { _ -> model.onShowInvalidFteAssociation(true) },
      model::retryFetchList,
      showBottomSheet.value.value as Boolean,
      model::dismissError
    )
    // The FTE sheet is drawn here, where its dismissal can reach the view model, from the same
    // flag; its OK button and a dismiss hand false to onShowInvalidFteAssociation.
    c_2.a(ListComposables.mapState(showBottomSheet.value) { model.onShowInvalidFteAssociation(it as Boolean) })
  }
}

@Composable
fun VehicleSearchScreen(
  modifier: Modifier,
  state: VehicleSearchUiState,
  onScanVinClicked: () -> Unit,
  onConfirmChangeAssociatedVehicleClicked: (String) -> Unit,
  onSearchBarClicked: () -> Unit,
  onShowInvalidFteAssociation: (String) -> Unit
) {
  // rememberSaveable keeps the dialog flag and the chosen VIN across configuration changes, so
  // after a rotation the dialog is still open for the same vehicle.
  val showChangeVehicleDialog = rememberSaveable { mutableStateOf(false) }
  val selectedVin = rememberSaveable { mutableStateOf("") }
  val context: Context = LocalContext.current
  // The request receives onScanVinClicked and a lambda that opens this app's settings through the
  // current Context. The search bar gets it as cameraPermission.
  val cameraPermission = rememberPermissionRequest(
    "android.permission.CAMERA",
    onScanVinClicked,
    { context.openAppSettings() }
  )
  // Both buttons clear the flag. Confirm first passes selectedVin, which the tap handler set
  // before raising the flag.
  if (showChangeVehicleDialog.value) {
    ConfirmationDialog(
      title = R.string.change_vehicle,
      text = R.string.make_sure_this_vehicle_matches_desc,
      confirmText = R.string.confirm,
      dismissText = R.string.cancel,
      onDismiss = { showChangeVehicleDialog.value = false },
      onConfirm = {
        onConfirmChangeAssociatedVehicleClicked(selectedVin.value)
        showChangeVehicleDialog.value = false
      }
    )
  }
  Column(modifier = modifier.padding(top = 16.dp, bottom = 32.dp)) {
    Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
      VehicleSearchBar(
        placeholder = stringResource(R.string.search_for_vehicle),
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        cameraPermission = cameraPermission,
        onClick = { onSearchBarClicked() }
      )
    }
    LazyColumn {
      // The cast assumes every element of state.vehicles is a Vehicle.
      items(state.vehicles as List<Vehicle>) { vehicle ->
        VehicleListItem(
          vehicle = vehicle,
          onClick = {
            if (vehicle.isValidFteAssociation) {
              // The VIN is stored before the flag is raised, so the dialog always confirms the
              // tapped vehicle. For example, tapping a valid vehicle and then confirming calls
              // onConfirmChangeAssociatedVehicleClicked with that vehicle's VIN.
              selectedVin.value = vehicle.vin
              showChangeVehicleDialog.value = true
            } else {
              // No dialog opens on this path; the VIN goes straight to the caller.
              onShowInvalidFteAssociation(vehicle.vin)
            }
          }
        )
      }
    }
  }
}

/**
 * The vehicle search list under the name its preview and the logout dialog's content call it by:
 * [VehicleSearchScreen], its callbacks in the same order (scan, confirm a vehicle's change, search
 * bar, invalid FTE association).
 */
@Composable
fun VehicleSearchContent(
  modifier: Modifier,
  state: VehicleSearchUiState,
  setEnterManualVin: () -> Any?,
  onVehicleClick: (String) -> Unit,
  reportIssue: () -> Any?,
  setShowReportIssueDialogAgain: (String) -> Unit
) = VehicleSearchScreen(
  modifier, state, { setEnterManualVin() }, onVehicleClick, { reportIssue() }, setShowReportIssueDialogAgain
)

/**
 * Shows an error view only when apiError is VEHICLE_LIST_ERROR or ASSOCIATION_ERROR; any other
 * value draws nothing. Each branch passes its retry callback twice, with onDismissError between
 * the two.
 */
@Composable
fun VehicleSearchApiErrorContent(
  uiState: VehicleSearchUiState,
  onVehicleListError: () -> Unit,
  onAssociationError: () -> Unit,
  onDismissError: () -> Unit
) {
  val apiError = uiState.apiError
  if (apiError == AssociationErrorType.VEHICLE_LIST_ERROR) {
    ErrorContent(
      uiState.errorState,
      { onVehicleListError() },
      onDismissError,
      { onVehicleListError() }
    )
  } else if (apiError == AssociationErrorType.ASSOCIATION_ERROR) {
    ErrorContent(
      uiState.errorState,
      { onAssociationError() },
      onDismissError,
      { onAssociationError() }
    )
  }
}

@Composable
fun VehicleSearchPullRefreshContent(
  uiState: VehicleSearchUiState,
  onScanVinClicked: () -> Unit,
  onConfirmChangeAssociatedVehicleClicked: (String) -> Unit,
  onSearchBarClicked: () -> Unit,
  onShowInvalidFteAssociation: (String) -> Unit,
  onErrorRetry: () -> Unit,
  onRefresh: () -> Unit,
  showBottomSheet: Boolean,
  onDismissError: () -> Unit
) {
  // isLoading drives the container's refreshing state, and a pull calls onRefresh.
  PullRefreshContainer(
    uiState.isLoading,
    { onRefresh() }
  ) {
    VehicleSearchScreen(
      Modifier,
      uiState,
      onScanVinClicked,
      onConfirmChangeAssociatedVehicleClicked,
      onSearchBarClicked,
      onShowInvalidFteAssociation
    )
    // Composed after the list inside the same container. Both of its error callbacks receive
    // onErrorRetry, so either error type retries the same way.
    VehicleSearchApiErrorContent(uiState, onErrorRetry, onErrorRetry, onDismissError)
  }
}

@Composable
fun VehicleSearchAppBar(
  uiState: VehicleSearchUiState,
  onScanVinClicked: () -> Unit,
  onConfirmChangeAssociatedVehicleClicked: (String) -> Unit,
  onSearchBarClicked: () -> Unit,
  onShowInvalidFteAssociation: (String) -> Unit,
  onRefresh: () -> Unit,
  showBottomSheet: Boolean,
  onDismissError: () -> Unit
) {
  // Plain remember is used here, so unlike the change-vehicle dialog flag, this one resets on a
  // configuration change. The top bar receives the holder itself so it can set the flag.
  val showLogoutDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
  // onRefresh is passed twice, as the error retry and as the pull-to-refresh handler, so in the
  // route both call retryFetchList.
  Scaffold(
    topBar = { VehicleSearchTopBar(showLogoutDialog) }
  ) { _ ->
    VehicleSearchPullRefreshContent(
      uiState,
      onScanVinClicked,
      onConfirmChangeAssociatedVehicleClicked,
      onSearchBarClicked,
      onShowInvalidFteAssociation,
      onRefresh,
      onRefresh,
      showBottomSheet,
      onDismissError
    )
  }
}
