/*
 * Renders a vehicle location search screen. The screen-level composable collects the view model's
 * UI state, passes it the location details once, and hands state plus callbacks to a stateless
 * content composable. Query edits go back to the view model as OnQueryChanged actions through the
 * function reference. The content shows either an empty-state message or a lazy list built by
 * flattening each header with its vehicles. Each header becomes a HeaderItemRow and each vehicle a
 * LocationInfoItem, which uses its position in the flattened list to decide on a divider.
 */
package app.feature.lambdas

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.lambdas.ViewModelFunctionReference
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.mapping.ResponseMappingLambda
import app.map.vehiclelocation.LocationSearchUiState
import app.map.vehiclelocation.OnQueryChanged
import app.resources.AppResources
import app.ui.components.SearchTopBar

import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium
import com.melbevan.weldevex.lib.ui.compose.themes.statusTextStyle
import com.melbevan.weldevex.lib.ui.compose.themes.supportingTextStyle

/*
    Vehicle search screen backed by LocationSearchViewModel
 */
@Composable
fun LocationSearchScreen(
    model: LocationSearchViewModel = hiltViewModel(),
    details: LocationDetails,
    onDismiss: ViewModelEventLambda,
    onItemSelected: ResponseMappingLambda
) {
    // Collection is lifecycle-aware and pauses while the lifecycle is below started; each new
    // value recomposes this function.
    val state by model.state.collectAsStateWithLifecycle()
    // The constant key runs this effect once per entry into composition, so a later change to
    // details is not sent to the view model while the screen stays composed.
    LaunchedEffect(true) {
        model.setLocationDetails(details)
    }

    LocationSearchContent(
        state = state,
        onDismiss = onDismiss,
        onItemSelected = onItemSelected,
        onAction = ViewModelFunctionReference(model)
    )
}

/*
    Search bar with a searchable list of vehicles
 */
@Composable
fun LocationSearchContent(
    state: LocationSearchUiState,
    onDismiss: ViewModelEventLambda,
    onItemSelected: ResponseMappingLambda,
    onAction: ViewModelFunctionReference
) {
    // The source is kept across recompositions so the clickable below reuses it; with a null
    // indication no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // The lambda is rebuilt only when onAction is not equal to the previous one; each keystroke
    // forwards the new text as an OnQueryChanged action.
    val onhandleQueryChange: (String) -> Unit = remember(onAction) { { query: String -> onAction(OnQueryChanged(query)) } }
    // The top bar's action button sends an empty-string query along the same path as typing.
    val onBackNavClick: () -> Unit = remember(onAction) { { onAction(OnQueryChanged("")) } }

    //fill background for Location Search Screen top level screen
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = FordTheme.colors.backgroundColor)
            // consumes clicks so they don't reach the content below
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {},
        verticalArrangement = Arrangement.Top,
    ) {
        // The bar always receives an empty query and no navigation content; ending the search
        // calls onDismiss.
        SearchTopBar(
            query = "",
            placeholder = stringResource(AppResources.search_for_vehicle),
            onQueryChange = onhandleQueryChange,
            navigationContent = {},
            onSearchEnd = onDismiss,
            shouldFocus = false,
            onActionClick = onBackNavClick
        )

        when {
            // An empty filtered list shows the message block in place of the list.
            state.filteredItems.isEmpty() -> {
                Column(
                    modifier = Modifier
                        .padding(top = 56.dp, start = 42.dp, end = 42.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The not-found headline appears only when there is message text; with empty
                    // text the block holds just a padded, blank Text.
                    if (state.emptyStateText.isNotEmpty()) {
                        Text(
                            text = stringResource(AppResources.vehicle_not_found),
                            color = FordTheme.colors.textColor,
                            fontSize = headlineMedium.fontSize,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }

                    Text(
                        text = state.emptyStateText,
                        modifier = Modifier.padding(top = 20.dp),
                        color = FordTheme.colors.textColor,
                        fontSize = bodyLarge.fontSize,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

            }

            else -> {
                LazyColumn(
                    Modifier.padding(top = 16.dp, bottom = 16.dp)
                ) {
                    // Each entry is destructured into a header and its vehicles; groups A with 2
                    // vehicles and B with 1 give [A, v1, v2, B, v3], indices 0 to 4.
                    val sections = state.filteredItems.flatMap { (header, vehicles) -> listOf(header) + vehicles }
                    // Elements that are neither HeaderItem nor LocationInfo add no item. Passing
                    // the whole list lets each row compare its index with the list's end.
                    sections.forEachIndexed { index, section ->
                        when (section) {
                            is HeaderItem ->
                                item { HeaderItemRow(section) }
                            is LocationInfo ->
                                item { LocationInfoItem(section, onItemSelected, index, sections) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws up to two optional parts of a header: the supporting text when a resource id is present,
 * then a status row with icon and description when a movement status is present. If both are null,
 * nothing is drawn. The icon has a null content description because the text beside it names the
 * status.
 */
@Composable
@VisibleForTesting
internal fun HeaderItemRow(
    item: HeaderItem
) {
    item.supportingTextResId?.let { resId ->
        Text(
            text = stringResource(resId),
            color = FordTheme.colors.textColor,
            style = supportingTextStyle,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp)
        )
    }
    item.movementStatus?.let { status ->
        Row(
            modifier = Modifier.padding(
                start = 16.dp, end = 0.dp, top = 18.dp, bottom = 12.dp
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(status.statusIcon), contentDescription = null)
            Text(
                text = stringResource(status.description),
                color = FordTheme.colors.textColor,
                modifier = Modifier.padding(start = 8.dp),
                style = statusTextStyle,
            )
        }
    }
}

/**
 * Maps one vehicle to a standard setting row, with the vehicle name as headline and the driver
 * name as supporting text; tapping the action icon passes the LocationInfo to onItemSelected. The
 * badge and accent background appear for any gdprType other than ALL_DATA_ON. The divider is
 * dropped only when index equals list.lastIndex, so in [A, v1, v2, B, v3] only v3 at index 4 has
 * none. Because headers count toward the index, v2, which is followed by header B, keeps its
 * divider.
 */
@Composable
@VisibleForTesting
internal fun LocationInfoItem(
    info: LocationInfo,
    onItemSelected: ResponseMappingLambda,
    index: Int,
    list: List<*>
) {
    val isGDPROptIn: Boolean = info.gdprType != GdprType.ALL_DATA_ON
    NotificationItemComposables.SettingItem(
        item = ListItemStandardData(
            headlineText = info.vehicleName,
            supportingText = info.driverName,
            isHeadlineBold = false,
            showBadge = isGDPROptIn,
            showDivider = (index != list.lastIndex),
            actionIconOnClick = { onItemSelected(info) },
            background = if (isGDPROptIn) FordTheme.colors.accentColor else null
        )
    )
}
