/*
 * Supplies the scaffold body for the units settings screen. It collects the view model's UI state
 * and renders UnitsScreenContent, padded by the scaffold's inner padding, with every callback
 * bound to the same view model. invoke hands its composer and change flags to composeContent,
 * which runs the body composable directly with them.
 */
package app.units.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feature.lambdas.DriverSafetyCardLambda
import app.issues.compose.ViewModelFunctionReference
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class UnitsBodyLambda(
    private val viewModel: UnitsViewModel,
) : Function3<PaddingValues?, Composer?, Int, Unit> {
    /**
     * A null composer throws before composition starts, and a null innerPadding throws later,
     * while the modifier is built inside the body.
     */
    override fun invoke(innerPadding: PaddingValues?, composer: Composer?, changed: Int): Unit =
        composeContent(composer!!, changed) {
            // Each read goes through the delegated State, so a new uiState value recomposes this
            // body, and collection pauses while the lifecycle is below STARTED.
            val uiState: UiState<*, ErrorState> by viewModel.uiState.collectAsStateWithLifecycle()
            // Both error callbacks build a new action object on every call, and mode 1 of
            // UnitsLogoutAction resets the screen state and then logs out.
            @Suppress("UNCHECKED_CAST")
            UnitsScreenContent(
                state = uiState,
                modifier = Modifier
                    .padding(innerPadding!!)
                    .background(FordTheme.colors.background),
                onPressureClick = DriverSafetyCardLambda(viewModel, 9) as (PressureUnit) -> Unit,
                onDistanceClick = DriverSafetyCardLambda(viewModel, 10) as (DistanceUnit) -> Unit,
                onConnectivityError = { ViewModelFunctionReference(viewModel, 29)() },
                onAuthorizationError = { UnitsLogoutAction(viewModel, 1)() },
            )
        }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
