package draverio

import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class RemoveVehicleStateUpdate(
    vehicles: ArrayList<VehicleHealthSummary>,
    private val vins: List<String>,
    private val vinToRemove: String
) : (AlveRioCategoryUiState) -> AlveRioCategoryUiState {
    private val vehicles: List<VehicleHealthSummary> = vehicles

    /**
     * Replaces the selected vehicles list wholesale. minus drops only the first matching VIN:
     * [A, B, A] minus A gives [B, A]. If the VIN is absent, the list stays the same.
     */
    override fun invoke(state: AlveRioCategoryUiState): AlveRioCategoryUiState =
        state.copy(
            selectedVehiclesList = vehicles,
            failedImageVINs = vins.minus(vinToRemove)
        )
}
