package notification.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import app.ui.components.PullRefreshContainer
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The settings list under pull-to-refresh: a pull runs [onRefresh], and the indicator shows
 * while the state's data is loading. Every other argument goes unchanged to the list.
 */
@Composable
internal fun RefreshableNotificationSettingsList(
  modifier: Modifier,
  uiState: UiState<*, ErrorState>,
  onViewModelAction: ViewModelMethodReference,
  onSettingChanged: ChecklistStateHandler,
  onRowToggle: ChecklistCallbacks,
  onRefresh: ViewModelActionReference,
  onSectionAction: ChecklistStateHandler,
  showDividers: Boolean,
  showFooter: Boolean,
  onSave: ViewModelActionReference,
) {
  PullRefreshContainer.Refreshable((uiState.data as NotificationSettingsUiState).isLoading, onRefresh) {
    NotificationSettingsScreenRestart(
      modifier,
      uiState,
      onViewModelAction,
      onSettingChanged,
      onRowToggle,
      onSectionAction,
      showDividers,
      showFooter,
      onSave
    )
  }
}
