/*
 * Renders the message title as headline-medium text in the theme's text color, inset 16dp at the
 * sides with 32dp beneath it.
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

internal class TitleItem(
    private val state: UiState<*, ErrorState>
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 32.dp
        )
        // Data is cast inline, so a state whose data is null or of another type throws as soon as
        // this composes.
        Text(
            text = (state.data as MessageDetailsUiState).messageTitle,
            modifier = modifier,
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
