/*
 * Asks the dissociate use case to remove the link for the driver, using only its driver id and no
 * vehicle id. On error it builds an error state with remove-specific messages and stores it
 * through ErrorStateReducer variant 4. On success it calls handleSuccess(false). Must be called
 * from a coroutine.
 */
package telterex

import app.driver.VinDriversActionLambda
import app.resources.AppResources
import category.ErrorStateReducer
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver

class DissociateDriverAction(
    private val viewModel: VinDriversListViewModel,
    private val driver: AssociationDriver
) {
    suspend operator fun invoke() {
        when (val res = viewModel.dissociateDriverUseCase.fetchAssociation(driver.driverId)) {
            is ResultType.Error -> {
                val state = res.state
                var possibleError = viewModel.vinDriversErrorMapper.mapError(
                    state,
                    AppResources.couldnt_remove_driver,
                    AppResources.issue_try_again,
                    VinDriversActionLambda(viewModel, 5),
                    DriverRequestCallback(1, viewModel, driver)
                )
                viewModel.setState(ErrorStateReducer(possibleError, 4))
            }
            is ResultType.Success -> {
                viewModel.handleSuccess(false)
            }
        }
    }
}
