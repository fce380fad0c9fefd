package app.debugsettings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class EnvironmentRow(
    private val uiState: UiState<*, ErrorState>,
    private val onEnvironmentSelected: (DebugConfigData) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The 16dp start and end padding matches the 16dp padding of the header items.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Environment",
                    color = FordTheme.getColors().textColor,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // The weighted spacer takes the leftover width, which pushes the dropdown to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))

                // This is an unchecked cast that runs on every composition. The row must only be
                // shown while uiState holds non-null DebugSettingsViewData. Any other value throws
                // here during composition.
                val data = uiState.data as DebugSettingsViewData

                ConfigDropdown(
                    items = data.environments,
                    onConfigurationChanged = onEnvironmentSelected,
                )
            }
        }
    }
}
