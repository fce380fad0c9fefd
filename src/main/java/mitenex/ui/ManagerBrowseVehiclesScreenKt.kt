/*
 * Drives the manager's vehicle browse screen. ManagerBrowseVehiclesRoute collects the view model's
 * UI state and logout-prompt flows and passes them to the scaffold. The scaffold's content renders
 * ManagerBrowseVehiclesContent, which shows either the vehicle list or the empty-state message,
 * then adds an error display and a loading overlay on top when the state calls for them. Scanning
 * a VIN always goes through a camera permission request first, and the view model's handler only
 * runs once the user grants the permission.
 */
package mitenex.ui

import app.ui.components.LoadingOverlay
import app.ui.components.SearchBar
import app.resources.Drawables
import app.resources.StringResources
import app.debugsettings.ui.SwitchedAction
import app.config.AddVehicleClickHandler
import app.ui.vinfilter.CameraPermissionAction
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.message.MessageScreen
import errorui.ErrorStateComposables.showErrorState
import ui.launcher.rememberPermissionRequest
import mitenex.ui.BrowseVehiclesScaffold as ScreenContentLambda
import com.weldevex.feature.browse.vehicles.manager.model.ManagerBrowseVehicleUiState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ManagerBrowseVehiclesContent(
    modifier: Modifier,
    state: UiState<*, ErrorState>,
    onSearchBarClicked: () -> Unit,
    onScanVinClicked: () -> Unit,
    onVehicleClicked: (Vehicle) -> Unit,
    onAddVehicleClicked: () -> Unit,
    logout: () -> Unit,
    triggerLogoutPrompt: () -> Unit,
    retry: () -> Unit,
) {
    val context = LocalContext.current
    // When permission is granted, onScanVinClicked runs. When it is denied, a
    // CameraPermissionAction is built with the current context and invoked right away.
    val requestPermission =
        rememberPermissionRequest(
            permission = android.Manifest.permission.CAMERA,
            onPermissionAccepted = onScanVinClicked,
            onPermissionDenied = { CameraPermissionAction(0, context)() },
        )

    // The data must be a ManagerBrowseVehicleUiState. A null or different value makes this cast
    // throw before anything is drawn.
    val uiStateData = state.data as ManagerBrowseVehicleUiState

    // The list or the empty state is drawn for every UiState kind, including Error and Loading,
    // using whatever data that state carries.
    if (uiStateData.vehicles.isNotEmpty()) {
        //Browse vehicles
        VehicleList(
            modifier = modifier,
            data = uiStateData.vehicles,
            onSearchBarClicked = onSearchBarClicked,
            onScanVinClicked = { requestPermission() },
            onVehicleClicked = onVehicleClicked,
        )
    } else {
        //empty view for vehicles list - add first vehicle to your list screen
        EmptyVehicleState(
            uiStateData.isOnboarding,
            triggerLogoutPrompt,
            onAddVehicleClicked,
        )
    }
    // These checks come after the main content, so the error UI and the loading overlay are added
    // on top of the list or empty state instead of replacing it.
    if (state is UiState.Error) {
        showErrorState(state.error as ErrorState, retry, onAuthorizationErrorAction = logout)
    }

    if (state is UiState.Loading) {
        LoadingOverlay()
    }
}

@Composable
fun VehicleList(
    modifier: Modifier,
    data: List<Vehicle>,
    onSearchBarClicked: () -> Unit,
    onScanVinClicked: () -> Unit,
    onVehicleClicked: (Vehicle) -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping the bar opens search. The end icon calls onScanVinClicked, which the caller has
        // wrapped in the permission request.
        Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            SearchBar(
                text = stringResource(id = StringResources.search_for_vehicle),
                endIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                onEndIconClick = onScanVinClicked,
                onClick = onSearchBarClicked,
            )
        }
        // Rows here get only the vehicle and its click handler. Each row passes its own vehicle to
        // onVehicleClicked.
        LazyColumn(content = {
            itemsIndexed(data) { index, vehicle ->
                VehicleView(
                    vehicle = vehicle,
                    onVehicleClicked = {
                        onVehicleClicked(vehicle)
                    },
                )
            }
        })
    }
}

@Composable
fun ManagerBrowseVehiclesRoute(
    setupViewModel: ManagerBrowseVehiclesViewModel = hiltViewModel()
) {
    val uiState = setupViewModel.uiState.collectAsStateWithLifecycle()
    val shouldShowLogoutPrompt = setupViewModel.shouldShowLogoutPrompt.collectAsStateWithLifecycle()
    // Only a Loading state can turn the top-bar spinner on. For example, Loading with isRefreshing
    // = true gives true, while Error or Success gives false.
    val showTopBarProgressSpinner = (uiState.value as? UiState.Loading)?.isRefreshing ?: false
    AppTheme(false) {
        ScreenContentLambda(
            showProgressBar = showTopBarProgressSpinner,
            clearErrors = setupViewModel::logoutDismissed,
            uiState = uiState.value,
            logoutOfAccount = setupViewModel::logout,
            showLogoutPrompt = shouldShowLogoutPrompt.value,
            displayLogoutPrompt = setupViewModel::triggerLogout,
        ) {
            // The two unnamed arguments depend on parameter order: the first lands on logout and
            // the last on retry, which reloads through loadAndRefresh.
            ManagerBrowseVehiclesContent(
                modifier = Modifier.padding(padding()),
                state = uiState.value,
                onSearchBarClicked = setupViewModel::navigateToSearchView,
                onScanVinClicked = setupViewModel::scanVinClicked,
                onVehicleClicked = setupViewModel::vehicleListItemClicked,
                onAddVehicleClicked = setupViewModel::onAddVehicleClicked,
                setupViewModel::logout,
                triggerLogoutPrompt = setupViewModel::triggerLogout,
                setupViewModel::loadAndRefresh, //retry
            )
        }
    }
}


/**
 * The add-another-vehicle label is passed only during onboarding. Otherwise null goes in that
 * slot.
 */
@Composable
fun EmptyVehicleState(
    isOnboarding: Boolean,
    triggerLogout: () -> Unit,
    onAddVehicleClicked: () -> Unit,
) {
    // Both click actions are remembered against their inputs, so each is rebuilt only when
    // isOnboarding or its callback changes.
    MessageScreen(
        Drawables.ic_vehicle_outline_2,
        null,
        StringResources.no_vehicles_here,
        StringResources.add_new_vehicles_from_website,
        if (isOnboarding) StringResources.add_another_vehicle else null,
        StringResources.log_out,
        remember(isOnboarding, onAddVehicleClicked) { AddVehicleClickHandler(isOnboarding, onAddVehicleClicked) },
        remember(triggerLogout) { SwitchedAction(triggerLogout, 0) as () -> Unit },
    )
}

@Composable
fun ConditionalIconButton(onClick: () -> Unit, visible: Boolean) {
    if (visible) {
        IconButton(
            onClick = onClick,
            content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
        )
    }
}
