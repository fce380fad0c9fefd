package notification.settings.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The settings screen's list: a tap outside a text field clears the focus, and the items are
 * those of [NotificationSettingsLazyList].
 */
@Composable
internal fun NotificationSettingsList(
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
  val focusManager = LocalFocusManager.current
  LazyColumn(modifier = modifier.pointerInput(Unit) { TapToClearFocus(focusManager)(this) }) {
    NotificationSettingsLazyList(
      uiState,
      onSectionAction,
      onViewModelAction,
      onSettingChanged,
      onRowToggle,
      showDividers,
      onSave,
      showFooter
    )
  }
}
