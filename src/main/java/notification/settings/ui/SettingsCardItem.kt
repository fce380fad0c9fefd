/*
 * A lazy-list item that wraps shared screen content in a full-width rounded card. It uses the same
 * 16 dp side padding and 8 dp corners as the notification card.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.imagegallery.ScreenContentLambda
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

internal class SettingsCardItem(
    private val items: List<NotificationSetting>,
    private val state: UiState<*, ErrorState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) { Content() }

    @Composable
    fun LazyItemScope.Content() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // A ScreenContentLambda is built from the settings, this item scope, the value 3 and
            // the state. It is then invoked right away with the card's column scope as its
            // receiver.
            ScreenContentLambda(items, this@Content, 3, state).invoke(this@Card)
        }
    }
}
