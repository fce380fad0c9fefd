/*
 * Turns a category callback into a no-argument click action that reports this tile's vehicle
 * health category each time it runs.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

internal class HealthCategoryClickHandler(
    private val onClick: (VehicleHealthCategory) -> Unit,
    private val tile: AlveRioTile,
) : () -> Unit {
    override fun invoke() {
        onClick(tile.vehicleHealthCategory)
    }
}
