/*
 * Builds the vehicle details screen in Compose for two view models that share the
 * VehicleDetailsActions interface. The two screen entry points only obtain a Hilt view model and
 * hand it to VehicleDetailsContent. VehicleDetailsContent collects the UI state, reloads on resume
 * and passes the state plus method references into the view model down to VehicleDetailsScaffold.
 * The scaffold hosts the snackbar, two bottom sheets, the top bar, the body and the error state.
 * VehicleDetailsBody then lays out the header, entry buttons and optional cards from the same
 * VehicleDetailsUiState.
 */
package app.preview.states

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import animationutil.GarsaNexBottomSheetUiData
import animationutil.Screen as GarsaNexSheetContent
import animationutil.UiStateContent
import app.compose2.show as showState
import app.listitem.ListItemStandardData
import app.snackbar.SnackbarMessage
import app.ui.components.BottomSheetData2
import app.ui.components.SwipeableCard as VehicleLocationCardView
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.vehicle.actions.VehicleDetailsActions
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import errorui.ErrorStateComposables.showErrorState
import kotlinx.coroutines.flow.StateFlow
import vehicle.details.compose.ActionBarLambda

/**
 * Draws nothing when garsaNexBottomSheet is null. Otherwise visibility is read from its data on
 * each composition, and dismissal is forwarded to data.onDismiss.
 */
@Composable
fun FullScreenContent(
    garsaNexBottomSheet: UiState<GarsaNexBottomSheetUiData, ErrorState>?,
) {
    if (garsaNexBottomSheet != null) {
        val isVisible = garsaNexBottomSheet.data.isVisible
        com.bumptech.glide.a(
            BottomSheetData2(
                { GarsaNexSheetContent(garsaNexBottomSheet) },
                isVisible,
                { garsaNexBottomSheet.data.onDismiss() },
                false,
            ),
        )
    }
}

@Composable
fun FteBottomSheet(
    showBottomSheet: State<Boolean>,
    onShowFteInfo: (Boolean) -> Unit,
    header: VehicleDetailsHeaderUiData?,
) {
    val isVisible = showBottomSheet.value
    // The dismiss lambda is remembered per onShowFteInfo, so recompositions reuse one instance;
    // dismissing calls onShowFteInfo(false).
    com.bumptech.glide.a(
        BottomSheetData2(
            { FteInfoSheetContent(header) },
            isVisible,
            remember(onShowFteInfo) { { onShowFteInfo(false) } },
            false,
        ),
    )
}

@Composable
fun ContentCard(
    modifier: Modifier,
    state: UiState<ListItemStandardData, ErrorState>,
) {
    // The 16 dp horizontal padding is appended after the caller's modifier, so
    // Modifier.padding(top = 8.dp) ends up as 8 dp on top and 16 dp on each side.
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        ListItemStandardContent(state)
    }
}

@Composable
fun VehicleLocationCard(
    content: VehicleLocationCardContent,
) {
    // Padding is 16 dp on start, top and end but none at the bottom. The copy and click actions
    // come from the content itself.
    VehicleLocationCardView(
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        content.vehicleModel,
        content.driver,
        content.address,
        content.lastUpdateDateTime,
        content.movementStatus,
        false,
        true,
        onCopy = content.onAddressCopied,
        onClick = content.onClick,
    )
}

/**
 * Both entry points differ only in their default Hilt view model; a caller may pass any
 * VehicleDetailsActions instead.
 */
@Composable
fun DriverVehicleDetailsScreen(
    viewModel: VehicleDetailsActions =
        hiltViewModel<DriverVehicleDetailsViewModelImpl>(),
) {
    VehicleDetailsContent(viewModel)
}

@Composable
fun FleetModeVehicleDetailsScreen(
    viewModel: VehicleDetailsActions =
        hiltViewModel<FleetModeVehicleDetailsViewModel>(),
) {
    VehicleDetailsContent(viewModel)
}

@Composable
fun VehicleDetailsContent(
    viewModel: VehicleDetailsActions,
) {
    // The state is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED.
    val uiState by (viewModel.uiState as StateFlow<UiState<VehicleDetailsUiState, ErrorState>>).collectAsStateWithLifecycle()
    // reloadScreenOnResume runs on every ON_RESUME, including the first one after the screen
    // appears.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = viewModel::reloadScreenOnResume,
    )
    AppTheme(false) {
        // shouldShowBottomSheet is passed as a State rather than its value, so it is read inside
        // FteBottomSheet and not here.
        VehicleDetailsScaffold(
            state = uiState,
            showBottomSheet = viewModel.shouldShowBottomSheet as State<Boolean>,
            onShowFteInfo = viewModel::onShowFteInfo,
            onSnackbarDismissed = viewModel::onSnackbarDismissed,
            reloadScreen = viewModel::reloadScreen,
            navigateBack = viewModel::navigateBack,
            logout = viewModel::logout,
        )
    }
}

