/*
 * Fetches drivers not yet associated. On error it stores a mapped error state, with both actions
 * built as VinDriversActionLambda variants 6 and 7, through ErrorStateReducer variant 5. On
 * success it writes the list into state, then sends an analytics event describing the result.
 */
package telterex

import app.resources.AppResources
import app.driver.VinDriversActionLambda
import category.ErrorStateReducer
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver

class LoadUnassignedDriversAction(private val viewModel: VinDriversListViewModel) {
    suspend operator fun invoke() {
        when (val res = viewModel.getUnassociatedDriversUseCase.fetchUnassociatedDrivers()) {
            is ResultType.Error -> {
                val state = res.state
                var possibleError = viewModel.vinDriversErrorMapper.mapError(
                    state,
                    AppResources.couldnt_load_driver_list,
                    AppResources.issue_try_again,
                    VinDriversActionLambda(viewModel, 6),
                    VinDriversActionLambda(viewModel, 7)
                )
                viewModel.setState(ErrorStateReducer(possibleError, 5))
            }
            is ResultType.Success -> {
                // The list is stored before the flags are read, so the current-driver check reads
                // state after this update.
                viewModel.setState(SetDriversListState(res))
                // An empty result gives isEmpty "Yes"; any driver in the list gives "No".
                val isEmpty = (res.data as List<AssociationDriver>).isEmpty()
                // With no current driver the event carries hasCurrentDriverAssigned "No",
                // otherwise "Yes".
                val currentDriver = if (viewModel.state.value.currentDriver != null) 1 else 0
                val fordAnalytics = viewModel.fordAnalytics
                val cleanProperties = hashMapOf(
                    "isEmpty" to (if (isEmpty) "Yes" else "No"),
                    "hasCurrentDriverAssigned" to (if (currentDriver != 0) "Yes" else "No")
                )
                fordAnalytics.trackEvent("unassigned drivers viewed", cleanProperties)
            }
        }
    }
}
