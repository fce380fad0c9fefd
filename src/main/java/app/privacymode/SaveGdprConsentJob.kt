/*
 * Submits the chosen GDPR consent type for the view model's segment and vehicle, then updates
 * screen state. A success applies a switch-based state change carrying the type, and an error
 * applies the shared error reducer.
 */
package app.privacymode

import app.consent2.SubmitGdprTypeLambda
import app.core.MultiTypeHolder
import app.lambdas.SwitchLambda
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import network.result.ApiResponseHandler
import retrofit2.Response

internal class SaveGdprConsentJob(
    private val viewModel: DriverPrivacyModeViewModel,
    private val gdprType: GdprType
) {
    /**
     * Returns with no request and no state change if either the segment id or the vehicle id is
     * null.
     */
    suspend operator fun invoke() {
        val vehicleId = viewModel.vehicleId
        val segmentId = viewModel.segmentId ?: return
        if (vehicleId == null) return

        // The repository is treated as a MultiTypeHolder to get the Logger2 that the submit lambda
        // takes.
        val context: Logger2 = (viewModel.gdprRepository as MultiTypeHolder).getSecondary()
        val result = ApiResponseHandler.safeApiCallUnit(
            makeRequest = { SubmitGdprTypeLambda(context, segmentId, gdprType.name, vehicleId) as Response<*> }
        )
        when (result) {
            is ResultType.Success -> {
                // Case 22 runs on the view model with the submitted type captured.
                viewModel.setState(
                    SwitchLambda(
                        caseIndex = 22,
                        owner = viewModel,
                        captured = gdprType
                    )
                )
            }
            is ResultType.Error -> viewModel.setState(PrivacyModeStateReducer.error)
        }
    }
}
