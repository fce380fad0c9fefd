package mitenex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.ViewModelFunctionReference
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Full-size body that wires every list callback to the view model through numbered references.
 */
class BrowseBody(
    private val viewModel: ManagerBrowseVehiclesViewModel,
    private val uiState: State<UiState<*, ErrorState>>
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Reading uiState.value here makes the body recompose whenever the state changes.
        ManagerBrowseVehiclesContent(
            modifier = Modifier
                .padding(values)
                .background(FordTheme.colors.background)
                .fillMaxSize(),
            uiState = uiState.value,
            onItemClick = ViewModelFunctionReference(viewModel, 12),
            onVehicleAddClick = ViewModelFunctionReference(viewModel, 13),
            onVehicleClick = ViewModelMethodReference(viewModel, 5),
            onLogOutClick = ViewModelFunctionReference(viewModel, 16),
            onCameraClick = ViewModelFunctionReference(viewModel, 15),
            onBenchmarksClick = ViewModelFunctionReference(viewModel, 14),
            onPullToRefresh = ViewModelFunctionReference(viewModel, 17)
        )
    }
}
