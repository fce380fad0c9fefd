/*
 * Renders the list label as title-medium text in the theme's text color, added only when the
 * message state's shouldDisplayListLabel flag is set.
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

internal class ListLabelItem(
    private val state: UiState<*, ErrorState>
) {
    @Composable
    operator fun invoke() {
        // The 8dp bottom gap, against 32dp under the title and the description, keeps the label
        // close to the vehicle card that follows it.
        val style = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        )
        // Throws if data is null or of another type.
        val message = state.data as MessageDetailsUiState
        val color = FordTheme.colors.textColor
        Text(
            text = message.listLabelDescription,
            modifier = style,
            color = color,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
