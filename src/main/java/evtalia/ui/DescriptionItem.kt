/*
 * Renders the message description as body-medium text in the theme's text color, inset 16dp at
 * both sides with 32dp below it, reading the state captured at construction each time it composes.
 */
package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class DescriptionItem(
    private val state: UiState<*, ErrorState>
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 32.dp
        )
        // The cast throws if data is null or not MessageDetailsUiState, so this item must only be
        // built for a state that already carries message details.
        val message = state.data as MessageDetailsUiState
        val color = FordTheme.colors.textColor
        Text(
            text = message.messageDescription,
            modifier = modifier,
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
