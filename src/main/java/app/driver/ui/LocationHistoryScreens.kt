/*
 * Shows location history as a map of trip waypoints under a bottom sheet that holds a date
 * selector and the trips for the chosen day. LocationHistoryScreen reads LocationHistoryUiState
 * from the view model and hands it down. Date changes and previous/next taps go back to the view
 * model as callbacks, and the view model then emits a new state. The same isLoading flag drives
 * both the dimmed overlay on the map and the placeholder in the sheet, so the two always show
 * loading together.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.model.LocationHistoryTripData
import app.model.LocationHistoryUiState
import app.resources.AppResources
import app.resources.StringResources
import maps.render
import placeholder.LoadingPlaceholder
import theme.datePickerColors

/**
 * Top-level screen. The view model comes from Hilt unless a caller passes one in, and every user
 * action is forwarded to it unchanged.
 */
@Composable
fun LocationHistoryScreen(model: LocationHistoryViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below STARTED, so the state stops updating while
    // the screen is in the background.
    val state = model.state.collectAsStateWithLifecycle()
    // The peek height below is remembered without a key, so it is computed from the configuration
    // seen at first composition. For example, an 800dp-tall screen gives a 400dp peek.
    val configuration = LocalConfiguration.current
    // Sheet peek height: half of the screen height
    val sheetPeekHeight = remember { configuration.screenHeightDp.dp / 2 }

    FordTheme(false) {
        val uiState = state.value

        // The map goes in as the scaffold body, and the sheet is laid over it.
        TripBottomSheet(
            state = uiState,
            sheetPeekHeight = sheetPeekHeight,
            onDateSelected = { model.onDateSelected(it) },
            onNextClicked = { model.onNextClicked() },
            onPrevClicked = { model.onPrevClicked() },
        ) {
            LocationHistoryMap(uiState)
        }
    }

}

/**
 * Wraps the sheet content in a Material3 BottomSheetScaffold. Callers supply the body behind the
 * sheet through content, which is what ties the map and the sheet into one screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TripBottomSheet(
    state: LocationHistoryUiState,
    sheetPeekHeight: Dp,
    onDateSelected: (Long?) -> Unit,
    onNextClicked: () -> Unit,
    onPrevClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    val sheetShape = BottomSheetDefaults.ExpandedShape
    val sheetContainerColor = FordTheme.colors.surface

    // At rest the sheet shows sheetPeekHeight of its content and can be dragged up to expand. The
    // body lambda fills the area behind it.
    BottomSheetScaffold(
        sheetContent = {
            LocationHistoryContent(
                state = state,
                onDateSelected = onDateSelected,
                onNextClicked = onNextClicked,
                onPrevClicked = onPrevClicked
            )
        },
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = sheetShape,
        sheetContainerColor = sheetContainerColor
    ) {
        content()
    }
}

/**
 * Sheet body: the date selector, a divider, then one of four states chosen from isLoading and
 * trips.
 */
@Composable
fun LocationHistoryContent(
    state: LocationHistoryUiState,
    onDateSelected: (Long?) -> Unit,
    onNextClicked: () -> Unit,
    onPrevClicked: () -> Unit
) {
    val isDateLoading = state.isLoading

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The loading flag is passed as showPicker. True means a placeholder bar is drawn instead
        // of the date controls.
        DateSelectorSection(
            showPicker = isDateLoading,
            time = state.selectedDateAndTime,
            onDateSelected = onDateSelected,
            onNextClicked = onNextClicked,
            onPrevClicked = onPrevClicked
        )

        HorizontalDivider()

        // Loading is checked first, so a non-null trips list is not shown while isLoading is true.
        if (isDateLoading) {
            EmptyTripList()
        } else {
            val trips = state.trips
            // The null check comes first and smart-casts trips for the next branch. A null list
            // shows the error, a list of three shows three items, and an empty list shows the
            // no-trips message.
            when {
                trips == null -> { ErrorMessage() }

                trips.isNotEmpty() -> { TripList(trips) }

                else -> { NoTripsMessage() }
            }
        }
    }
}

/**
 * Row of previous, current-date and next controls. It also owns the flag that opens the date
 * dialog.
 */
