/*
 * Renders the EV vehicle section of the notification settings list as one rounded card whose rows
 * come from SettingsCardRows. EvVehicleCardItem is itself a composable function of LazyItemScope,
 * so the lazy list can pass an instance straight to item. Its invoke draws the card and forwards
 * every constructor value, plus the item scope, to SettingsCardRows.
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
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

internal class EvVehicleCardItem(
  private val settings: List<NotificationSetting>,
  private val uiState: UiState<*, ErrorState>,
  private val onViewModelAction: ViewModelMethodReference,
  private val onSettingChanged: ChecklistStateHandler,
  private val onRowToggle: ChecklistCallbacks,
  private val onSectionAction: ChecklistStateHandler,
  private val showDividers: Boolean,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // SettingsCardRows is a ColumnScope lambda, so it is built here and then applied to the card's
    // own content scope through (this).
    Card(
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
      shape = RoundedCornerShape(
        8.dp
      ),
      content = { SettingsCardRows(
        settings,
        scope,
        uiState,
        onViewModelAction,
        onSettingChanged,
        onRowToggle,
        onSectionAction,
        showDividers
      )(this) }
    )
  }
}
