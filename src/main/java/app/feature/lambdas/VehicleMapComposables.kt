/*
 * Renders a map of several vehicles from a view model's UI state and sends the user's taps back to
 * it as MultipleVehicleLocationEvent values. MultipleVehicleLocationScreen collects the state and
 * pushes the selected marker and camera target into a shared MapStateHolder. MapStateContent then
 * picks a loading overlay, a marker map, an empty state or nothing, and layers error handling and
 * the search layout on top. Inside MapWithMarkers, the map, the clustering toggle and the animated
 * distance message share one remembered height value. The toggle's offset animation restarts
 * whenever that height or the selection changes.
 */
package app.feature.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.map3.MapScreen
import app.map3.MapStateHolder
import app.map3.rememberMapStateHolder
import app.resources.R
import app.lifecycle.effects.rememberLifecycleEvent
import app.ui.components.LoadingOverlay
import app.ui.components.showBanner
import app.ui.components.showEmptyState
import app.ui.components.ButtonArgs
import app.mapping.ResponseMappingLambda
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import app.map.vehiclelocation.ApiErrorBanner
import app.map.vehiclelocation.BannerType
import app.map.vehiclelocation.EmptyLocationState
import app.map.vehiclelocation.FailedSegmentBanner
import app.map.vehiclelocation.FailedToSelectVehicleBanner
import app.map.vehiclelocation.MultipleVehicleLocationData
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map.vehiclelocation.LoadingMapState
import app.map.vehiclelocation.NoVehiclesState
import errorui.ErrorStateComposables.showErrorState
import kotlin.math.roundToInt

/**
 * Entry composable, with the view model supplied by Hilt by default. It owns the single
 * MapStateHolder that the rest of the tree reads, so map state lives as long as this composable
 * stays in composition.
 */
@Composable
fun MultipleVehicleLocationScreen(viewModel: MultipleVehicleLocationViewModel = hiltViewModel()) {
    // Collects only while the lifecycle is at least STARTED, so state changes made in the
    // background appear on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    val mapAdapter = rememberMapStateHolder()

    // Keyed on the selection, so the holder's flow is written only when the selection actually
    // changes, not on every recomposition.
    LaunchedEffect(state.selectedMapMarkerState) {
        mapAdapter.selectedMarkerFlow.value = state.selectedMapMarkerState
    }
    LaunchedEffect(state.cameraTarget) {
        mapAdapter.updateCameraTarget(state.cameraTarget)
    }
    LaunchedEffect(lifecycleEvent) {
        // A new handler is built and invoked each time the observed lifecycle event changes.
        LifecycleEventHandler(lifecycleEvent, viewModel)()
    }

    // The Scaffold's inner padding is ignored, so the content is laid out without insets.
    Scaffold { _ ->
        MapStateContent(state, mapAdapter, viewModel)
    }

    // Back closes the search layout while it is shown
    BackHandler(enabled = state.showSearchLayout, onBack = ViewModelEventLambda(viewModel, 0))
}

/**
 * Wraps the shared search bar component with fixed padding. The qualified name is required because
 * an unqualified SearchBar here would call this same function again.
 */
@Composable
fun SearchBar(onSearchBarClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 32.dp)
    ) {
        app.ui.components.SearchBar(
            text = stringResource(id = R.string.search_for_vehicle),
            onClick = { onSearchBarClick() }
        )
    }
}

/**
 * While isMapLoading is true, only the overlay is shown, and errors and search are skipped.
 * Otherwise the content type decides the body, and the error handling and search layout are added
 * after it.
 */
