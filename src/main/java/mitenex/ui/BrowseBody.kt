/*
 * Draws the vehicle list body inside the scaffold's padding. It forwards the current UI state to
 * ManagerBrowseVehiclesContent and wires each user action to the view model through numbered
 * function references, so this class holds no state of its own.
 */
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
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Keeps the State holder rather than a snapshot, so each invoke reads the latest value.
 */
class BrowseBody(
    private val viewModel: ManagerBrowseVehiclesViewModel,
    private val uiState: State<UiState<*, ErrorState>>
) {
    /**
     * Reading uiState.value during composition makes this body recompose with the new state
     * whenever that State changes.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Padding is applied before background, so the themed background fills only the area
        // inside the scaffold insets, and fillMaxSize then stretches it over that area.
        ManagerBrowseVehiclesContent(
            modifier = Modifier
                .padding(values)
                .background(FordTheme.colors.background)
                .fillMaxSize(),
            state = uiState.value,
            onSearchBarClicked = ViewModelFunctionReference(viewModel, 12),
            onScanVinClicked = ViewModelFunctionReference(viewModel, 13),
            onVehicleClicked = ViewModelMethodReference(viewModel, 5) as (Vehicle) -> Unit,
            onAddVehicleClicked = ViewModelFunctionReference(viewModel, 16),
            logout = ViewModelFunctionReference(viewModel, 15),
            triggerLogoutPrompt = ViewModelFunctionReference(viewModel, 14),
            retry = ViewModelFunctionReference(viewModel, 17)
        )
    }
}
