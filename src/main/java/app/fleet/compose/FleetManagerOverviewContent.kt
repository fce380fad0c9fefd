/*
 * Renders the fleet manager overview screen in Compose: a health section, an optional
 * battery-level section, an optional charging entry and a bottom sheet. FleetManagerOverviewScreen
 * collects the view model's UI state, passes it to FleetManagerContent as plain data and sends
 * each user action back to the view model through callbacks, so the content composables keep no
 * state of their own. FleetManagerContent picks one of four health views from the state flags: an
 * error card, a no-issues card, a placeholder grid while loading, or a two-column grid of tiles.
 * BottomSheetContent picks the sheet's content from the state's sheet data, while its visibility
 * comes from the view model's sheet state, and a resume from background triggers a refresh.
 */
package app.fleet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.TypeKt
import app.fleet.R
import app.res.drawables.DrawableIds
import app.preview.BatteryLevelCard
import app.preview.EvThresholdContent as ThresholdSheet
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType as EVThreshold
import app.ui.components.BottomSheetData2 as BottomSheetConfig
import app.lifecycle.effects.rememberLifecycleEvent
import kotlin.math.ceil

/**
 * Draws a tile's count line and its caption as two Text elements with no container, so they stack
 * in whatever layout the caller supplies; inside a Card they form a column. A count of exactly 1
 * takes the singular string with no format argument, and every other count, including 0, takes the
 * plural string formatted with the number, so 3 is passed to value_vehicles as its argument.
 */
@Composable
internal fun VehicleCountLabel(text: String, count: Int) {
    val vehicleLabel =
        if (count == 1) stringResource(R.string.value_vehicle)
        else stringResource(R.string.value_vehicles, count)
    Text(
        text = vehicleLabel,
        style = TypeKt.titleMedium,
        color = FordTheme.colors.textSecondary,
        textAlign = TextAlign.Start,
    )
    Text(
        text = text,
        style = TypeKt.bodyText,
        color = FordTheme.colors.textTertiary,
        textAlign = TextAlign.Start,
    )
}

/** The label of a card that counts no vehicles: its text alone, styled as the count's text. */
@Composable
internal fun VehicleCountLabel(text: String) =
    Text(text = text, style = TypeKt.bodyText, color = FordTheme.colors.textTertiary, textAlign = TextAlign.Start)

/**
 * Full-height tile for one health category: a 120 dp card whose whole surface forwards taps to
 * onCardClicked. The image sits above the count and caption because Card lays out its content as a
 * column. The caller's modifier comes first, so the row weight given by the grid applies before
 * the padding and size set here.
 */
@Composable
internal fun HealthTile(
    modifier: Modifier,
    vehicleCount: Int,
    text: String,
    imageResId: Int,
    onCardClicked: () -> Unit,
) {
    Card(
        modifier =
            modifier
                .padding(top = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .height(120.dp)
                .testTag("ACTION_CARD"),
        onClick = onCardClicked,
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardBackground),
    ) {
        Image(painter = painterResource(imageResId), contentDescription = null)
        VehicleCountLabel(text, vehicleCount)
    }
}

/**
 * Same tile as HealthTile but 80 dp tall; the grid uses it only for a left-column tile in the
 * GOOD_TO_GO category. It shares its test tag with HealthTile, the placeholders and the loading
 * tile, so tests find all of them by one tag.
 */
@Composable
internal fun CompactHealthTile(
    modifier: Modifier,
    vehicleCount: Int,
    text: String,
    imageResId: Int,
    onCardClicked: () -> Unit,
) {
    Card(
        modifier =
            modifier
                .padding(top = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .height(80.dp) // Compact height for GOOD_TO_GO tiles
                .testTag("ACTION_CARD"),
        onClick = onCardClicked,
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardBackground),
    ) {
        Image(painter = painterResource(imageResId), contentDescription = null)
        VehicleCountLabel(text, vehicleCount)
    }
}

/**
 * Spinner card shown under the placeholder grid. It matches the compact tile's height, takes no
 * modifier, so it spans the column width rather than one grid cell, and it has no click handler.
 */
