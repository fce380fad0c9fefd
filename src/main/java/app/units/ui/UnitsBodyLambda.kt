package app.units.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feature.lambdas.DriverSafetyCardLambda
import app.issues.compose.ViewModelFunctionReference
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class UnitsBodyLambda(
    private val viewModel: UnitsViewModel,
) : Function3<PaddingValues?, Composer?, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues?, composer: Composer?, changed: Int) {
        var changed2 = changed
        // Low bits 0 mean the caller gave no change info for innerPadding. The composer is then
        // asked, and 4 (changed) or 2 (same) is recorded.
        if (changed and 0x0000000e == 0x00000000) {
            changed2 = changed2 or if (composer!!.changed(innerPadding)) 0x00000004 else 0x00000002
        }
        // Skips only when the recorded bits match 0x12, meaning padding is the same, and the
        // composer allows skipping.
        if (changed2 and 0x0000005b != 0x00000012 || !composer!!.skipping) {
            // Collection pauses below the STARTED lifecycle state. Each new state recomposes this
            // body.
            val uiState: UiState<*, ErrorState> by viewModel.uiState.collectAsStateWithLifecycle(null, null, null, composer!!, 8, 7)
            UnitsScreenContent(
                uiState = uiState,
                modifier = Modifier
                    .padding(innerPadding!!)
                    .background(FordTheme.colors.background),
                update = DriverSafetyCardLambda(viewModel, 9),
                retry = DriverSafetyCardLambda(viewModel, 10),
                callback = ViewModelFunctionReference(viewModel, 29),
                logout = UnitsLogoutAction(viewModel, 1),
                composer = composer,
                changed = 8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
