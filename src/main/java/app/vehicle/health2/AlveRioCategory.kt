/*
 * Shows the vehicle health summaries for one selected health category and reads its state from a
 * view model whose state flow is collected with lifecycle awareness. The screen composable turns
 * the selected category into a title for the top bar and passes the state and two callbacks down
 * to the list. The list shows either an empty-state overlay or a lazy column of cards. It also
 * reports the VINs of the rows currently on screen through VisibleVinsChangeHandler. Each card
 * shows an image or a placeholder, the name and info text, and a horizontal row of issues when
 * there are any.
 */
package app.vehicle.health2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.showEmptyState
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle

@Composable
fun AlveRioCategoryScreen(model: AlveRioCategoryViewModel = hiltViewModel()) {
    // state.value is read both here and inside the Scaffold lambdas, so each new emission from the
    // flow recomposes the title and the list together.
    val state = model.state.collectAsStateWithLifecycle()
    // This when is used as an expression with no else branch, so it must stay exhaustive, and a
    // new category will not compile until it is mapped here. CRITICAL and ACTION_NOW both resolve
    // to the action_now string.
    val titleRes = when (state.value.selectedVehicleHealthCategory) {
        VehicleHealthCategory.ACTION_NOW -> app.resources.AppResources.StringResources.action_now
        VehicleHealthCategory.ACTION_SOON -> app.resources.AppResources.StringResources.action_soon
        VehicleHealthCategory.OVERDUE -> app.resources.AppResources.StringResources.overdue
        VehicleHealthCategory.OFF_THE_ROAD -> app.resources.AppResources.StringResources.off_the_road
        VehicleHealthCategory.GOOD_TO_GO -> app.resources.AppResources.StringResources.good_to_go
        VehicleHealthCategory.CRITICAL -> app.resources.AppResources.StringResources.action_now
        VehicleHealthCategory.WARNING -> app.resources.AppResources.StringResources.warning
        VehicleHealthCategory.RECALL -> app.resources.AppResources.StringResources.recalls
        VehicleHealthCategory.SERVICE -> app.resources.AppResources.StringResources.service_reminders
    }
    // The visibility lambda turns the summaries into their vin values before passing them on, and
    // VisibleVinsChangeHandler(model) is evaluated again on every call.
    Scaffold(
        topBar = { AlveRioTopBar(titleRes, model) },
        content = { paddingValues ->
            VehicleHealthList(
                Modifier.padding(paddingValues),
                state.value,
                CategoryClickHandler(model),
                { visible -> VisibleVinsChangeHandler(model)(visible.map { it.vin }) }
            )
        }
    )
}

@Composable
internal fun VehicleHealthList(
    modifier: Modifier,
    state: AlveRioCategoryUiState,
    onCardClicked: (VehicleHealthSummary) -> Unit,
    onVisibleItemsChanged: (List<VehicleHealthSummary>) -> Unit
) {
    // When the overlay shows for GOOD_TO_GO, the heading is the needs-attention string. Every
    // other category gets the all-good string. The second line of text always comes from
    // state.allGoodOverlayText.
    if (state.shouldShowAllGoodOverlay) {
        val overlayText = if (state.selectedVehicleHealthCategory == VehicleHealthCategory.GOOD_TO_GO) {
            stringResource(app.resources.AppResources.StringResources.your_fleet_needs_attention)
        } else {
            stringResource(app.resources.AppResources.StringResources.youre_all_good)
        }
        showEmptyState(overlayText, state.allGoodOverlayText, app.resources.AppResources.Drawables.ic_no_issue_state)
    } else {
        val listState = rememberLazyListState()
        // remember has no keys, so the derived state keeps reading the same remembered listState.
        // derivedStateOf recomputes on every layout but only signals a change when the index list
        // differs by equals. For example, scrolling from [0,1,2] to [1,2,3] triggers the effect
        // below, while a small scroll that keeps [0,1,2] does not.
        val visibleItems = remember {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo.map { it.index }
            }
        }
        // The effect restarts only when the list of visible indices or the vehicle list changes, so
        // scrolling within the same set of rows sends no new report. getOrNull with mapNotNull drops any index that
        // no longer exists in vehicles, so an index past the end is skipped rather than throwing.
        LaunchedEffect(visibleItems.value, state.selectedVehiclesList) {
            onVisibleItemsChanged(visibleItems.value.mapNotNull { state.selectedVehiclesList.getOrNull(it) })
        }
        
        // No item key is given, so items are identified by position. contentPadding adds no items,
        // so each index in visibleItemsInfo lines up with the same index in selectedVehiclesList,
        // which the effect above relies on.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 32.dp),
            content = {
                items(state.selectedVehiclesList) { health ->
                    VehicleHealthCard(health, emptyList(), onCardClicked)
                }
            }
        )
    }
}

@Composable
internal fun VehicleHealthCard(data: VehicleHealthSummary, failedImages: List<String>, onCardClicked: (VehicleHealthSummary) -> Unit) {
    Card(
        onClick = { onCardClicked(data) },
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardBackground)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            val imageRequest = data.vehicleImage
            val hasToken = imageRequest.accessToken.isNotEmpty()
            val isFailed = failedImages.contains(data.vin)
            
            // The cases work out as follows. With no token and a VIN not in failedImages, the
            // Placeholder is shown. With a token present, AsyncImage is used. With no token but
            // the VIN listed in failedImages, AsyncImage is still tried and falls back to the grey
            // van drawable.
            if (!hasToken && !isFailed) {
                app.reflect.Placeholder(
                    modifier = Modifier
                        .width(61.dp)
                        .height(40.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            } else {
                // The same grey van drawable serves as placeholder, error and fallback, so
                // loading, a failed load and a null model all look the same. FillWidth scales the
                // image to the fixed 61 dp width inside the 40 dp height.
                coil.compose.AsyncImage(
                    model = app.imagerequest.buildRequest(
                        context = LocalContext.current,
                        url = imageRequest.url,
                        token = imageRequest.accessToken,
                        applicationId = imageRequest.applicationId
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(61.dp)
                        .height(40.dp)
                        .testTag("PLACEHOLDER"),
                    placeholder = painterResource(app.resources.AppResources.Drawables.ic_van_placeholder_grey),
                    error = painterResource(app.resources.AppResources.Drawables.ic_van_placeholder_grey),
                    fallback = painterResource(app.resources.AppResources.Drawables.ic_van_placeholder_grey),
                    contentScale = ContentScale.FillWidth
                )
            }

            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // A single line with an ellipsis keeps every card the same height however long the
                // name or info text is.
                Text(
                    text = data.name,
                    color = FordTheme.colors.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                Text(
                    text = data.vehicleInfo,
                    color = FordTheme.colors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodySmall
                )
            }
        }

        // When there are no issues, the whole row is skipped, including its 12 dp bottom padding,
        // so the card ends after the Row's 8 dp bottom padding. Each issue chip gets both the
        // issue and the full summary.
        if (data.issues.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
                contentPadding = PaddingValues(end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    items(data.issues) { issue ->
                        VehicleIssuesRow(issue, data)
                    }
                }
            )
        }
    }
}
