package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel
import com.melbevan.weldevex.lib.model.ResultType

/**
 * Loads the chargers for the given charging type.
 *
 * Handles multiple scenarios:
 * - Success: updates UI with fleet chargers and, for the first charger, its status and charging history.
 * - Error: passes the error to [CalmeLioViewModel.handleError].
 * - No chargers: calls [CalmeLioViewModel.handleNoChargersAssociatedError].
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadCalmeLioStatus(
    viewModel: CalmeLioViewModel,
    chargingType: CalmeLioType,
    onNoChargers: () -> Unit
) {
    // Result types other than Error and Success fall through to the final branch and leave the UI
    // untouched.
    when (val result = viewModel.getChargersUseCase.fetchEnergyDelivered(chargingType) as ResultType<List<CylaTiaDetails>>) {
        is ResultType.Error -> {
            viewModel.handleError(result.state, onNoChargers)
        }

        is ResultType.Success -> {
            val chargers: List<CylaTiaDetails> = result.data

            // The full list reaches the UI before the empty check, so an empty list is published
            // too.
            viewModel.updateUiStateFleetChargers(chargingType, chargers)

            // Only the first charger drives the status and history; an empty list goes to the
            // no-chargers path.
            val charger = chargers.firstOrNull()
            if (charger != null) {
                viewModel.updateUiStateWithChargerStatus(chargingType, charger)
                viewModel.fetchCalmeLioHistory(chargingType, charger.chargerId, charger.siteId)
            } else {
                viewModel.handleNoChargersAssociatedError(chargingType, onNoChargers)
            }
        }

        else -> Unit
    }
}
