package vehicle.location.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.feature.lambdas.ViewModelMethodReference
import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel

/**
 * The card of the selected vehicle on the single-vehicle map; a tap on it reaches the view model
 * as an event.
 */
@Composable
internal fun AnimatedVisibilityScope.SingleVehicleLocationSelectedMarker(
    uiState: SingleVehicleLocationUiState,
    viewModel: SingleVehicleLocationViewModel
) {
    with(MapCardAnimatedContent(uiState, ViewModelMethodReference(viewModel, 18))) { invoke() }
}
