/*
 * Renders one vehicle-details screen for a VehicleDetailsActions model, with variant choosing
 * which screen.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import app.vehicle.actions.VehicleDetailsActions
import app.preview.states.VehicleDetailsContent as VehicleDetailsActionsContent
import app.preview.states.FleetModeVehicleDetailsScreen as VehicleDetailsActionsPanel
import app.preview.states.DriverVehicleDetailsScreen as VehicleDetailsActionsSection

class DetailsSectionLambda(
    private val variant: Int,
    private val model: VehicleDetailsActions,
    private val flags: Int
) {

    @Composable
    operator fun invoke() {
        // Variants 0 to 2 call same-named composables from this package. Variants 3, 4 and any
        // other value call the app.preview.states versions imported under aliases, so 4 renders
        // DriverVehicleDetailsScreen and the fallback renders FleetModeVehicleDetailsScreen.
        when (variant) {
            0 -> DriverVehicleDetailsScreen(model)
            1 -> FleetModeVehicleDetailsScreen(model)
            2 -> ViewModelContent(model)
            3 -> VehicleDetailsActionsContent(model)
            4 -> VehicleDetailsActionsSection(model)
            else -> VehicleDetailsActionsPanel(model)
        }
    }
}
