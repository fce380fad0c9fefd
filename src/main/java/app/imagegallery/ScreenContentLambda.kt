package app.imagegallery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listitem.ListItemControlCheckbox as ListItemControl
import app.listitem.ListItemControlCheckboxData
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import notification.settings.ui.NoOpBooleanCallback

/**
 * Rows of the driver safety card: one checkbox row per setting, showing its in-app flag. The rows
 * have no action, so they are shown disabled.
 */
internal class ScreenContentLambda(
    private val settings: List<NotificationSetting>,
    private val scope: LazyItemScope,
    private val kind: Int,
    private val uiState: UiState<*, ErrorState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        settings.forEachIndexed { index, setting ->
            // Throws if uiState.data is not a NotificationSettingsUiState.
            val notificationData = uiState.data as NotificationSettingsUiState
            ListItemControl(
                ListItemControlCheckboxData(
                    headlineText = setting.title,
                    supportingText = setting.description,
                    isChecked = setting.inAppEnabled,
                    onClicked = NoOpBooleanCallback,
                    showDivider = index != notificationData.driverSafetyList.lastIndex,
                    enabled = false,
                )
            )
        }
    }
}
