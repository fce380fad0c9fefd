/*
 * Lays out the map content inside the given padding on a roof-colour background, and passes the
 * current UI state, the map state holder and the view model to MapStateContent.
 */
package app.feature.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map3.MapStateHolder
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class MapContentLayout(
    private val stateHolder: MapStateHolder,
    private val viewModel: MultipleVehicleLocationViewModel,
    private val uiState: State<MultipleVehicleLocationUiState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(FordTheme.colors.roofColor)
        ) {
            // Reading uiState.value during composition makes this box recompose when the state
            // changes.
            MapStateContent(uiState.value, stateHolder, viewModel)
        }
    }
}
