/*
 * Picks what the scaffold body shows from one snapshot of the drivers state. It wires each
 * screen's buttons to the view model through the action lambdas.
 */
package app.driver

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.base.AssociationDriverState
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.showEmptyState
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables

// Scaffold content: loading, error, empty or drivers list depending on the state
class DriversScaffoldContent(
        private val driversState: State<AssociationDriverState>,
        private val viewModel: VinDriversListViewModel
) {


    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading value here makes this composable recompose when the state changes.
        val state = driversState.value
        // The branches are checked in order, so loading wins over an error and an error wins over
        // emptiness. For example, isLoading true with an error set still shows the overlay. The
        // empty screen needs both no drivers and no current driver, so a current driver on its own
        // still opens the list. Connectivity and generic errors use codes 1 and 3, which both
        // refresh, and authorization uses 2, which logs out.
        when { state.isLoading -> LoadingOverlay(iconRes = Drawables.ic_fm_association); state.errorState != ErrorState.NoError -> ErrorStateComposables.showErrorState(errorState = state.errorState, onConnectivityErrorAction = VinDriversActionLambda(viewModel, 1), onAuthorizationErrorAction = VinDriversActionLambda(viewModel, 2), onGenericErrorAction = VinDriversActionLambda(viewModel, 3)); state.drivers.isEmpty() && state.currentDriver == null -> showEmptyState(title = stringResource(StringResources.no_drivers_in_the_fleet), body = stringResource(StringResources.add_drivers_via_fordpro_marketplace), imageId = Drawables.ic_no_drivers_fleet); else -> VinDriversScreen.showDriversContent(modifier = Modifier.padding(padding), state = state, onSelectDriver = DriverActionLambda(viewModel, 0), onRemoveDriver = DriverActionLambda(viewModel, 1)) }
    }
}