@Composable
internal fun MapStateContent(
    state: MultipleVehicleLocationUiState,
    mapAdapter: MapStateHolder,
    viewModel: MultipleVehicleLocationViewModel
) {
    if (state.isMapLoading) {
        LoadingOverlay(
            iconRes =
            R.drawable.ic_map_outline
        )
    } else {
        when (val vehicleLocationContent = state.vehicleLocationContent) {
            is MultipleVehicleLocationData -> {
                // Markers are rebuilt from locationDetails on every recomposition. toSet drops any
                // markers that compare equal.
                MapWithMarkers(
                    state,
                    mapAdapter,
                    onEvent = viewModel::onEvent,
                    markers = vehicleLocationContent.locationDetails.map {
                        // Each marker carries the vehicle's vin as metadata, which MapWithMarkers
                        // hands back as the vehicle id when a marker is tapped.
                        FordMapMarker(
                            coordinates = Coordinates(
                                latitude = it.location.latitude,
                                longitude = it.location.longitude
                            ),
                            icon = DrawableResFordMarkerIcon(it.movementStatus.unselectedPinIcon),
                            iconSelected = DrawableResFordMarkerIcon(it.movementStatus.selectedPinIcon),
                            metadata = it.vin,
                        )
                    }.toSet()
                )
                VehicleMapColumn(viewModel, state)
            }

            is NoVehiclesState -> showEmptyState(
                title =
                stringResource(R.string.no_vehicles_to_show),
                body =
                stringResource(R.string.no_vehicles_map_desc),
                imageId = R.drawable.ic_no_vehicle_state
            )

            is LoadingMapState -> {
            }
        }
        // Composed for every content type, including NoVehiclesState and LoadingMapState, once map
        // loading has finished.
        ErrorContent(
            errorState = state.errorState,
            onTryAgain = viewModel::refresh,
            logout = viewModel::logout
        )

        // The search screen appears only if showSearchLayout is true and viewModel.items is
        // non-null. With null items nothing is drawn, even though back handling stays enabled.
        if (state.showSearchLayout) {
            viewModel.items?.let {
                LocationSearchScreen(
                    details = it,
                    onDismiss = ViewModelEventLambda(viewModel, 0),
                    onItemSelected = ResponseMappingLambda(viewModel, 26)
                )
            }
        }
    }
}

/**
 * Routes connectivity errors to the retry callback and authorization errors to logout.
 */
@Composable
fun ErrorContent(
    errorState: ErrorState,
    onTryAgain: () -> Unit,
    logout: () -> Unit
) {
    showErrorState(
        errorState = errorState,
        onConnectivityErrorAction = onTryAgain,
        onAuthorizationErrorAction = logout
    )
}

@Composable
fun MapWithMarkers(
    state: MultipleVehicleLocationUiState,
    mapAdapter: MapStateHolder,
    onEvent: (MultipleVehicleLocationEvent) -> Unit,
    markers: Set<FordMapMarker>
) {
    val onClickedOnMapDuringVehicleSelection =
        { onEvent(MultipleVehicleLocationEvent.OnClickedOnMapDuringVehicleSelection) }

    // The vehicle id here is the marker's metadata, the vin set in MapStateContent.
    val onMarkerClick: (vehicleId: String) -> Unit =
        {
            onEvent(MultipleVehicleLocationEvent.OnVehicleSelected(it))
        }

    val onMovedMapToCurrentPositionClick: (Coordinates, Float) -> Unit =
        { coordinates, zoomLevel ->
            onEvent(MultipleVehicleLocationEvent.OnMovedMapToCurrentPositionClick(coordinates, zoomLevel))
        }

    // Reads the holder's current camera zoom, so clustering turns off when the map is zoomed in.
    // For example, zoom 15.0 with isClusteringEnabled true gives true, but zoom 16.0 gives false.
    val clusteringEnabled: Boolean =
        mapAdapter.cameraTargetFlow.value.zoomLevel < 16.0 && state.isClusteringEnabled

    val isVehicleSelected =
        state.selectedMapMarkerState is SelectedMapMarkerState.MarkerSelected

    Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        // Casts the callback arguments to FordMapMarker and CameraTarget. A marker with null
        // metadata produces no event, and the camera callback sends coordinates plus the zoom
        // converted to Float.
        MapScreen(
            menuContent = { Modifier },
            logoPadding = { PaddingValues() },
            mapContent = { markers.toList() },
            mapStateHolder = mapAdapter,
            fabContent = {},
            onMapClick = { onClickedOnMapDuringVehicleSelection() },
            onDismiss = { (it as FordMapMarker).metadata?.let(onMarkerClick) },
            onBack = { cameraTarget, _ ->
                (cameraTarget as CameraTarget).let { onMovedMapToCurrentPositionClick(it.coordinates, it.zoomLevel.toFloat()) }
            },
            darkTheme = clusteringEnabled
        )

        // This value is shared between two siblings. The AnimatedVisibility below writes its
        // measured height in pixels, and ClusteringToggle reads it as an effect key, so a size
        // change restarts the toggle's animation.
        val clusteringSwitchRowHeight = remember { mutableFloatStateOf(0f) }
        ClusteringToggle(
            clusteringOnMap = state.isClusteringEnabled,
            isVehicleSelected = isVehicleSelected,
            onEvent = onEvent,
            clusteringSwitchRowHeight = clusteringSwitchRowHeight
        )

        // Shown only while a marker is selected. The height is reported by onSizeChanged, so it
        // tracks the message container as it slides in and out.
        AnimatedVisibility(
            visible = isVehicleSelected,
            modifier = Modifier.onSizeChanged { clusteringSwitchRowHeight.floatValue = it.height.toFloat() },
            enter = slideInVertically(initialOffsetY = { DialogMessage.SlideInOfContainerPercent }),
            exit = slideOutVertically(targetOffsetY = { DialogMessage.ExitSlidePercentage })
        ) {
            DistanceMessage(
                state,
                onEvent
            )
        }
    }
}

