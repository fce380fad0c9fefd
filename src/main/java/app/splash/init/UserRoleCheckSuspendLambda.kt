/*
 * Maps the result of userTypeAndAssociationCheckUseCase.initializeSession to a splash outcome.
 * Fleet managers go to the next screen, and productivity and vehicle-details results navigate with
 * their subscription type. NoVehicleState goes home, while an unknown role or ErrorEvent2 is
 * reported as an error.
 */
package app.splash.init

import app.session.ErrorEvent2
import app.session.FleetManagerState
import app.session.NavigateToProductivity
import app.session.NavigateToVehicleDetails
import app.session.NoVehicleState
import app.session.UnknownRoleState
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import connectivity.error.NavigateNextEvent
import connectivity.error.NavigateToHomeEvent
import connectivity.error.NavigateToProductivityEvent
import connectivity.error.NavigateToVehicleDetailsEvent
import kotlinx.coroutines.CoroutineScope

internal class UserRoleCheckSuspendLambda(private val viewModel: SplashViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val result = viewModel.userTypeAndAssociationCheckUseCase.initializeSession()
        // Singleton results are matched with == and data-carrying ones with is. A result that
        // matches none of the branches leaves both navigation and error state unchanged.
        when {
            result == FleetManagerState -> viewModel.updateNavigationEvent(NavigateNextEvent)
            result is NavigateToProductivity -> viewModel.updateNavigationEvent(NavigateToProductivityEvent(result.subscriptionType))
            result is NoVehicleState -> viewModel.updateNavigationEvent(NavigateToHomeEvent)
            result is NavigateToVehicleDetails -> viewModel.updateNavigationEvent(NavigateToVehicleDetailsEvent(result.subscriptionType))
            result == UnknownRoleState -> viewModel.handleError(ErrorState.NetworkError(ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE))
            result is ErrorEvent2 -> viewModel.handleError(result.state)
        }
    }
}
