/*
 * Renders the notification settings screen with Jetpack Compose. NotificationSettingsRoute
 * collects the view model's state and keeps its own remembered copies of two flags: whether the
 * save button is enabled and whether the low-range input is valid. It passes these, along with
 * callbacks, down to NotificationSettingsContent. NotificationSettingsContent picks a loading,
 * list or error view from the UiState. NotificationSettingsList and NotificationSettingItem then
 * build one list-item control per setting. User actions travel back up through the lambdas, which
 * call the view model and then re-read its flags into the remembered state.
 */
package notification.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.ui.components.LoadingOverlay
import app.listitem.ListItemControlTextField
import app.listitem.ListItemControlTextFieldData
import app.resources.Drawables
import app.resources.StringResources
import errorui.RefreshErrorContent

// Composable screen objects
object NotificationScreens {
    /**
     * Expects state.data to be a NotificationSettingsUiState; the cast at its top throws
     * otherwise, so it is only reached from the Content branch of NotificationSettingsContent.
     */
    @Composable
    fun NotificationSettingsList(
        modifier: Modifier,
        state: UiState<NotificationSettingsUiState, ErrorState>,
        textFieldLabel: (DistanceUnit) -> String,
        textFieldSupportingText: (DistanceUnit, Boolean) -> String?,
        validateLowRangeInput: (NotificationSetting, String) -> Unit,
        updateCheckBoxState: (NotificationSetting, Boolean) -> Unit,
        isSaveButtonEnabled: Boolean,
        isLowRangeInputValid: Boolean,
        onSaveNotificationSettings: () -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // Tapping outside a text field clears the focus
        val columnModifier = modifier.pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
        LazyColumn(modifier = columnModifier) {
            // The cast is unchecked against null as well, so a null data value throws here.
            val settings = (state.data as NotificationSettingsUiState).notificationSettings
            // The second argument is true for every row except the last, so the last row has no
            // divider. With three settings, indices 0 and 1 pass true and index 2 passes false. An
            // empty list renders only the save button.
            itemsIndexed(settings) { index, setting ->
                NotificationSettingItem(setting, index < settings.lastIndex, textFieldLabel, textFieldSupportingText, validateLowRangeInput, updateCheckBoxState, isLowRangeInputValid)
            }
            item {
                Button(onClick = onSaveNotificationSettings, enabled = isSaveButtonEnabled) {
                    Text(stringResource(StringResources.save))
                }
            }
        }
    }

    @Composable
    fun NotificationSettingsContent(
        modifier: Modifier,
        state: UiState<NotificationSettingsUiState, ErrorState>,
        textFieldLabel: (DistanceUnit) -> String,
        textFieldSupportingText: (DistanceUnit, Boolean) -> String?,
        validateLowRangeInput: (NotificationSetting, String) -> Unit,
        refreshNotificationList: () -> Unit,
        updateCheckBoxState: (NotificationSetting, Boolean) -> Unit,
        isSaveButtonEnabled: Boolean,
        isLowRangeInputValid: Boolean,
        onSaveNotificationSettings: () -> Unit
    ) {
        // Loading and Content are handled explicitly, and every other UiState falls through to the
        // error branch.
        when (state) {
            is UiState.Loading -> LoadingOverlay(iconRes = Drawables.ic_notification)
            is UiState.Content -> NotificationSettingsList(modifier, state, textFieldLabel, textFieldSupportingText, validateLowRangeInput, updateCheckBoxState, isSaveButtonEnabled, isLowRangeInputValid, onSaveNotificationSettings)
            else -> {
                // The error branch also casts data, so an error state must still carry a
                // NotificationSettingsUiState. Its isSaveError flag decides whether retry reloads
                // the list or repeats the save.
                val isSaveError = (state.data as NotificationSettingsUiState).isSaveError
                if (!isSaveError) {
                    RefreshErrorContent.showRefreshError(refreshAction = { refreshNotificationList() }, title = StringResources.couldnt_load_notifications, body = StringResources.issue_on_our_side)
                } else {
                    // Retrying after a failed save calls the same onSaveNotificationSettings
                    // lambda as the save button.
                    RefreshErrorContent.showRefreshError(refreshAction = { onSaveNotificationSettings() }, title = StringResources.couldnt_save_changes, body = StringResources.this_affects_some_or_all_changes)
                }
            }
        }
    }

