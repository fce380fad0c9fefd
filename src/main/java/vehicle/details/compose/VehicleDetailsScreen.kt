/*
 * Renders a vehicle details screen in Compose for both drivers and fleet managers. The two public
 * entry points differ only in which Hilt view model they get by default, and both hand it to
 * ViewModelContent. ViewModelContent collects the view model's UI state while the lifecycle allows
 * it, asks for a reload on each resume, and passes the state and a bottom-sheet flag onward.
 * VehicleDetailsScreen then picks the fleet or driver scaffold, wires up the snackbar and the
 * bottom sheet, and shows error handling on top. VehicleDetailsContent lays the sections out in a
 * fixed order, and most cards go through StateCard so they share the same rounded, side-padded
 * Card.
 */
package vehicle.details.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import kotlinx.coroutines.flow.StateFlow
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelStyle
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.AssistChipWithBorder
import app.ui.components.BottomSheetData2
import animationutil.RemoteButtons
import app.lights.RangeContent as RangeComponent
import app.vehicledetails.VehicleDetailsHeader
import app.compose2.BatteryStatusDataItem as BatteryChargingStatus
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.vehicle.actions.VehicleDetailsActions
import app.feature.lambdas.ViewModelMethodReference as FteInfoCallback
import app.listitem.ListItemStandardData
import app.support.SupportInfo
import app.issues.compose.ViewModelFunctionReference as ActionCallback
import app.contact.ContactSection
import app.checklist.ui.ScreenContent
import app.checklist.ui.ChecklistSectionLambda
import app.debugsettings.ui.DebugSectionContent
import app.shimmer.Shimmer
import app.snackbar.SnackbarMessage
import errorui.ErrorStateComposables.showErrorState
import app.ui.topbar.TopBarHelper
import com.bumptech.glide.c_2
import kotlin.collections.listOf

/**
 * Test tag for the driver info card's loading shimmer. DriverInfoCard passes it to StateCard
 * together with DRIVER_DETAILS_TAG.
 */
internal const val DRIVER_DETAILS_SHIMMER_TAG: String = "DriverInfoShimmerTag"

internal const val DRIVER_DETAILS_TAG: String = "DriverInfoTestTag"

/**
 * Used as dp on all four sides of the FteInfoCard, so the card is inset 16dp from every edge.
 */
private const val FLEET_INFO_CARD_PADDING: Int = 16

@Composable
internal fun CheckmarkLabel(labelRes: Int) {
    // The 2dp vertical padding spaces out stacked checkmark rows. The image has no content
    // description, so only the label text is announced.
    Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(Drawables.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp).size(16.dp)
        )
        Text(
            text = stringResource(labelRes),
            color = FordTheme.colors.textColor,
            style = labelStyle,
        )
    }
}

@Composable
internal fun DriverInfoCard(content: VehicleDetailsUiState) {
    // driverInfoItem may be null, which is why StateCard takes a nullable state.
    StateCard(
        content.driverInfoItem,
        DRIVER_DETAILS_TAG,
        DRIVER_DETAILS_SHIMMER_TAG
    )
}

/**
 * The default argument is the only difference from FleetModeVehicleDetailsScreen. Tests or callers
 * can pass any VehicleDetailsActions to skip Hilt.
 */
@Composable
fun DriverVehicleDetailsScreen(
    viewModel: VehicleDetailsActions = hiltViewModel<DriverVehicleDetailsViewModelImpl>()
) =
    ViewModelContent(viewModel)

