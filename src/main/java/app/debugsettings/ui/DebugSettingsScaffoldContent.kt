/*
 * Builds the body of the debug settings scaffold. It collects the view model's UI state in a
 * lifecycle-aware way and asks the view model to load configs. It then passes the current state, a
 * modifier padded with the scaffold's insets, and callbacks bound to the view model to
 * DebugSettingsContent.
 */
package app.debugsettings.ui

import app.checklist.ui2.ViewModelActionReference
import app.lambdas.ViewModelFunctionReference
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel

class FleetManagerActionLambda(
    private val viewModel: DebugSettingsViewModel
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The call sits directly in the composable body, so it runs on each recomposition of this
        // lambda.
        viewModel.loadConfigs()
        // The casts only fix the parameter types that each callback gives to DebugSettingsContent.
        DebugSettingsContent(
            state.value,
            Modifier.padding(padding),
            ViewModelFunctionReference(viewModel, 21) as (DebugConfigData) -> Unit,
            ViewModelFunctionReference(viewModel, 22) as (String) -> Unit,
            ViewModelFunctionReference(viewModel, 23) as (String) -> Unit,
            ViewModelActionReference(viewModel, 19),
            ViewModelFunctionReference(viewModel, 24) as (DebugConfigData) -> Unit,
            ViewModelActionReference(viewModel, 20)
        )
    }
}
