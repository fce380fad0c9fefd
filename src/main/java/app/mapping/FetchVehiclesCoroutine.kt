/*
 * Refreshes the vehicle list on the IO dispatcher and turns the outcome into a state change on the
 * search view model. An empty success applies the empty-result reducer, a non-empty one goes to a
 * SwitchLambda, and four kinds of error become an error state.
 */
package app.mapping

import app.lambdas.SwitchLambda
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import category.ErrorStateReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vehicle.RefreshVehiclesFunction

class FetchVehiclesCoroutine(private val viewModel: DriverVehicleSearchViewModel) {

    suspend operator fun invoke() {
        // Only the refresh runs on IO; execution comes back to the caller's context before any
        // setState call.
        val resultType = withContext(Dispatchers.IO) { RefreshVehiclesFunction(viewModel.browseVehiclesRepository)() }
        if (resultType is ResultType.Success) {
            // The data is taken as an untyped list, so only emptiness is checked here.
            val vehicles = resultType.data as List<*>
            if (vehicles.isEmpty()) {
                viewModel.setState(VehicleListStateReducer.emptyResultReducer)
                return
            } else {
                viewModel.setState(SwitchLambda(21, viewModel, vehicles))
                return
            }
        } else if (resultType is ResultType.Error) {
            val errorState = resultType.state
            // Only these four error kinds change the state. NoError, any other Error state, or a
            // result that is neither Success nor Error leaves the state as it was.
            if ((errorState is ErrorState.AuthorizationError) || (errorState == ErrorState.ConnectivityError) || (errorState is ErrorState.NetworkError) || (errorState is ErrorState.GenericError)) {
                viewModel.setState(ErrorStateReducer(errorState, 10))
            } else if (errorState is ErrorState.NoError) {
                // no error: the state stays as it is
            }
        }
    }
}
