/*
 * Triggers the view model's open issues count fetch with a null argument and returns nothing.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel

class OpenIssuesCountContinuation(private val viewModel: VehicleInspectionItemViewModel) {
    suspend fun invoke() {
        viewModel.fetchOpenIssuesCount(null)
    }
}
