/*
 * Renders a fleet list of electric vehicle battery levels in Compose. BatteryLevelsRoute collects
 * the view model's state with lifecycle awareness and passes it, together with the view model's
 * navigateUp and onItemClicked, to BatteryLevelsScreen, which wraps ScreenContent in AppTheme.
 * BatteryLevelsContent lays out an optional chip row, a subtitle and a lazy list of
 * ElectricVehicleItem rows. Each row's click hands its own vehicle back up to onItemClicked, so
 * the caller learns which vehicle was tapped without tracking indices.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.lights.RangeContent
import app.resources.AppResources
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import com.melbevan.weldevex.lib.ui.compose.themes.bodyMedium
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall

/**
 * Draws one vehicle row with driver, model, an optional battery range and a caret, followed by an
 * optional divider; the whole row is the click target, and any value onClick returns is discarded.
 */
@Composable
fun ElectricVehicleItem(vehicle: ElectricVehicleData, showDivider: Boolean, onClick: () -> Any?) {
    val driverStyle = bodyLarge

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the caret box, so a long
        // driver or model name is cut to one ellipsized line instead of pushing the caret off
        // screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = vehicle.driver,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = FordTheme.colors.primaryTextColor,
                style = driverStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = vehicle.model,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 0.dp,
                    bottom = 2.dp
                ),
                color = FordTheme.colors.secondaryTextColor,
                style = bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // When batteryLevel is null no range content is emitted, so that row is shorter than
            // rows that have a level.
            vehicle.batteryLevel?.let { RangeContent(range = it, true) }
        }
        Box(
            modifier = Modifier.padding(end = 16.dp)
        ) {
            Icon(
                painter = painterResource(id = AppResources.Drawables.ic_caret_right_primary),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = FordTheme.colors.iconColor
            )
        }
    }

    // The divider is emitted after the Row in the caller's layout scope; BatteryLevelsContent
    // always passes true, so the last vehicle in the list also gets a divider.
    if (showDivider) {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = FordTheme.colors.dividerColor
        )
    }

}

/**
 * Displays the given chips in a horizontal row.
 *
 * @param chipsData The chips to display.
 */
@Composable
fun ChipsRow(chipsData: Set<ChipData>) {
    LazyRow(modifier = Modifier.padding(start = 16.dp)) {
        // The set is copied to a list so chips can be reached by index in items(); chips appear in
        // the set's iteration order.
        val chips = chipsData.toList()
        items(chips.size) { index ->
            val chip = chips[index]
            Chip(
                text = chip.text,
                backgroundColor = chip.bgColor,
                startPadding = 16.dp
            )
        }
    }

}

@Composable
fun BatteryLevelsScreen(
    state: FleetManagerBatteryLevelsUiState,
    navigateUp: () -> Unit,
    onItemClicked: (ElectricVehicleData) -> Unit
) {
    // This state is remembered across recompositions of this screen, and nothing here ever sets it
    // to true, so ScreenContent starts with false and only sees a change if it writes the state
    // itself.
    val isLoading = remember { mutableStateOf(false) }
    AppTheme(false) {
        ScreenContent(navigateUp, isLoading, state) { onItemClicked(it) }
    }
}

@Composable
fun BatteryLevelsContent(
    modifier: Modifier,
    subtitle: String,
    electricVehicles: List<ElectricVehicleData>,
    chipsData: Set<ChipData>?,
    onItemClicked: (ElectricVehicleData) -> Unit,
) {
    val subtitleStyle = bodyMedium
    Column(
        modifier = modifier
            .background(FordTheme.colors.backgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // A null or empty chip set skips the row completely, so the subtitle becomes the first
        // element in the column.
        if (!chipsData.isNullOrEmpty()) {
            ChipsRow(chipsData)
        }

        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            color = FordTheme.colors.primaryTextColor,
            style = subtitleStyle
        )
        LazyColumn(
            modifier = Modifier.background(color = FordTheme.colors.surfaceColor)
        ) {
            // The index is ignored, and no key is supplied, so list items are tracked by position
            // rather than by vehicle identity.
            itemsIndexed(electricVehicles) { _, vehicle ->
                ElectricVehicleItem(vehicle, showDivider = true) {
                    onItemClicked(vehicle)
                }
            }
        }
    }
}


@Composable
fun BatteryLevelsRoute(
    model: FleetManagerBatteryLevelsViewModel = hiltViewModel()
) {
    // Reading value here means each new state emission recomposes this route and passes the fresh
    // state down to the screen.
    val state = model.state.collectAsStateWithLifecycle().value
    BatteryLevelsScreen(state, model::navigateUp, model::onItemClicked)
}
