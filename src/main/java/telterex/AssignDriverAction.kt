/*
 * Asks the view model's associate use case to link the driver to the current vehicle, passing an
 * empty vehicle id when none is set. On error it maps the failure into an error state with
 * assign-specific messages and stores it through ErrorStateReducer variant 3. On success it calls
 * handleSuccess(true). Being suspend, it must run inside a coroutine.
 */
package telterex

import app.resources.AppResources
import app.driver.VinDriversActionLambda
import category.ErrorStateReducer
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver

class AssignDriverAction(
    private val viewModel: VinDriversListViewModel,
    private val driver: AssociationDriver
) {
    suspend operator fun invoke() {
        when (val res = viewModel.associateDriverUseCase.fetchAssociatedDrivers(viewModel.vehicleId ?: "", driver.driverId)) {
            is ResultType.Error -> {
                val state = res.state
                var possibleError = viewModel.vinDriversErrorMapper.mapError(
                    state,
                    AppResources.couldnt_assign_driver,
                    AppResources.issue_assign_another_driver,
                    VinDriversActionLambda(viewModel, 4),
                    DriverRequestCallback(0, viewModel, driver)
                )
                viewModel.setState(ErrorStateReducer(possibleError, 3))
            }
            is ResultType.Success -> {
                viewModel.handleSuccess(true)
            }
        }
    }
}