@Composable
internal fun DriverScaffold(
    headerData: VehicleDetailsHeaderUiData,
    onChangeVehicle: ActionCallback,
    headerState: UiState<VehicleDetailsHeaderUiData, ErrorState>,
    state: UiState<VehicleDetailsUiState, ErrorState>,
    onShowFteInfo: FteInfoCallback,
    snackbarHostState: SnackbarHostState,
) {
    // Each slot calls a factory and then invokes the lambda it returns. The content slot forwards
    // the Scaffold's inner padding (it) so the content is laid out clear of the bars.
    Scaffold(
        topBar = {
            ActionBarLambda(
                0,
                headerData,
                headerState,
                onChangeVehicle
            )()
        },
        snackbarHost = { SnackbarHostLambda(0, snackbarHostState)() },
        content = {
            ScrollableContentLambda(
                headerData,
                headerState,
                onShowFteInfo,
                state
            )(it)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FleetScaffold(
    headerData: VehicleDetailsHeaderUiData,
    scrollBehavior: TopAppBarScrollBehavior,
    onShowFteInfo: FteInfoCallback,
    onDismissLearnMore: ActionCallback,
    navigateBack: ActionCallback,
    state: UiState<VehicleDetailsUiState, ErrorState>,
    snackbarHostState: SnackbarHostState,
) {
    // The same scrollBehavior goes to both the top bar and the content, so the bar's collapse
    // follows the content's scrolling. The title comes from the header name.
    Scaffold(
        topBar = { TopBarHelper.show(headerData.name, 0, navigateBack, scrollBehavior) },
        snackbarHost = { SnackbarHostLambda(0, snackbarHostState)() },
        content = {
            VehicleDetailsScaffoldContent(
                scrollBehavior,
                state,
                { onShowFteInfo(it) },
                onDismissLearnMore,
                headerData
            )(it)
        }
    )
}

@Composable
fun FleetModeVehicleDetailsScreen(
    viewModel: VehicleDetailsActions = hiltViewModel<FleetModeVehicleDetailsViewModel>()
) =
    ViewModelContent(viewModel = viewModel)

/**
 * Takes a list of nullable states so callers can pass items that may be absent. It uses the same
 * shape and side padding as StateCard.
 */
@Composable
internal fun StateListCard(
    listItemStates: List<UiState<ListItemStandardData, ErrorState>?>,
) =
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
    ) { ChecklistSectionLambda(listItemStates, 4)() }

@Composable
internal fun InspectionsCard(state: UiState<ListItemStandardData, ErrorState>) {
    // Replaces the data with a copy whose leading icon is tinted with the theme background and
    // whose badge is hidden. The other fields are kept.
    StateCard(
        state.copy(
            state.data.copy(
                leadingIconTint = FordTheme.colors.background,
                showBadge = false
            )
        ),
        "InspectionsTag",
        "InspectionsShimmerTag"
    )
}

/**
 * The card fills the width and uses the theme's card container colour. Its content is built by the
 * VehicleLocationCard overload that takes the two callbacks, invoked with this Card scope.
 */
@Composable
internal fun FteInfoCard(onShowFteInfo: (VehicleDetailsEvent) -> Unit, onDismissLearnMore: () -> Unit) =
    Card(
        modifier = Modifier.fillMaxWidth().padding(FLEET_INFO_CARD_PADDING.dp),
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardContainer)
    ) {
        VehicleLocationCard(
            onDismissLearnMore,
            onShowFteInfo
        )(this)
    }

@Composable
internal fun StateCard(
    state: UiState<ListItemStandardData, ErrorState>?,
    testTag: String,
    shimmerTestTag: String,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
    ) {
        // Both test tags and the nullable state are handed to the ScreenContent renderer.
        ScreenContent(7, shimmerTestTag, testTag)(state)
    }
}

@Composable
internal fun ReportIssueCard(state: UiState<ListItemStandardData, ErrorState>) {
    // Same restyling as InspectionsCard, with report-issue test tags, so tests can tell the two
    // cards apart.
    StateCard(
        state.copy(
            state.data.copy(
                leadingIconTint = FordTheme.colors.background,
                showBadge = false
            )
        ),
        "ReportIssueItems",
        "ReportIssueItemsShimmer"
    )
}

@Composable
internal fun ItemShimmer(height: Dp, itemShimmerTestTag: String) =
    Shimmer(
        modifier = Modifier.fillMaxWidth().height(height).testTag(itemShimmerTestTag)
    )

