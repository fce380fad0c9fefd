/*
 * Builds the privacy settings screen. The route gets the view model through Hilt, collects its UI
 * state with lifecycle awareness and hosts the content in a themed Scaffold. The body stacks a
 * title, an intro paragraph and two switches in a top-aligned column, with a description under
 * each switch. Switch positions come from the PrivacySettingsState inside the UI state. Taps go
 * back to the view model through callbacks, so the screen changes only when the view model emits
 * new state.
 */
package privacysettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.listitem.ListItemControlSwitch
import app.listitem.ListItemControlSwitchData
import app.resources.StringResources
import com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun PrivacySettingsRoute(
    viewModel: PrivacySettingsViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED. The State object itself is passed
    // down, and its value is read only inside PrivacySettingsContent.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    AppTheme(false
    ){
        // A fresh PrivacySettingsContent is built each time this lambda recomposes and is invoked
        // at once with the Scaffold's inner padding.
        Scaffold { values ->
            PrivacySettingsContent(viewModel, state)(values)
        }

    }
}

/**
 * Expects state.data to be a PrivacySettingsState; any other value, including null, makes the
 * casts below throw during composition. Each switch passes its new value to its callback and shows
 * it only once the state updates.
 */
@Composable
fun PrivacySettingsBody(
    modifier: Modifier,
    state: UiState<*, ErrorState>,
    onAnalyticsToggleChanged: (Boolean) -> Unit,
    onCrashReportToggleChanged: (Boolean) -> Unit
) {

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp, top = 16.dp),
            text = stringResource(StringResources.manage_your_cookies),
            style = MaterialTheme.typography.titleSmall,
            color = FordTheme.colors.textPrimary
        )
        Text(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp,top = 8.dp,bottom = 16.dp),
            text = stringResource(StringResources.necessary_cookies_are_essential_desc),
            style = MaterialTheme.typography.bodySmall,
            color = FordTheme.colors.textSecondary
        )

        // This switch shows isPerformanceEnabled but sends taps to the crash-report callback; the
        // paragraph after it is its description.
        ListItemControlSwitch(
            ListItemControlSwitchData(
                headlineText = stringResource(StringResources.performance),
                isOn = (state.data as PrivacySettingsState).isPerformanceEnabled,
                onClicked = onCrashReportToggleChanged
            )
        )
        Text(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp,top = 8.dp,bottom = 32.dp),
            text = stringResource(StringResources.to_quickly_fix_issues_and_crashes),
            style = MaterialTheme.typography.bodySmall,
            color = FordTheme.colors.textSecondary
        )
        // Reads isAnalyticsEnabled and sends taps to the analytics callback.
        ListItemControlSwitch(
            ListItemControlSwitchData(
                headlineText = stringResource(StringResources.analytics),
                isOn = (state.data as PrivacySettingsState).isAnalyticsEnabled,
                onClicked = onAnalyticsToggleChanged
            )
        )
        // The last item has no bottom padding. Because fillMaxHeight was added to the caller's
        // modifier, the column and its background still fill the padded area when the content is
        // short.
        Text(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp, top = 8.dp),
            text = (stringResource(StringResources.to_help_deliver_improvements_desc)),
            style = MaterialTheme.typography.bodySmall,
            color = FordTheme.colors.textSecondary
        )
    }
}
