/*
 * Draws one checkbox row per notification setting inside a card's column. The kind picks which
 * list in the screen state sets divider placement and which category id goes to the toggle
 * handler. Each row's checked state comes from the setting's in-app flag, and a click is passed to
 * the shared state handler.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.checklist.ui.ChecklistStateHandler
import app.listitem.ListItemControlCheckbox as ListItemControl
import app.listitem.ListItemControlCheckboxData
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

internal class NotificationRowsContent(
    private val settings: List<NotificationSetting>,
    private val scope: LazyItemScope,
    private val uiState: UiState<*, ErrorState>,
    private val onToggle: ChecklistStateHandler,
    private val kind: Int,
) {
    @Composable
    fun ColumnScope.Content() {
        settings.forEachIndexed { index, setting ->
            val title = setting.title
            val description = setting.description
            // The screen data must be a NotificationSettingsUiState; if it is null or another
            // type, the cast fails.
            val notificationData = uiState.data as NotificationSettingsUiState
            // Only the row whose index equals this last index loses its divider: a three-item list
            // gives 2, so rows 0 and 1 show one. An empty list gives -1, so every row shows one.
            val totalSize = if (kind == 0) {
                notificationData.vehicleMisuseList.lastIndex
            } else {
                notificationData.vehicleHealthList.lastIndex
            }
            // Kind 0 maps to category 1 and any other kind to 2.
            val categoryId = if (kind == 0) 1 else 2
            ListItemControl(
                ListItemControlCheckboxData(
                    headlineText = title,
                    supportingText = description,
                    isChecked = setting.inAppEnabled,
                    onClicked = InAppToggleHandler(onToggle, setting, categoryId),
                    showDivider = index != totalSize,
                )
            )
        }
    }
}
