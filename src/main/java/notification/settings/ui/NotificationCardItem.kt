/*
 * A lazy-list item that puts a list of notification settings inside one full-width rounded card,
 * with one checkbox row per setting.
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
import app.checklist.ui.ChecklistStateHandler
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

/**
 * The callable form lets an instance be passed wherever a composable LazyItemScope item body is
 * expected.
 */
internal class NotificationCardItem(
    private val items: List<NotificationSetting>,
    private val uiState: UiState<*, ErrorState>,
    private val onToggle: ChecklistStateHandler,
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
            // Kind 0 is always passed here, so dividers follow the vehicle misuse list's size and
            // every toggle handler gets category 1.
            with(NotificationRowsContent(items, this@Content, uiState, onToggle, 0)) {
                Content()
            }
        }
    }
}
