/*
 * Adds one lazy-list row that shows the message title from the UiState's data, in the theme's text
 * colour and headline-medium style, with 16dp side and 32dp bottom padding.
 */
package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// List item showing the message title.
internal fun LazyListScope.messageTitle(
    state: UiState<*, ErrorState>,
) {
    item {
        // The unchecked cast requires state.data to be a MessageDetailsUiState; any other type, or
        // null, throws during composition.
        Text(
            text = (state.data as MessageDetailsUiState).messageTitle,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.headlineMedium)
    }
}
