/*
 * Wraps the home charger scaffold in a pull-to-refresh container driven by the state's
 * isRefreshing flag. The scaffold gets a top bar built from the my_charger string, and its body is
 * filled by CylaTiaContent with the padding the scaffold supplies.
 */
package charging.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import app.ui.components.PullRefreshContainer
import charging.ui.ChargerEventLambda as ConfigCheckedHandler
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel

/**
 * Pull-to-refresh container around the home charger scaffold.
 */
@Composable
internal fun CylaTiaScreenLambda(
    state: State<CylaTiaUiState>,
    viewModel: DriverCylaTiaViewModel,
) {
    // Reading state.value here ties the refresh indicator to recomposition. The refresh callback
    // is the handler built with branch 0.
    PullRefreshContainer.Refreshable(state.value.isRefreshing, ConfigCheckedHandler(viewModel, 0)) {
        // The paddingValues are passed down to CylaTiaContent, which applies them only to the
        // loaded charger content.
        Scaffold(
            topBar = {
                com.bumptech.glide.d.b(
                    stringResource(AppResources.StringResources.my_charger),
                    null,
                    ConfigCheckedHandler(viewModel, 1)
                )
            }
        ) { paddingValues ->
            CylaTiaContent(viewModel, state, paddingValues)
        }
    }
}
