/*
 * Shows the message title as a lazy list item, as a medium headline using the theme's text colour.
 */
package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class MessageTitleItem(
    private val state: UiState<*, ErrorState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        // Same padding as the description item: 16dp on the sides, none above and 32dp below,
        // which separates the title from the next item.
        val modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)
        // Throws unless state.data is a MessageDetailsMapUiState.
        val messageDetailsUiState = state.data as MessageDetailsMapUiState

        Text(
            modifier = modifier,
            text = messageDetailsUiState.messageTitle,
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
