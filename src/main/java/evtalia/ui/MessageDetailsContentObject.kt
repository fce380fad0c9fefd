package evtalia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.logbook.edit.DispatchLambda
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * The message details composables of this package under the names the map screen's parts call
 * them by.
 */
internal object MessageDetailsContent {
    @Composable
    fun StateContent(
        modifier: Modifier,
        uiState: UiState<*, ErrorState>,
        onClickLiveMap: DispatchLambda,
        onRefreshClick: ViewModelAction,
    ) = evtalia.ui.StateContent(modifier, uiState, onClickLiveMap) { onRefreshClick() }

    @Composable
    fun VehicleMapCard(
        coordinates: Coordinates,
        pinData: FordMapMarker,
        movementStatus: MovementStatus,
        vehicleName: String,
        address: String,
        isCoordinatesValid: Boolean,
    ) = evtalia.ui.VehicleMapCard(coordinates, pinData, movementStatus, vehicleName, address, isCoordinatesValid)
}