    @Composable
    fun NotificationSettingsRoute(
        viewModel: NotificationSettingsViewModel = hiltViewModel()
    ) {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Both remembers have no keys, so the view model's values are read once on first
        // composition. After that they change only when the validate or checkbox callbacks below
        // run. Flag changes made by refresh or save are not reflected until one of those callbacks
        // fires.
        val isButtonEnabled = remember { mutableStateOf(viewModel._isSaveButtonEnabled) }
        val isValidInput = remember { mutableStateOf(viewModel.isLowRangeInputValid()) }
        val showAlertDialog = remember { mutableStateOf(false) }

        FordTheme(false) {
            NotificationScreens.NotificationSettingsContent(Modifier, uiState,
                viewModel::textFieldLabel,
                viewModel::textFieldSupportingText,
                { setting, input ->
                    viewModel.validateLowRangeInput(setting, input)
                    // Validation must run before these reads, so the flags reflect the text just
                    // entered.
                    isValidInput.value = viewModel.isLowRangeInputValid()
                    isButtonEnabled.value = viewModel._isSaveButtonEnabled
                },
                { viewModel.refreshNotificationList() },
                { setting, checked ->
                    viewModel.updateCheckBoxState(setting, checked)
                    // A checkbox change re-reads only the save-button flag; the input-valid flag
                    // keeps its last value.
                    isButtonEnabled.value = viewModel._isSaveButtonEnabled
                },
                isButtonEnabled.value,
                isValidInput.value,
                { viewModel.onSaveNotificationSettings(); showAlertDialog.value = true }
            )
        }
    }

    /**
     * Draws an empty Card with 16dp padding on start, top and end. Because border is applied after
     * padding, the 1dp outline with 8dp rounded corners is drawn inside that padding.
     */
    @Composable
    fun SettingsCard() {
        val outlineColor = FordTheme.colors.outline
        val cardShape = RoundedCornerShape(8.dp)
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).border(BorderStroke(1.dp, outlineColor), cardShape),
            content = {}
        )
    }

    @Composable
    fun NotificationSettingItem(
        row: NotificationSetting,
        enabled: Boolean,
        textFieldLabel: (DistanceUnit) -> String,
        textFieldSupportingText: (DistanceUnit, Boolean) -> String?,
        validateLowRangeInput: (NotificationSetting, String) -> Unit,
        updateCheckBoxState: (NotificationSetting, Boolean) -> Unit,
        isLowRangeInputValid: Boolean
    ) {
        // The text is seeded from the threshold passed through toLong, so a fractional value such
        // as 25.7 shows as 25, and a null threshold shows an empty field. The remember has no key,
        // so a later change to row.lowRangeThreshold does not reset the typed text.
        var textValue = remember { mutableStateOf(row.lowRangeThreshold?.toLong()?.toString() ?: "") }
        val rowTitle = row.title
        val rowDescription = row.description
        val rowInApp = row.inAppEnabled
        val textFieldInput = textValue.value
        // Requires lowRangeThresholdUnit to be non-null; the !! throws for a setting without a
        // unit.
        val rowLabel = textFieldLabel(row.lowRangeThresholdUnit!!)
        // isLowRangeInputValid is one flag shared by the whole list, so when it is false every row
        // shows the error style and error supporting text, not only the row being edited.
        val isTextFieldError = !isLowRangeInputValid
        val rowSupporting = textFieldSupportingText(row.lowRangeThresholdUnit!!, isTextFieldError)
        // The threshold field can only be edited while the row's in-app checkbox is on.
        val rowTextFieldEnabled = row.inAppEnabled
        // Each text change updates the local text and then validates it. Tapping the trailing icon
        // validates the current text again.
        val config = ListItemControlTextFieldData(
            headlineText = rowTitle, supportingText = rowDescription, isChecked = rowInApp,
            onCheckboxClicked = { checked -> updateCheckBoxState(row, checked) }, showDivider = enabled,
            textFieldInput = textFieldInput, textFieldLabel = rowLabel, textFieldSupportingText = rowSupporting,
            isTextFieldEnabled = rowTextFieldEnabled,
            onTextFieldValueChanged = { input -> textValue.value = input; validateLowRangeInput(row, input) },
            isTextFieldError = isTextFieldError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            onTextFieldTrailingIconClicked = { validateLowRangeInput(row, textValue.value) }
        )
        // The checkbox callback reports the new checked value upward but does not change
        // row.inAppEnabled here. The checkbox and the field's enabled state follow whatever row
        // the caller supplies next.
        ListItemControlTextField(config)
    }
}