@Composable
internal fun DateSelectorSection(
    showPicker: Boolean,
    time: FormattedDateAndTime?,
    onDateSelected: (Long?) -> Unit,
    onNextClicked: () -> Unit,
    onPrevClicked: () -> Unit,
) {
    // The flag is remembered, so it survives recomposition but resets if this section leaves the
    // composition.
    var expandForm by remember { mutableStateOf(false) }

    // The dialog depends only on this flag, not on showPicker, so it stays open if loading starts
    // while it is showing.
    if (expandForm) {
        // A null time opens the picker with no date preselected.
        val state = time?.timeInMillis
        DatePickerDialogContent(
            selectedMillis = state,
            onDateSelected = { onDateSelected(it) },
            onDismiss = { expandForm = false }
        )
    }

    if (showPicker) {
        // Placeholder in place of the date while loading
        LoadingPlaceholder(
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .width(120.dp)
                .height(16.dp),
            RoundedCornerShape(4.dp)
        )
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The right-arrow icon is turned 180 degrees to point left, so both buttons use the
            // same vector.
            IconButton(
                onClick = onPrevClicked,
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer(rotationZ = 180f)
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = ""
                )
            }
            // Tapping anywhere on the date text or its dropdown button sets the same flag and
            // opens the dialog.
            Row(
                modifier = Modifier
                    .clickable { expandForm = true }
                    .align(Alignment.CenterVertically)
            ) {
                // If time or its text is null, nothing is drawn here and only the dropdown arrow
                // remains.
                time?.formattedText?.let {
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = it,
                        color = FordTheme.colors.secondaryText,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                IconButton(
                    onClick = { expandForm = true },
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = ""
                    )
                }
            }
            IconButton(
                onClick = onNextClicked,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Date picker dialog that reports the chosen day in milliseconds. The reported value may be null
 * if nothing is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialogContent(
    selectedMillis: Long?,
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    // selectedMillis is only read when the picker state is first created. Later changes to it do
    // not move the selection while the dialog stays open.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = selectedMillis)
    val datePickerColors = datePickerColors()

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IconButton(
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                }
            ) { }
        },
        dismissButton = {
            IconButton(onClick = onDismiss) { }
        },
        colors = datePickerColors
    ) {
        DatePicker(
            state = datePickerState,
        )
    }
}

/**
 * Emits an icon and a text with no wrapper of their own, so they stack inside the caller's
 * centered Column.
 */
@Composable
internal fun NoTripsMessage() {
    Icon(
        modifier = Modifier
            .padding(top = 52.dp)
            .size(32.dp),
        painter = painterResource(id = AppResources.Drawables.ic_journey_history),
        contentDescription = "",
        tint = FordTheme.colors.tertiaryText
    )
    Text(
        modifier = Modifier
            .padding(16.dp),
        text = stringResource(StringResources.no_trips_made_on_this_date),
        color = FordTheme.colors.secondaryText,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
internal fun EmptyTripList() {
    LazyColumn {

    }
}

@Composable
internal fun TripList(list: List<LocationHistoryTripData>) {
    LazyColumn {
        list.forEach { tripData ->
            tripData.apply {
                item {

                }
            }
        }
    }
}

/**
 * Shown when trips is null.
 */
@Composable
internal fun ErrorMessage() {
    Text(
        modifier = Modifier.padding(64.dp),
        text = "Error \uD83D\uDD25",
        color = FordTheme.colors.secondaryText,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Map layer. Loading is shown as an overlay on top of the map rather than by replacing it.
 */
@Composable
private fun LocationHistoryMap(state: LocationHistoryUiState) {
    // Each trip contributes its waypoints as one element. Two trips give a two-element list, and
    // null trips give an empty list.
    val waypoints = state.trips?.map { it.waypoints } ?: emptyList()

    Box {
        render(null, null, null, null, waypoints)

        // Later children of a Box are drawn on top, so the overlay covers the map only while
        // loading.
        if (state.isLoading) LoadingContent()
    }
}

/**
 * Full-size loading overlay: a static image drawn over a dark backdrop at 80% opacity, with an
 * icon and caption.
 */
@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f)),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the image to cover the whole box. Anchored at the top center, it loses its
        // bottom and side edges first.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(AppResources.Drawables.static_map_loading),
            contentScale = ContentScale.Crop,
            contentDescription = "",
            alignment = Alignment.TopCenter,
        )
        // This column takes 60% of the height and is centered in the Box, with its children
        // starting at its top. On an 800dp-tall box the column spans 160dp to 640dp, so the icon
        // sits 160dp from the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier.size(32.dp),
                painter = painterResource(id = AppResources.Drawables.ic_journey_history),
                contentDescription = "",
                tint = FordTheme.colors.primaryText
            )
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = stringResource(StringResources.loading_trips),
                color = FordTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
    }
}
