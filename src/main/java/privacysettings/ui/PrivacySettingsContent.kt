/*
 * Wraps the view model and its collected UI state in a callable object that the scaffold invokes
 * with its inner padding. Each invocation reads the current state value and passes it, along with
 * the two toggle handlers as function references, to PrivacySettingsBody.
 */
package privacysettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class PrivacySettingsContent(private val viewModel: PrivacySettingsViewModel,private val uiState: State<UiState<*, ErrorState>>) {
    @Composable
    operator fun invoke(values: PaddingValues){

        // Padding comes before background, so the background covers only the area inside the
        // scaffold's padding.
        PrivacySettingsBody(
            Modifier
                .padding(values)
                .background(FordTheme.colors.background),
            uiState.value,
            viewModel::onAnalyticsToggleChanged,
            viewModel::onCrashReportToggleChanged
        )

    }

    }
