package categorymapper

import app.resources.ResourceProvider
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

/**
 * Picks the vehicles of one health category for the category screen; resourceProvider gives the
 * screen's texts.
 */
class FleetHealthCategoryUiMapper(val resourceProvider: ResourceProvider) {

    /** The vehicles whose health category is the given one, in their fleet order. */
    fun map(fleet: List<VehicleHealthSummary>, category: VehicleHealthCategory): List<VehicleHealthSummary> =
        fleet.filter { it.healthCategory == category }
}
