/*
 * Renders a paged trip logbook with Jetpack Compose. The screen entry point collects the view
 * model's state, reloads trips once per view model, and hands state and callbacks down to the list
 * and its children. The list asks for the next page when its last item comes into view, but only
 * while more pages are allowed and no load is running. The other composables draw the header with
 * its export link, chips that switch between uncategorised and classified trips, day-countdown
 * banners and tags, loading skeletons, a retry prompt and empty states. Apart from the list's
 * scroll state and the remembered bottom-sheet flag, they share no state and only report user
 * actions through callbacks.
 */
package app.logbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.classification.ClassificationType
import app.classification.ClassifiedClassification
import app.classification.UncategorisedClassification
import app.logbook.state.LogBookContent
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ChipData
import app.ui.components.ChipsRow
import app.ui.components.showEmptyState as EmptyStateView
import app.ui.components.ContainedButton as PrimaryButton
import app.ui.components.StatusTag
import app.ui.placeholder.PlaceholderBox
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyMedium
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

/**
 * Builds two chips, each selected when currentTab equals its own classification, so at most one is
 * highlighted. A click only reports that classification to the caller, so the highlight moves only
 * after the caller passes in a new currentTab.
 */
@Composable
fun TripTabs(currentTab: ClassificationType, onTabClicked: (ClassificationType) -> Unit) {
    // There is no end padding, so the chip row runs to the right edge.
    Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
        ChipsRow(
            listOf(
                ChipData(
                    currentTab == UncategorisedClassification.UNCATEGORISED,
                    false,
                    StringResources.unclassified,
                    { onTabClicked(UncategorisedClassification.UNCATEGORISED) }
                ),
                ChipData(
                    currentTab == ClassifiedClassification,
                    false,
                    StringResources.classified,
                    { onTabClicked(ClassifiedClassification) }
                )
            )
        )
    }
}

/**
 * The card's own click and the callback given to the inner content both report the same trip. The
 * content block is invoked with the card's column scope as its receiver.
 */
@Composable
fun TripCard(trip: LogbookTrip, onCardClicked: (LogbookTrip) -> Unit) {
    Card(
        onClick = { onCardClicked(trip) },
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        TripCardContent(trip) { onCardClicked(trip) }.content(this)
    }
}

@Composable
fun TripList(
    modifier: Modifier,
    content: LogBookContent,
    isLoadingMore: Boolean,
    canLoadMore: Boolean,
    showBottomSheet: Boolean?,
    onLoadNextItems: () -> Unit,
    onExportClicked: () -> Unit,
    retry: () -> Unit,
    logout: () -> Unit,
    onTabClick: (ClassificationType) -> Unit,
    onTripClicked: (LogbookTrip) -> Unit
) {
    val listState = rememberLazyListState()
    // True once the last item of the list is visible
    val shouldLoadMore = derivedStateOf {
        // The index falls back to 0 before anything is laid out. With no items, totalItemsCount -
        // 1 is -1 and the comparison would already be true, which is why the next line also
        // requires trips to be non-empty.
        val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // totalItemsCount counts every lazy item, not just trips. For example, with 20 items, once
        // index 19 is visible, 19 >= 19 makes this true.
        lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1 && content.trips.isNotEmpty()
    }
    // Keyed on the boolean, the effect runs again only when the flag changes value, and it reads
    // canLoadMore and the loading flags at that moment. Staying at the bottom does not request
    // another page until the flag turns false and then true again.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value && canLoadMore && !isLoadingMore && !content.isLoading) {
            onLoadNextItems()
        }
    }
    val trips = content.trips
    val currentTab = content.currentTab
    val isLoading = content.isLoading
    // The empty-state flags stay false while loading, so no empty message shows before the first
    // page arrives. Because each flag checks a different tab, at most one of them can be true.
    val showNoUnclassifiedTrips = !isLoading && currentTab == UncategorisedClassification.UNCATEGORISED && trips.isEmpty()
    val showNoClassifiedTrips = !isLoading && currentTab == ClassifiedClassification && trips.isEmpty()
    LazyColumn(modifier = modifier.fillMaxSize(), state = listState) {
        // The returned block is applied to the LazyColumn's scope. The classified flag is passed
        // before the unclassified one, so this order must match the parameters of the block
        // builder.
        TripListContent(
            content,
            showNoClassifiedTrips,
            showNoUnclassifiedTrips,
            trips,
            showBottomSheet,
            onExportClicked,
            onTabClick,
            logout,
            retry,
            onTripClicked,
            isLoadingMore,
            listState,
            onLoadNextItems
        ).invoke(this)
    }
}

@Composable
fun LogbookScreen(model: LogbookViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so updates stop arriving while the screen is below the
    // started state.
    val state = model.state.collectAsStateWithLifecycle()
    // This is seeded once from the view model. Because remember has no key, later changes to
    // shouldShowBottomSheet on the model are not picked up here.
    val showBottomSheet = remember { mutableStateOf(model.shouldShowBottomSheet) }
    // Keyed on the model, the reload runs on first composition and again only if a different view
    // model instance arrives, not on every recomposition.
    LaunchedEffect(model) {
        model.clearTripsAndInit()
    }
    FordTheme(false) {
        LogbookScreenContent(state, model, showBottomSheet)
    }
}

