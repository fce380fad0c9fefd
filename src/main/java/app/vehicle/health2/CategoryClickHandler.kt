/*
 * Wraps the view model as a function of VehicleHealthSummary, so the card list can report a
 * clicked card as an OnCategoryClick event carrying that summary.
 */
package app.vehicle.health2

import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiEvent
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class CategoryClickHandler(private val viewModel: AlveRioCategoryViewModel) :
    (VehicleHealthSummary) -> Unit {

    override fun invoke(summary: VehicleHealthSummary) {
        viewModel.onEvent(
            AlveRioCategoryUiEvent.OnCategoryClick(summary)
        )
    }
}