@Composable
internal fun SnackbarEffect(
    state: SnackbarHostState,
    onSnackbarDismissed: ActionCallback,
    message: SnackbarMessage?,
) {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine. A null message or null resId gives null text.
    val snackbarText = message?.resId?.let { stringResource(it) }

    // Keyed on message, so the effect restarts only when a different message arrives. Recomposing
    // with an equal message does not show it again.
    LaunchedEffect(message) {
        showSnackbarSuspend(message, state, snackbarText, onSnackbarDismissed)
    }
}

@Composable
internal fun SubscriptionTag(type: SubscriptionType?, onSubscriptionTagClicked: (SubscriptionType) -> Unit) {
    // Only the FTE subscription gets a chip. A null or any other type renders nothing.
    if (type == SubscriptionType.FTE) {
        Box(modifier = Modifier.padding(end = 16.dp)) {
            // The click lambda is remembered per callback, so the chip gets the same instance
            // across recompositions until the callback changes.
            AssistChipWithBorder(
                iconRes = Drawables.ic_info,
                chipText = stringResource(StringResources.fte),
                onClick = remember(onSubscriptionTagClicked) { { onSubscriptionTagClicked(SubscriptionType.FTE) } },
            )
        }
    }
}

@Composable
fun ViewModelContent(viewModel: VehicleDetailsActions) {
    // The flow is cast to the expected state type. collectAsStateWithLifecycle only collects while
    // the lifecycle is at least STARTED.
    val uiState: State<UiState<VehicleDetailsUiState, ErrorState>?> = (viewModel.uiState as StateFlow<UiState<VehicleDetailsUiState, ErrorState>?>).collectAsStateWithLifecycle()
    // remember has no key, so shouldShowBottomSheet is read once, at first composition. Later
    // changes to that property do not update this state.
    val showBottomSheet = remember { mutableStateOf(viewModel.shouldShowBottomSheet) }

    // Runs on every ON_RESUME, including the first one after the screen appears, so data is
    // requested again each time the user comes back.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { ReloadOnResumeLambda(viewModel, 0)() }

    FordTheme(false) { VehicleDetailsContentLambda(viewModel, uiState, showBottomSheet, 1)(currentComposer, 0) }
}