/**
 * Stacks the search bar above any status banner at the top of the screen.
 */
@Composable
private fun VehicleMapColumn(
    viewModel: MultipleVehicleLocationViewModel,
    state: MultipleVehicleLocationUiState
) {
    Column(verticalArrangement = Arrangement.Top) {
        SearchBar(onSearchBarClick = { viewModel.onEvent(MultipleVehicleLocationEvent.OnSearchBarClicked) })
        ShowStatusMessage(
            bannerType = (state.bannerType),
            onBannerTryAgain = { viewModel.refresh() }
        )
    }
}

/**
 * Draws the clustering on/off image at the bottom end. Its vertical position is animated from the
 * selection state and the measured message height.
 */
@Composable
internal fun ClusteringToggle(
    clusteringOnMap: Boolean,
    isVehicleSelected: Boolean,
    onEvent: (MultipleVehicleLocationEvent) -> Unit,
    clusteringSwitchRowHeight: MutableFloatState
) {
    // Despite its name, this value is used as a vertical offset in pixels. It starts at 0 until
    // showVehicleSelectedAnimation moves it.
    val toggleOpacity = remember { Animatable(0f) }
    LaunchedEffect(isVehicleSelected, clusteringSwitchRowHeight.floatValue) {
        showVehicleSelectedAnimation(isVehicleSelected, toggleOpacity, clusteringSwitchRowHeight)
    }

    val clusteringSwitchDrawable =
        if (clusteringOnMap) R.drawable.ic_clustering_toggle_on
        else R.drawable.ic_clustering_toggle_off
    // Clicks show no ripple (indication is null) and only send OnClusteringToggled. The image
    // changes only when the state's isClusteringEnabled changes.
    val switchClusteringModifier = Modifier
        .padding(end = 8.dp, bottom = 8.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onEvent(MultipleVehicleLocationEvent.OnClusteringToggled) }
        )
    // The animated value is rounded to whole pixels, so 12.6 gives a y offset of 13.
    Box(
        Modifier
            .offset { IntOffset(x = 0, y = toggleOpacity.value.roundToInt()) }
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Image(
            painter = painterResource(id = clusteringSwitchDrawable),
            contentDescription = "",
            modifier = switchClusteringModifier
        )
    }
}

/**
 * Every banner type except EmptyLocationState offers a Try again button that calls refresh.
 * Dismissing a banner does nothing.
 */
@Composable
private fun ShowStatusMessage(
    bannerType: BannerType,
    onBannerTryAgain: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        when (bannerType) {
            is ApiErrorBanner -> {
                showBanner(
                    body = stringResource(id = bannerType.bodyTextId),
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = {},
                    action1 = ButtonArgs(stringResource(id = R.string.try_again), onClick = {
                        onBannerTryAgain()
                    })
                )
            }

            is FailedSegmentBanner -> {
                // Unlike the other banners, this body is already a string and is used without a
                // resource lookup.
                showBanner(
                    title = stringResource(id = bannerType.titleTextId),
                    body = bannerType.bodyText,
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = {},
                    action1 = ButtonArgs(stringResource(id = R.string.try_again), onClick = { onBannerTryAgain() }))
            }

            is FailedToSelectVehicleBanner -> {
                // Both the title and the body are resource ids that are looked up here.
                showBanner(
                    title = stringResource(id = bannerType.titleTextId),
                    body = stringResource(id = bannerType.bodyText),
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = {},
                    action1 = ButtonArgs(stringResource(id = R.string.try_again), onClick = { onBannerTryAgain() }))
            }

            is EmptyLocationState -> { /* No action required */
            }
        }
    }
}
