/*
 * Passes every argument through unchanged to NotificationSettingsList and adds no state or layout
 * of its own.
 */
package notification.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

@Composable
internal fun NotificationSettingsScreenRestart(
  modifier: Modifier,
  uiState: UiState<*, ErrorState>,
  onViewModelAction: ViewModelMethodReference,
  onSettingChanged: ChecklistStateHandler,
  onRowToggle: ChecklistCallbacks,
  onSectionAction: ChecklistStateHandler,
  showDividers: Boolean,
  showFooter: Boolean,
  onSave: ViewModelActionReference,
) {
  // The arguments are positional, so they must stay in NotificationSettingsList's parameter order;
  // showFooter comes before onSave here, unlike in the lazy list builder.
  NotificationSettingsList(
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
