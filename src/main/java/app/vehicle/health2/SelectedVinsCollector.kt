/*
 * Sends the vins of vehicles that are both selected and visible to the given handler.
 */
package app.vehicle.health2

import androidx.compose.runtime.State
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class SelectedVinsCollector(
    private val uiState: AlveRioCategoryUiState,
    private val onVinsSelected: VisibleVinsChangeHandler,
    private val visibleVinsState: State<List<VehicleHealthSummary>>
) {
    fun collectSelectedVins() {
        // intersect compares summaries by equality, keeps the selected list's order and drops
        // duplicates; selected [A, B] with visible [B, C] sends only B's vin.
        onVinsSelected(uiState.selectedVehiclesList.intersect(visibleVinsState.value)
            .map { it.vin })
    }
}
