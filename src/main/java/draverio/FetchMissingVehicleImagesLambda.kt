/*
 * For each given VIN, asks the view model to fetch an image only when that vehicle is in the
 * current selected list and its image URL is empty; VINs not in the list are skipped.
 */
package draverio

import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel

class FetchMissingVehicleImagesLambda(
    private val vins: List<String>,
    private val model: AlveRioCategoryViewModel
) {
    suspend operator fun invoke() {
        vins.forEach { vin ->
            model.state.value.selectedVehiclesList.find { it.vin == vin }
                ?.takeIf { it.vehicleImage.url.isEmpty() }
                ?.also { model.fetchVehicleImage(vin) }
        }
    }
}
