/*
 * Lays out the main body of the vehicle location screen: it applies the given padding, paints the
 * theme background, and hands the current UI state and both view models to LocationContent.
 */
package vehicle.location.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.vehiclelocation.SingleVehicleLocationUiState
import app.map3.MapStateHolder

internal class VehicleLocationScreenContent(
    private val mapViewModel: MapStateHolder,
    private val vehicleViewModel: SingleVehicleLocationViewModel,
    private val state: State<SingleVehicleLocationUiState>,
) {

    /**
     * Padding comes before background, so the background fills only the area inside the padding.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Main content area
        Box(
            modifier = Modifier
                .padding(values)
                .background(FordTheme.instance.colors.background),
        ) {
            // Reading state.value here makes this content recompose whenever the UI state changes.
            LocationContent(state.value, mapViewModel, vehicleViewModel)
        }
    }
}
