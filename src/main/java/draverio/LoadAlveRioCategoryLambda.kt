/*
 * Loads the vehicles for the category in the navigation args, stores them in view model state with
 * loading cleared, and then records a per-category view event. GOOD_TO_GO is sent to
 * model.analytics before the load. ACTION_NOW, ACTION_SOON, OVERDUE and OTR go to the category
 * analytics holder after the state update, and any other category gets no second event.
 */
package draverio

import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.navigation.AlveRioCategoryArgs

class LoadAlveRioCategoryLambda(
    private val args: AlveRioCategoryArgs,
    private val model: AlveRioCategoryViewModel
) {
    suspend operator fun invoke() {
        val category = args.selectedVehicleHealthCategory

        if (category == VehicleHealthCategory.GOOD_TO_GO) {
            c_2.q(model.analytics, "good to go vehicles viewed")
        }
        // If this call throws, setState is not reached and isLoading keeps its earlier value.
        val vehicles = model.getFleetVehicleHealthSummaryUseCase.repository.getSummariesByHealthStatus(category)
        model.setState { copy(isLoading = false, selectedVehiclesList = vehicles) }

        // Category-specific view event
        val amplitudeAnalytics = model.alveRioCategoryAnalytics.amplitudeAnalytics
        when (category) {
            VehicleHealthCategory.ACTION_NOW -> c_2.q(amplitudeAnalytics, "action now vehicles viewed")
            VehicleHealthCategory.ACTION_SOON -> c_2.q(amplitudeAnalytics, "action soon vehicles viewed")
            VehicleHealthCategory.OVERDUE -> c_2.q(amplitudeAnalytics, "overdue vehicles viewed")
            VehicleHealthCategory.OTR -> c_2.q(amplitudeAnalytics, "off the road vehicles viewed")
            else -> Unit
        }
    }
}
