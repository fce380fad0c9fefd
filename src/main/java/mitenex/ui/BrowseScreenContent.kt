/*
 * Builds the browse screen from one class used twice. The else branch makes a scaffold whose top
 * bar is a part-0 instance of this class and whose content is a BrowseBody. Both instances share
 * one uiState and one view model, so the bar and the body always render the same state.
 */
package mitenex.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.checklist.ui.ScreenContent
import app.lambdas2.SwitchLambda
import app.resources.AppResources
import com.weldevex.feature.browse.vehicles.manager.model.ManagerBrowseVehicleUiState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

// Part 0 draws the top bar, any other part the whole scaffold.
class BrowseScreenContent(
    private val uiState: State<UiState<*, ErrorState>>,
    private val viewModel: ManagerBrowseVehiclesViewModel,
    private val part: Int
) {
    @Composable
    operator fun invoke() {
        when (part) {
            // The bar is shown when the list has vehicles or the state is Loading, and is left out
            // for loaded content with no vehicles. The data cast is evaluated before the Loading
            // check, so every state that reaches this branch must carry
            // ManagerBrowseVehicleUiState data.
            0 -> if (!(uiState.value.data as ManagerBrowseVehicleUiState).vehicles.isEmpty() || uiState.value is UiState.Loading)
                // The navigation click builds a SwitchLambda on every tap and calls it at once;
                // the actions delegate to ScreenContent inside the bar's row scope.
                com.bumptech.glide.d.b(
                    title = stringResource(id = AppResources.StringResources.vehicles),
                    onNavigationClick = { SwitchLambda(viewModel, 2)() },
                    actions = { ScreenContent(8, viewModel, uiState)(this) }
                )
            else -> Scaffold(
                topBar = { BrowseScreenContent(uiState, viewModel, 0)() },
                content = { values -> BrowseBody(viewModel, uiState)(values) }
            )
        }
    }
}