@Composable
fun DaysLeftBanner(daysLeft: Int) {
    // Zero and negative counts also get the warning colour. For example, 3 gives the warning
    // background and 4 gives the secondary one.
    val backgroundColor = if (daysLeft <= 3) {
        FordTheme.colors.backgroundWarning
    } else {
        FordTheme.colors.backgroundSecondary
    }
    Box(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        Text(
            text = stringResource(
                if (daysLeft == 1) StringResources.less_than_one_day_classify else StringResources.days_left_to_classify,
                daysLeft
            ),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = FordTheme.colors.textPrimary,
            style = bodySmall
        )
    }
}

@Composable
fun PlaceholderCard() {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        LoadingPlaceholder()
    }
}

@Composable
fun MissingInfoMessage(titleRes: Int, showMissingInfo: Boolean, daysLeft: Int) {
    Column(
        modifier = Modifier
            .background(FordTheme.colors.backgroundSecondary)
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        Row(modifier = Modifier) {
            StatusTag(text = stringResource(titleRes), isEnabled = daysLeft != 0)
            if (showMissingInfo) {
                // With no size of its own, the spacer's start padding acts as an 8dp horizontal
                // gap between the two tags.
                Spacer(modifier = Modifier.padding(start = 8.dp))
                StatusTag(
                    text = stringResource(StringResources.missing_information),
                    isEnabled = daysLeft != 0
                )
            }
        }
        if (daysLeft != 0) {
            Text(
                text = stringResource(
                    if (daysLeft == 1) StringResources.less_than_one_day_change else StringResources.days_left_to_change,
                    daysLeft
                ),
                modifier = Modifier.padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                color = FordTheme.colors.textPrimary,
                style = bodySmall
            )
        }
    }
}

/**
 * Emits its texts and tabs with no container of its own, so the caller's layout arranges them.
 * Both the description and whether the tabs appear depend on showClassification.
 */
@Composable
fun LogbookHeader(
    showClassification: Boolean,
    currentTab: ClassificationType,
    onExportClicked: () -> Unit,
    onTabClick: (ClassificationType) -> Unit
) {
    val description = if (showClassification) {
        stringResource(StringResources.unclassified_trips_desc)
    } else {
        stringResource(StringResources.all_new_trips_business_desc)
    }
    Text(
        text = description,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        color = FordTheme.colors.textPrimary,
        style = bodyMedium
    )
    Text(
        text = stringResource(StringResources.export_logbook_data),
        modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp)
            .clickable { onExportClicked() },
        color = FordTheme.colors.textLink,
        style = bodyMedium
    )
    if (showClassification) {
        TripTabs(currentTab) { onTabClick(it) }
    }
}

/**
 * Draws a skeleton shaped like a trip card: two text bars followed by a row of two 75dp pills.
 */
@Composable
fun LoadingPlaceholder() {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        PlaceholderBox(4.dp, Modifier.fillMaxWidth().height(16.dp))
        Spacer(modifier = Modifier.height(8.dp))
        // The trailing 80dp end padding leaves this bar shorter than the first one, so it reads as
        // a shorter line.
        PlaceholderBox(4.dp, Modifier.fillMaxWidth().height(16.dp).padding(end = 80.dp))
        Spacer(modifier = Modifier.height(32.dp))
        Row(modifier = Modifier.fillMaxWidth().height(16.dp)) {
            PlaceholderBox(4.dp, Modifier.width(75.dp).height(16.dp))
            Spacer(modifier = Modifier.width(10.dp))
            PlaceholderBox(4.dp, Modifier.width(75.dp).height(16.dp))
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun ErrorMessage(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.cant_load_trips),
            modifier = Modifier.padding(bottom = 16.dp),
            color = FordTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleMedium
        )
        // The button calls onRetry directly. Any reload or state reset is up to the caller.
        PrimaryButton(ButtonArgs(stringResource(StringResources.try_again), onRetry))
    }
}

@Composable
fun NoClassifiedTrips() {
    // The spacer's top padding leaves a 32dp gap above the empty-state view in the parent layout.
    Spacer(modifier = Modifier.padding(top = 32.dp))
    EmptyStateView(
        "No Classified trips",
        "Once you classify some of your trips, they will appear here.",
        Drawables.ic_no_issue_state
    )
}

@Composable
fun NoTripsToShow() {
    // Same layout as the classified empty state, but the title and description come from string
    // resources.
    Spacer(modifier = Modifier.padding(top = 32.dp))
    EmptyStateView(
        stringResource(StringResources.no_trips_to_show),
        stringResource(StringResources.you_havent_made_any_trips_yet_desc),
        Drawables.ic_no_issue_state
    )
}

/** Joins both values with ", ", using the "missing information" text when the second one is null or empty. */
@Composable
fun formatWithMissingInfo(first: String?, second: String?): String {
    // The if-expression is the right operand of the concatenation. For example, "Home" and null
    // give "Home, " followed by the missing-information text. A null first value is concatenated
    // as the text "null".
    return first + ", " + if (second.isNullOrEmpty()) {
        stringResource(StringResources.missing_information)
    } else {
        second
    }
}
