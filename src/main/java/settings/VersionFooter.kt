/*
 * Shows the app version at the bottom of the settings list as two centred, full-width lines: a
 * fixed label from string resources and the version text taken from the UI state.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Only appVersion is read from the passed state.
 */
class VersionFooter(val state: SettingsUiState) {
    @Composable
    fun LazyItemScope.Content() {
        // Top arrangement stacks the label directly above the version, with no gap between them.
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(id = AppResources.StringResources.version_number),
                modifier = Modifier.Companion.fillMaxWidth(),
                color = FordTheme.instance.colors.textColor,
                textAlign = TextAlign.Companion.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            // Only this line has padding, so its 26dp bottom margin closes off the whole footer.
            Text(
                text = state.appVersion,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(bottom = 26.dp),

                color = FordTheme.instance.colors.textColor,
                textAlign = TextAlign.Companion.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
