/*
 * Draws the debug settings screen. Mode 0 shows the top bar with the localized title and an action
 * bound to the view model. Any other mode builds a Scaffold that uses a mode 0 instance for its
 * top bar and FleetManagerActionLambda for its body.
 */
package app.debugsettings.ui

import app.checklist.ui2.ViewModelActionReference
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel

class ErrorContent(
    private val viewModel: DebugSettingsViewModel,
    private val mode: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only a non-zero mode creates another instance, and that instance uses mode 0, so the
        // nesting stops after one level.
        when (mode) {
            // Top bar of the debug settings screen
            0 -> com.bumptech.glide.d.b(
                stringResource(AppResources.debug_settings),
                null,
                ViewModelActionReference(viewModel, 18),
                null
            )
            else -> Scaffold(
                topBar = { ErrorContent(viewModel, 0)() },
                content = { FleetManagerActionLambda(viewModel)(it) }
            )
        }
    }
}
