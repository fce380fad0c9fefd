/*
 * Binds the notification settings view model to the callback objects the refreshable list expects.
 * It then passes them to RefreshableNotificationSettingsList, along with the current UI state and
 * two toggle flags.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.checklist.ui.ChecklistCallbacks
import app.checklist.ui.ChecklistStateHandler
import app.feature.lambdas.ViewModelMethodReference
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Reading uiStateHolder.value and the toggle values during composition makes this function
 * recompose whenever any of them changes. Going by ViewModelActionReference, index 0 refreshes the
 * settings list and index 1 saves the settings.
 */
@Composable
internal fun NotificationSettingsScreenContent(
  paddingValues: PaddingValues,
  viewModel: NotificationSettingsViewModel,
  uiStateHolder: State<UiState<*, ErrorState>>,
  toggleState1: MutableState<State<Boolean>>,
  toggleState2: MutableState<State<Boolean>>,
) {
  // The toggle holders keep a State of their own, hence the double unwrapping.
  RefreshableNotificationSettingsList(
    Modifier
      .padding(paddingValues)
      .fillMaxSize(),
    uiStateHolder.value,
    ViewModelMethodReference(viewModel, 11),
    ChecklistStateHandler(viewModel, 5),
    ChecklistCallbacks(viewModel, 3),
    ViewModelActionReference(viewModel, 0),
    ChecklistStateHandler(viewModel, 6),
    toggleState1.value.value,
    toggleState2.value.value,
    ViewModelActionReference(viewModel, 1),
  )
}