@Composable
internal fun LoadingTile() {
    Card(
        modifier = Modifier
            .padding(top = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .height(80.dp)
            .testTag("ACTION_CARD"),
        colors =
            CardDefaults.cardColors(
                containerColor = FordTheme.colors.cardBackground,
            ),
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Lays tiles out two per row in list order. The row count is the tile count divided by two,
 * rounded up, so 5 tiles give 3 rows holding indices 0-1, 2-3 and 4, and an empty list draws
 * nothing. Every cell gets weight 0.5, so a lone last tile takes half the row rather than
 * stretching across it.
 */
@Composable
internal fun AlveRioTileGrid(
    alveRioTileDataList: List<AlveRioTile>,
    onTileClicked: (AlveRioTile) -> Unit,
) {
    val columns = 2
    for (i in 0 until ceil(alveRioTileDataList.size / columns.toFloat()).toInt()) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Column 1 - Check if it's a GOOD_TO_GO tile
            val item1 = alveRioTileDataList[i * columns]
            // Only the left-column tile is checked for GOOD_TO_GO; the tile at each odd index is
            // drawn by HealthTile whatever its category, so list order decides which tiles can be
            // compact.
            if (item1.vehicleHealthCategory == VehicleHealthCategory.GOOD_TO_GO) {
                // Compact tile for GOOD_TO_GO
                CompactHealthTile(
                    modifier = Modifier.weight(0.5f),
                    vehicleCount = item1.vehicleCount,
                    text = stringResource(item1.heathStatusTextResId),
                    imageResId = item1.heathStatusImageResId,
                    onCardClicked = { onTileClicked(item1) },
                )
            } else {
                // Regular tile
                HealthTile(
                    modifier = Modifier.weight(0.5f),
                    vehicleCount = item1.vehicleCount,
                    text = stringResource(item1.heathStatusTextResId),
                    imageResId = item1.heathStatusImageResId,
                    onCardClicked = { onTileClicked(item1) },
                )
            }

            // Column 2 (only render if there's a second item)
            val colIndex = i * columns + 1
            // Handles an odd tile count: with 5 tiles, row 2 computes index 5, which equals the
            // size, so only tile 4 is drawn in that row.
            if (colIndex < alveRioTileDataList.size) {
                val item2 = alveRioTileDataList[colIndex]
                HealthTile(
                    modifier = Modifier.weight(0.5f),
                    vehicleCount = item2.vehicleCount,
                    text = stringResource(item2.heathStatusTextResId),
                    imageResId = item2.heathStatusImageResId,
                    onCardClicked = { onTileClicked(item2) },
                )
            }
        }
    }
}

/**
 * Stands in for the tile grid while state.isLoading is set: two rows of two empty 120 dp
 * placeholders, the size of a full-height tile grid, followed by one loading tile across the full
 * width.
 */
@Composable
internal fun LoadingGrid() {
    for (i in 0 until 2) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Column 1 (Left)
            ActionCardPlaceholder(
                modifier = Modifier.weight(0.5f),
            )

            // Column 2 (Right)
            ActionCardPlaceholder(
                modifier = Modifier.weight(0.5f),
            )
        }
    }

    // Render a separate loading tile below the 2x2 grid
    LoadingTile()
}

/**
 * Tappable row that opens the fleet chargers view, labelled with the same charging string as the
 * section heading above it. The click modifier comes before the 16 dp padding, so taps on that
 * padding count, while the card's outer padding does not react.
 */
@Composable
internal fun ActionCard(
    onClick: () -> Unit,
) {
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 8.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.charging),
                modifier = Modifier.weight(1f),
                style = TypeKt.bodyText,
                color = FordTheme.colors.textPrimary,
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

/**
 * Empty card with the same height, padding, colour and test tag as HealthTile, so the loading
 * layout keeps the grid's size; it has no click handler.
 */
@Composable
internal fun ActionCardPlaceholder(modifier: Modifier) {
    Card(
        modifier =
            modifier
                .padding(top = 8.dp, end = 8.dp)
                .height(120.dp)
                .testTag("ACTION_CARD"),
        colors =
            CardDefaults.cardColors(
                containerColor = FordTheme.colors.cardBackground,
            ),
    ){}
}

/**
 * Stateless body of the screen: it reads only the given state and reports taps through the
 * callbacks, so the same state always draws the same layout. The health views are tried in order:
 * error card, then no-issues card, then loading grid, then tile grid. The first two are skipped
 * while loading, so state with both isError and isLoading set shows the loading grid.
 */
