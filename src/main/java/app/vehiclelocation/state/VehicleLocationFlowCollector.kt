/*
 * Collects each polled location result. A success passes the first location info to the view
 * model, while an error goes to the view model's error handling and, for most error kinds, to
 * analytics. Either way, map loading is then turned off.
 */
package app.vehiclelocation.state

import app.vehiclelocation.MapLoadingErrorState
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.FlowCollector

class VehicleLocationFlowCollector(private val viewModel: SingleVehicleLocationViewModel) : FlowCollector<ResultType<LocationDetails>> {
    override suspend fun emit(value: ResultType<LocationDetails>) {
        // On success with an empty locationInfoList, firstOrNull passes null to
        // handleNewLocationDetails.
        when (value) {
            is ResultType.Success -> viewModel.handleNewLocationDetails(value.data.locationInfoList.firstOrNull())
            is ResultType.Error -> {
                viewModel.handleErrors(value)
                val state = value.state
                // Map-loading and connectivity errors are not reported to analytics
                if (state != MapLoadingErrorState && state != ErrorState.ConnectivityError) {
                    c_2.q(viewModel.fordAnalytics, "single vehicle location map loading error")
                }
            }
        }
        // Runs for every emitted value, success or error.
        viewModel.setState(ResetState)
    }
}
