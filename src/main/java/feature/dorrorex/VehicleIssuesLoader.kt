/*
 * Loads a vehicle's issue summary and turns the result into screen state. On success it rebuilds
 * the state from the summary, clears loading and starts fetching reminders for its service rules.
 * On error it logs, then picks one of two error states by error type and code.
 */
package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import logging.AppLog
import timber.log.Timber

class VehicleIssuesLoader(
    private val viewModel: FleetManagerIssuesViewModel,
    private val args: DorroRexArgs
) {
    suspend operator fun invoke() {
        val resultType = viewModel.getVehicleIssuesUseCase(args)
        when (resultType) {
            is ResultType.Success -> {
                // The updater replaces the whole state from the summary, so loading is cleared
                // afterwards; swapping these two calls would leave whatever isLoading the mapper
                // builds.
                viewModel.setState(HealthSummaryStateUpdater(viewModel, resultType))
                viewModel.setState(IssueStateReducer.hideLoading)
                // Reminders are requested only after the summary is in state.
                viewModel.getIssueRemindersForServiceRule(resultType.data)
            }
            is ResultType.Error -> {
                // Tags the next log line "ERROR" on every tree, then logs the error.
                Timber.tag("ERROR")
                AppLog.logger.error()
                // The first matching branch wins. Denied vehicle access and not-found show the
                // vehicle-not-found error. Every other error shows the plain error screen.
                when {
                    // Access denied must arrive as an authorization error and not-found as a
                    // network error; a network error with any other code falls through to the
                    // plain screen.
                    resultType.state is ErrorState.AuthorizationError && (resultType.state as ErrorState.AuthorizationError).errorCode == ApiErrorCode.VEHICLE_ACCESS_DENIED -> {
                        viewModel.setState(ShowDismissibleErrorUpdater)
                    }
                    resultType.state is ErrorState.NetworkError && (resultType.state as ErrorState.NetworkError).errorCode == ApiErrorCode.NOT_FOUND -> {
                        viewModel.setState(ShowDismissibleErrorUpdater)
                    }
                    resultType.state is ErrorState.NetworkError -> {
                        viewModel.setState(ShowContentStateUpdater)
                    }
                    else -> {
                        viewModel.setState(ShowContentStateUpdater)
                    }
                }
            }
        }
    }
}
