/*
 * Draws the rows of a settings card, one per NotificationSetting, and picks the row kind for each
 * setting. A setting with a low-range threshold unit becomes a NotificationSettingItem wired to
 * the view model callbacks. One without a unit becomes a plain checkbox row bound to its in-app
 * flag. Divider visibility is worked out from the EV vehicle list in the UI state, not from the
 * list being drawn.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import app.listitem.ListItemControlCheckbox as ListItemControl
import app.listitem.ListItemControlCheckboxData
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import androidx.compose.foundation.lazy.LazyItemScope
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import notification.settings.ui.InAppToggleHandler as SettingCheckedChangeCallback
import notification.settings.ui.NotificationScreens.NotificationSettingItem

internal class SettingsCardRows(
  private val settings: List<NotificationSetting>,
  private val scope: LazyItemScope,
  private val uiState: UiState<*, ErrorState>,
  private val onViewModelAction: ViewModelMethodReference,
  private val onSettingChanged: ChecklistStateHandler,
  private val onRowToggle: ChecklistCallbacks,
  private val onSectionAction: ChecklistStateHandler,
  private val showDividers: Boolean,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    settings.forEachIndexed { index, setting ->
      // No divider after the row at the last index of the EV vehicle list.
      val isLastItem = index == (uiState.data as NotificationSettingsUiState).evVehicleList.lastIndex
      val hasThresholdSlider = setting.lowRangeThresholdUnit

      // The checkbox row after ?: is the fallback for a setting whose threshold unit is null.
      hasThresholdSlider?.let {
        // The toggle lambda reads the row's unit again and skips onRowToggle when it is null.
        NotificationSettingItem(
          setting,
          !isLastItem,
          onViewModelAction as (DistanceUnit) -> String,
          onSettingChanged as (DistanceUnit, Boolean) -> String,
          { row, input -> row.lowRangeThresholdUnit?.let { unit -> onRowToggle(input, unit, row) } },
          onSectionAction as (NotificationSetting, Boolean) -> Unit,
          showDividers,
        )
      } ?: ListItemControl(
        args =
          ListItemControlCheckboxData(
            headlineText = setting.title,
            supportingText = setting.description,
            isChecked = setting.inAppEnabled,
            onClicked = SettingCheckedChangeCallback(onSectionAction, setting, 3),
            showDivider = !isLastItem,
          )
      )
    }
  }
}