@Composable
internal fun FleetManagerContent(
    state: FleetManagerUiState,
    onTileClicked: (tileClicked: AlveRioTile) -> Unit,
    onLearnMoreClicked: () -> Unit,
    onBatteryLevelsStatusClicked: () -> Unit,
    onEditEvThresholdTypeClicked: () -> Unit,
    onFleetChargersClicked: () -> Unit,
    onNoIssuesCardClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.health),
            style = TypeKt.titleMedium,
            color = FordTheme.colors.textPrimary,
        )
        // A non-empty failedSegment adds the learn-more line above the health view in every
        // branch, including loading and error.
        if (state.failedSegment.isNotEmpty()) {
            LearnMoreText(onLearnMoreClicked)
        }

        if (state.isError && !state.isLoading) {
            // The error card passes no onClick, so it falls back to InfoCard's empty handler and
            // taps do nothing.
            InfoCard(
                imageResId = DrawableIds.ic_wifi_van,
                title = stringResource(R.string.couldnt_fetch_data),
                body = stringResource(R.string.pull_down_refresh_try_again),
            )
        } else if (state.shouldShowNoIssuesCard && !state.isLoading) {
            // The no-issues card formats its body with the good-to-go count from alveRioStatus,
            // and unlike the error card it passes a click handler.
            InfoCard(
                imageResId = R.drawable.ic_fleet_tick,
                title = stringResource(R.string.fleet_in_great_shape),
                body = stringResource(R.string.all_vehicles_ready_to_go, state.alveRioStatus.goodToGo),
                onClick = { onNoIssuesCardClicked() },
            )
        } else if (state.isLoading) {
            LoadingGrid()
        } else {
            AlveRioTileGrid(state.alveRioTiles, onTileClicked)
        }

        // Battery level status - only shown when not loading and a status is available
        if (!state.isLoading && state.batteryLevelStatus != null) {
            // The title gets weight 1, so it takes the width left over after the edit button and
            // the button stays at the end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            ) {
                Text(
                    text = state.batteryLevelStatus.thresholdTypeTitle,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = TypeKt.titleMedium,
                    color = FordTheme.colors.textSecondary,
                )

                // Edit button
                TextButton(
                    onClick = onEditEvThresholdTypeClicked,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null,
                    )
                }
            }

            // The Box adds its own 8 dp end padding on top of the Column's 8 dp end padding.
            Box(
                modifier =
                    Modifier.padding(end = 8.dp),
            ) {
                BatteryLevelCard(
                    data = state.batteryLevelStatus,
                    onClick = onBatteryLevelsStatusClicked,
                )
            }
        }

        // The charging heading and entry appear only when not loading and at least one home
        // charger is present; an empty charger list hides both.
        if (!state.isLoading  && state.fleetHomeChargers.isNotEmpty() ) {
            Text(
                text =
                  stringResource(R.string.charging),
                modifier = Modifier.padding(top = 32.dp),
                style = TypeKt.titleMedium,
                color = FordTheme.colors.textSecondary,
            )

            ActionCard(onClick = onFleetChargersClicked)
        }
    }
}

/**
 * Connects the view model to the content. collectAsStateWithLifecycle pauses collection while the
 * lifecycle is below STARTED, and each new state recomposes both the content and the sheet.
 */
@Composable
internal fun FleetManagerOverviewScreen(
    viewModel: FleetManagerOverviewViewModel = hiltViewModel(),
    onResumeFromBackgroundViewModel: OnResumeFromBackgroundViewModel,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // remember keeps the view model's sheet state itself, whose value the sheet reads on each
    // composition, so the view model's show and hide reach it.
    val showBottomSheet = remember { mutableStateOf(viewModel.shouldShowBottomSheet) }
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on the latest lifecycle event, so the effect restarts on each new event. It refreshes
    // only on ON_RESUME when the background-detection view model reports a return from background,
    // not on other events.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME && onResumeFromBackgroundViewModel.isResumedFromBackground) {
            RefreshLambda(viewModel)()
        }
    }

    // The content and the bottom sheet are both emitted inside the same theme call, so the sheet
    // shares the screen's theme.
    FordAppTheme(false) {
        // Each callback is built from the view model. A tile tap passes on only the tapped tile's
        // health category, not the tile itself.
        FleetManagerContent(
            state = uiState,
            onTileClicked = { AlveRioCategoryClickAction(viewModel)(it.vehicleHealthCategory) },
            onLearnMoreClicked = LearnMoreClickAction(viewModel),
            onBatteryLevelsStatusClicked = viewModel::onBatteryLevelsStatusClicked,
            onEditEvThresholdTypeClicked = EvThresholdOptionsClickAction(viewModel),
            onFleetChargersClicked = FleetChargersClickAction(viewModel),
            onNoIssuesCardClicked = NoIssuesCardClickHandler(viewModel),
        )
        // The sheet's content comes from uiState.bottomSheetData, but its visibility comes from
        // the remembered showBottomSheet, so the two are set through separate paths.
        BottomSheetContent(
            bottomSheetData = uiState.bottomSheetData,
            segmentDisplayName = uiState.failedSegment,
            isBottomSheetVisible = showBottomSheet.value.value as Boolean,
            onHideBottomSheet = HideBottomSheetHandler(viewModel),
            onEvThresholdTypeChange = EvThresholdTypeChangeHandler(viewModel),
            onEvThresholdValueChange = EvThresholdValueChangeHandler(viewModel),
            onResetClick = SaveThresholdLambda(viewModel),
        )
    }
}

