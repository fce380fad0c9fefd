/*
 * Fetches the current vehicle's checklist and passes the result, with the access token, to the
 * view model.
 */
package app.evmetec

import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel

class LoadChecklistLambda(private val viewModel: EvmeTecViewModel) {
    suspend operator fun invoke() {
        val vm = viewModel
        val token = vm.authorizationRepository.getAccessToken() ?: ""
        // A missing token or vehicle id falls back to an empty string rather than stopping.
        val vehicleId = vm.getVehicleDetailsUseCase.fetchVehicleDetails()?.vehicleId ?: ""
        val result = vm.loadChecklistUseCase.checklistRepository.fetchChecklist(vehicleId)
        vm.handleResult(result, token)
    }
}
