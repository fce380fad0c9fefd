/*
 * Reads the VIN from the current enter-VIN state and passes it through c_2.u. It then queries the
 * repository behind the existence use case and sends a success or an error to the matching view
 * model handler.
 */
package app.onboarding

import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.onboarding.VinExistenceStatus

/**
 * A job to check if the entered VIN already exists
 */
class CheckVinExistenceJob(private val viewModel: EnterVinViewModel) {

    suspend fun run() {
        // The cast requires the current state data to be an EnterVinUiState.
        val uiState = viewModel.currentState.data as EnterVinUiState
        val enteredVin = c_2.u(uiState.vin)
        val resultType = viewModel.checkVinExistenceUseCase.repository.checkVinExistence(enteredVin)
        // The success data is cast to VinExistenceStatus before it is handled.
        when (resultType) {
            is ResultType.Success -> viewModel.handleCheckVinExistenceResult(resultType.data as VinExistenceStatus)
            is ResultType.Error -> viewModel.handleCheckVinExistenceError(resultType.state)
        }
    }
}