@Composable
fun VehicleDetailsContent(state: VehicleDetailsUiState) {
    // The range and header sections always render. The optional sections below appear only when
    // their item is non-null.
    RangeComponent(state.vehicleRangeItem, state.isFleetManager)

    VehicleDetailsHeader(state.header)

    Spacer(modifier = Modifier.height(8.dp))

    RemoteButtons(state.remoteButtonItems)

    // The 32dp gap is added if at least one of lock, unlock or climate is present. For example,
    // with only unlockButtonItem set, the gap still appears; with all three null, it is skipped.
    if (state.remoteButtonItems.lockButtonItem != null ||
        state.remoteButtonItems.unlockButtonItem != null ||
        state.remoteButtonItems.climateStartStopItem != null
    ) {
        Spacer(modifier = Modifier.height(32.dp))
    }

    if (state.chargingStatusItem != null) {
        BatteryChargingStatus(state.chargingStatusItem)
        Spacer(modifier = Modifier.height(16.dp))
    }

    if (state.reportIssueItem != null) {
        ReportIssueCard(state.reportIssueItem)
        Spacer(modifier = Modifier.height(16.dp))
    }

    if (state.driverInfoItem != null) {
        DriverInfoCard(state)
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The card shows both the location and the location history items, but only when the location
    // item exists. A history item on its own is not rendered.
    if (state.vehicleLocationItem != null) {
        VehicleLocationCard(state)
        Spacer(modifier = Modifier.height(16.dp))
    }

    if (state.inspectionItem != null) {
        InspectionsCard(state.inspectionItem)
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Vehicle health always renders, followed by a fixed 16dp spacer, whatever state it is in.
    VehicleHealthCard(state.vehicleHealthItems)

    Spacer(modifier = Modifier.height(16.dp))

    if (state.driverPrivacyItem != null) {
        // The privacy item reuses InspectionsCard, so it gets the same restyling and the same
        // inspections test tags.
        InspectionsCard(state.driverPrivacyItem)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun VehicleHealthCard(state: UiState<List<ListItemStandardData>, ErrorState>) =
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
    ) {
        // The health list state goes to DebugSectionContent, and the returned lambda is invoked
        // inside the card.
        DebugSectionContent(state, 5)()
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VehicleDetailsScreen(
    state: UiState<VehicleDetailsUiState, ErrorState>,
    showBottomSheet: State<Boolean>,
    onShowFteInfo: FteInfoCallback,
    onDismissLearnMore: ActionCallback,
    onSnackbarDismissed: ActionCallback,
    reloadScreen: ActionCallback,
    navigateToVehicleHistory: ActionCallback,
    logout: ActionCallback,
    navigateBack: ActionCallback
) {
    // Header state and header data both come from inside the screen state, so header loading is
    // tracked separately from the overall state.
    val headerState = state.data.header
    val headerData = headerState.data
    val scrollBehavior =
        TopAppBarDefaults
            .exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // Remembered so queued snackbars and the host survive recomposition. The same host is shared
    // by the effect and both scaffolds.
    val snackbarHostState = remember { SnackbarHostState() }

    // Placed before the role branch so snackbars work for drivers and fleet managers alike.
    SnackbarEffect(snackbarHostState, onSnackbarDismissed, state.data.showSnackbar)

    if (state.data.isFleetManager) {
        FleetScaffold(
            headerData,
            scrollBehavior,
            onShowFteInfo,
            onDismissLearnMore,
            navigateBack,
            state,
            snackbarHostState
        )
    } else {
        // The driver scaffold gets navigateToVehicleHistory as its change-vehicle action.
        DriverScaffold(
            headerData,
            navigateToVehicleHistory,
            headerState,
            state,
            onShowFteInfo,
            snackbarHostState
        )
    }

    // Fleet managers see the subscription support contact in the bottom sheet.
    val bottomSheetData: BottomSheetData2 =
        if (state.data.isFleetManager) {
            // A missing support info or missing fields become empty strings, so the contact
            // content always gets non-null values.
            val info: SupportInfo? = headerData.subscriptionSupportInfo
            val email = info?.email.orEmpty()
            val phone = info?.phoneNumber.orEmpty()
            // Visibility follows showBottomSheet. Dismissing calls onShowFteInfo with false, and
            // that lambda is remembered per callback.
            BottomSheetData2(
                content = { ContactSection.ContactContent(email, phone) },
                isVisible = showBottomSheet.value,
                onDismiss = remember(onShowFteInfo) { { onShowFteInfo(false) } },
                false
            )
        } else {
            // Drivers get the FTE content in the sheet instead of contact details, with the same
            // visibility and dismiss wiring.
            BottomSheetData2(
                content = { VehicleFteContent.instance() },
                isVisible = showBottomSheet.value,
                onDismiss = remember(onShowFteInfo) { { onShowFteInfo(false) } },
                false
            )
        }

    c_2.a(bottomSheetData)

    // Shown either when the whole state is an Error or when a non-error state carries an error. A
    // null error also passes the second check and is then passed on as NoError. Connectivity
    // errors offer a reload, and authorization errors log out.
    if (state is UiState.Error || state.error != ErrorState.NoError) {
        showErrorState(
            errorState = state.error ?: ErrorState.NoError,
            onConnectivityErrorAction = reloadScreen,
            onAuthorizationErrorAction = logout,
        )
    }
}

@Composable
internal fun VehicleLocationCard(content: VehicleDetailsUiState) =
    StateListCard(listOf(content.vehicleLocationItem, content.locationHistoryItem))
