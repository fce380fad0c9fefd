package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent

/** Shows [cardContent] in the location card and leaves the rest of the state as it is. */
internal class SetCardContentState(
    private val cardContent: VehicleLocationCardContent
) : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState =
        state.copy(cardContent = cardContent)
}
