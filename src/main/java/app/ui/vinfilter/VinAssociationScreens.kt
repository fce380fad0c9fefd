/*
 * Composables for the vehicle association screen. DriverMiteNexRoute collects the view model's UI
 * state and passes it, with a bottom sheet flag, to ScreenLambda. MiteNexContent shows either a
 * loading overlay or an optional error section above a camera permission scaffold. In that
 * scaffold, a granted camera permission starts VIN scanning and a denied one opens the app
 * settings. VinAssociationContent keeps the chosen vehicle number and a dialog flag in saveable
 * state, and a confirmation dialog reads both.
 */
package app.ui.vinfilter

import android.Manifest
import app.fleet.compose.ScreenLambda
import ui.launcher.rememberPermissionRequest
import permissions.openAppSettings
import app.checklist.ui2.ViewModelActionReference
import app.lambdas.ViewModelFunctionReference
import app.ui.components.LoadingOverlay
import app.ui.dialog.ConfirmDialog
import errorui.ErrorStateComposables
import navigation.action.MiteNexState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme

/**
 * Both buttons clear showDialog, so the dialog always closes itself. Confirm then passes the
 * vehicle number that state holds at click time, not the value it held when the dialog was
 * composed.
 */
@Composable
fun ShowChangeVehicleConfirmation(state: MutableState<String>, onConfirm: (String) -> Unit, showDialog: MutableState<Boolean>) {
    ConfirmDialog(
        title = app.resources.AppResources.StringResources.change_vehicle,
        text = app.resources.AppResources.StringResources.make_sure_this_vehicle_matches_desc,
        confirmText = app.resources.AppResources.StringResources.confirm,
        dismissText = app.resources.AppResources.StringResources.cancel,
        onDismiss = {
            showDialog.value = false
        },
        onConfirm = {
            showDialog.value = false
            onConfirm(state.value)
        }
    )
}

@Composable
fun DriverMiteNexRoute(
    model: DriverMiteNexViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection pauses the flow while the screen is below the started state.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // remember reads shouldShowBottomSheet only on the first composition. After that, the flag
    // changes only through writes to this state.
    val showBottomSheetState = remember { mutableStateOf(model.shouldShowBottomSheet) }
    AppTheme(false) {
        ScreenLambda(model, uiState, showBottomSheetState).invoke(currentComposer, 0)
    }
}

@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun VinAssociationContent(
    modifier: Modifier,
    uiState: MiteNexState,
    onHowToFindVinClicked: () -> Unit,
    onConfirmChangeAssociatedVehicleClicked: (String) -> Unit,
    onScanVinClicked: () -> Unit,
    isClosable: Boolean,
    onShowInvalidFteAssociation: ViewModelFunctionReference
) {
    // rememberSaveable keeps this flag and the number below across configuration changes, so an
    // open dialog survives a rotation.
    val showTapOutConfirmation = rememberSaveable { mutableStateOf(false) }
    // Vehicle picked in the list, waiting for the user to confirm the change
    val vehicleNumberState = rememberSaveable { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // The dialog is composed only while the flag is true. The same flag and number state objects
    // are also handed to DriverVehicleListBuilder below.
    if (showTapOutConfirmation.value) {
        ShowChangeVehicleConfirmation(vehicleNumberState, onConfirmChangeAssociatedVehicleClicked, showTapOutConfirmation)
    }
    
    Box(modifier = Modifier) {
        // The caller's modifier receives 32dp of top and bottom padding and is applied to the
        // list, not to the enclosing Box.
        LazyColumn(
            modifier = modifier.padding(bottom = 32.dp, top = 32.dp),
            content = {
                DriverVehicleListBuilder(uiState, onHowToFindVinClicked as ViewModelActionReference, isClosable, onScanVinClicked as ViewModelActionReference, keyboardController, onShowInvalidFteAssociation as ViewModelFunctionReference, vehicleNumberState as MutableState<Boolean?>, showTapOutConfirmation as MutableState<Boolean?>).invoke(this)
            }
        )
    }
}

@Composable
fun ErrorSection(uiState: MiteNexState, model: DriverMiteNexViewModel) {
    // Connectivity errors map to a retry and authorization errors map to a dismiss on the view
    // model.
    ErrorStateComposables.showErrorState(
        errorState = uiState.errorState,
        onConnectivityErrorAction = { model.onRetry() },
        onAuthorizationErrorAction = { model.onDismiss() }
    )
}

@Composable
fun CameraPermissionScaffold(
    uiState: MiteNexState,
    model: DriverMiteNexViewModel
) {
    val context = LocalContext.current
    // The permission request is remembered across recompositions. Acceptance triggers
    // scanVinClicked, and denial sends the user to the app settings through the current context.
    val cameraPermissionState = rememberPermissionRequest(
        Manifest.permission.CAMERA,
        onPermissionAccepted = { model.scanVinClicked() },
        onPermissionDenied = { context.openAppSettings() }
    )
    
    Scaffold(
        topBar = { ScreenLambda(uiState, model, 6, cameraPermissionState).invoke(currentComposer, 0) },
        content = { paddingValues ->
            DriverFilterScreenContent(model, uiState)(paddingValues)
        }
    )
}

@Composable
fun MiteNexContent(uiState: MiteNexState, model: DriverMiteNexViewModel) {
    when {
        // Loading takes precedence and replaces the whole screen, including any error.
        uiState.isLoading -> LoadingOverlay()
        else -> {
            // The error section sits alongside the scaffold rather than replacing it.
            if (uiState.errorState != ErrorState.NoError) ErrorSection(uiState, model)
            
            CameraPermissionScaffold(uiState, model)
        }
    }
}