@Composable
fun VehicleDetailsScaffold(
    state: UiState<VehicleDetailsUiState, ErrorState>,
    showBottomSheet: State<Boolean>,
    onShowFteInfo: (Boolean) -> Unit,
    onSnackbarDismissed: () -> Unit,
    reloadScreen: () -> Unit,
    navigateBack: () -> Unit,
    logout: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar on screen survives
    // state updates.
    val snackbarHostState = remember { SnackbarHostState() }
    val uiData = state.data
    // header may be null and is shared by the FTE sheet and the top bar.
    val header = uiData.header.data
    SnackbarEffect(snackbarHostState, onSnackbarDismissed, uiData.showSnackbar)

    FteBottomSheet(
        showBottomSheet = showBottomSheet,
        onShowFteInfo = onShowFteInfo,
        header = header,
    )

    FullScreenContent(
        garsaNexBottomSheet = uiData.garsaNexBottomSheet,
    )

    // ActionBarLambda is built from header, the full state and navigateBack, then invoked at once
    // inside the topBar slot.
    Scaffold(
        topBar = { ActionBarLambda(1, header, state, navigateBack)() },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, modifier = Modifier.testTag("snackBar"))
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The paddingValues from Scaffold keep the body clear of the top bar.
                VehicleDetailsBody(state.data, onShowFteInfo)
            }
        },
    )

    // Error UI appears when the state is UiState.Error or carries an error other than NoError, so
    // a data state can still show it. reloadScreen and logout are handed to it as its actions.
    if (state is UiState.Error || state.error != ErrorState.NoError) {
        showErrorState(state.error ?: ErrorState.NoError, reloadScreen, logout)
    }
}

@Composable
fun SnackbarEffect(
    snackbarHostState: SnackbarHostState,
    onSnackbarShown: () -> Unit,
    snackbarMessage: SnackbarMessage?,
) {
    // The text is resolved during composition because stringResource is composable and cannot be
    // called inside the effect's coroutine.
    val message = snackbarMessage?.resId?.let { stringResource(it) }
    // The effect is keyed on snackbarMessage, so a new message cancels a running display and
    // starts again. A null message, or one without resId, shows nothing.
    LaunchedEffect(snackbarMessage) {
        if (snackbarMessage != null && message != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out. onSnackbarShown
            // therefore runs only afterwards, and never if the effect is cancelled first.
            snackbarHostState.showSnackbar(message)
            onSnackbarShown()
        }
    }
}

@Composable
fun VehicleDetailsBody(
    state: VehicleDetailsUiState,
    onShowFteInfo: (Boolean) -> Unit,
) {
    // onShowFteInfo is the same callback the FTE sheet calls with false when it is dismissed.
    HeaderSection(
        state.header,
        state.vehicleRangeItem,
        state.odometerReadingItem,
        state.newChargingStatusItem,
        onShowFteInfo,
    )
    // The entry buttons' UiState renders 24 dp below the header.
    UiStateContent(
        modifier = Modifier.padding(top = 24.dp),
        state = state.garsaNexEntryButtons,
    )

    Spacer(Modifier.size(8.dp))
    // Fleet managers see the location card right after the entry buttons, and others see it after
    // the issues card. Only one branch runs, so the card appears at most once, and only when the
    // item and its data are non-null.
    if (state.isFleetManager) {
        state.newVehicleLocationItem?.data?.let { VehicleLocationCard(it) }
    }

    state.locationHistoryItem?.let {
        ContentCard(
            modifier = Modifier.padding(top = 8.dp),
            state = it,
        )
    }

    // Vehicle Issues Section
    state.vehicleIssuesCard?.let { vehicleIssuesUiState ->
        Spacer(Modifier.size(16.dp))
        // Both this and the 16 dp spacer above exist only when vehicleIssuesCard is non-null, so
        // no gap is left without it.
        showState(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            uiState = vehicleIssuesUiState
        )
    }

    // Vehicle Location Card for non managers
    if (!state.isFleetManager) {
        // This mirrors the fleet manager branch, so moving either block changes where the card
        // appears for that role.
        state.newVehicleLocationItem?.data?.let { VehicleLocationCard(it) }
    }

    // Inspection Section
    state.inspectionItem?.let {
        // Same card and padding as location history: 8 dp on top and 16 dp on each side.
        ContentCard(
            modifier = Modifier.padding(top = 8.dp),
            state = it,
        )
    }
}
