/*
 * Turns a battery-levels UI state and a vehicle click callback into a composable function object
 * that takes PaddingValues, so it can be passed wherever a `@Composable (PaddingValues) -> Unit`
 * content slot is expected.
 */
package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState

class BatteryLevelsContentLambda(
    val uiState: FleetManagerBatteryLevelsUiState,
    val onItemClick: (ElectricVehicleData) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        BatteryLevelsContent(
            modifier = Modifier.Companion.padding(innerPadding),
            subtitle = uiState.subtitle,
            electricVehicles = uiState.electricVehicles,
            chipsData = uiState.filterChips,
            onItemClicked = { onItemClick(it) }
        )
    }
}