/**
 * Full-width 248 dp message card with an image, a title and a body stacked in a column. clickable
 * comes before the padding, so the padded margin is part of the tap area. The default onClick does
 * nothing, which lets a caller show a card that ignores taps.
 */
@Composable
internal fun InfoCard(
    imageResId: Int,
    title: String,
    body: String,
    onClick: () -> Unit = {},
) {
    val colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardBackground)
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(248.dp)
                .clickable(onClick = onClick)
                .padding(top = 8.dp, end = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    ) {
        Image(painter = painterResource(imageResId), contentDescription = null)
        Text(
            text = title,
            style = TypeKt.titleMedium,
            color = FordTheme.colors.textPrimary,
        )
        Text(
            text = body,
            style = TypeKt.bodyText,
            color = FordTheme.colors.textSecondary,
        )
    }
}

/**
 * Builds one line from the load-error string and the learn-more string, joined by a space. The
 * whole row is the tap target for onLearnMoreClicked.
 */
@Composable
internal fun LearnMoreText(onLearnMoreClicked: () -> Unit) {
    val fullText = stringResource(R.string.couldnt_load_all_groups) + " " + stringResource(R.string.learn_more)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onLearnMoreClicked() },
        horizontalArrangement = Arrangement.Start,
    ) {
        val style = TypeKt.bodyText
        Text(
            // Only the "learn more" part is shown in bold
            text = buildAnnotatedString {
                // The bold span is found by searching fullText for the learn-more string, and
                // since fullText ends with that string the search finds it no later than just
                // after the space. Example: with a 20-character first string and a 10-character
                // learn-more string, startIndex is at most 21 and endIndex at most 31, the end of
                // fullText.
                val startIndex = fullText.indexOf(stringResource(R.string.learn_more))
                val endIndex = startIndex + stringResource(R.string.learn_more).length
                append(fullText.substring(0, startIndex))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(fullText.substring(startIndex, endIndex))
                }
            },
            modifier = Modifier.padding(bottom = 8.dp),
            color = FordTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style,
        )
    }
}

/**
 * Maps the sheet data to a configuration that holds the sheet's composable content, the visibility
 * flag, the hide callback and a boolean that differs between the two sheet kinds. The when has no
 * else branch, so each new BottomSheetData kind needs a branch here before the code compiles.
 */
@Composable
internal fun BottomSheetContent(
    bottomSheetData: BottomSheetData,
    segmentDisplayName: String,
    isBottomSheetVisible: Boolean,
    onHideBottomSheet: () -> Unit,
    onEvThresholdTypeChange: (EVThreshold) -> Unit,
    onResetClick: (uniqueIdentifier: UniqueIdentifier) -> Unit,
    onEvThresholdValueChange: EvThresholdValueChangeHandler,
) {
    val bottomSheetConfig =
        when (bottomSheetData) {
            BottomSheetData.LearnMoreBottomSheet ->
                BottomSheetConfig(
                    {
                        // The learn-more sheet is given the failed segment's name, passed in as
                        // segmentDisplayName.
                        LoadErrorContent(segmentDisplayName)()
                    },
                    isBottomSheetVisible,
                    onHideBottomSheet,
                    true,
                )

            is BottomSheetData.EvThresholdOptionsBottomSheet ->
                BottomSheetConfig(
                    {
                        // The is check smart-casts bottomSheetData, which gives access to
                        // thresholdBottomSheetData. The sheet's save action passes its identifier
                        // on to onResetClick, and slider changes go straight to
                        // onEvThresholdValueChange.
                        ThresholdSheet(
                            onThresholdSelected = { onEvThresholdTypeChange(it) },
                            thresholdData = bottomSheetData.thresholdBottomSheetData,
                            onSave = { uniqueIdentifier ->
                                onResetClick(uniqueIdentifier)
                            },
                            setSliderProgress = onEvThresholdValueChange,
                        )
                    },
                    isBottomSheetVisible,
                    onHideBottomSheet,
                    false,
                )
        }
    com.bumptech.glide.a(bottomSheetConfig)
}
