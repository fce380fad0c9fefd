package com.melbevan.weldevex.feature.notification.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messages.NotificationSettingsRepository
import app.navigation5.AppNavigator
import app.resources.StringResources
import app.notificationsettings.fetchNotificationSettings
import app.notificationsettings.showLoadingAndFetch
import com.melbevan.weldevex.feature.notification.settings.base.model.GroupedNotificationSettingsMap
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingStateUiBuilder
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notificationsettings.NotificationResourceProvider

/**
 * Loads the notification settings, keeps the user's changes and saves them. The save button is
 * enabled only while the settings differ from the loaded or last saved ones and the low range
 * input is valid.
 */
class NotificationSettingsViewModel(
    val notificationSettingRepository: NotificationSettingsRepository,
    val notificationSettingsUiStateUiBuilder: NotificationSettingStateUiBuilder,
    val appNavigator: AppNavigator,
    val lowRangeTextFieldValidator: NotificationResourceProvider,
) : ViewModel() {

    val _uiState: MutableStateFlow<UiState<NotificationSettingsUiState, ErrorState>> =
        MutableStateFlow(UiState.Initial(notificationSettingsUiStateUiBuilder.buildInitialState()))

    val state: StateFlow<UiState<NotificationSettingsUiState, ErrorState>> = _uiState

    val currentState: UiState<NotificationSettingsUiState, ErrorState>
        get() = _uiState.value

    /* The settings as loaded or last saved, to tell whether anything changed */
    private var savedSettingsMap: GroupedNotificationSettingsMap = GroupedNotificationSettingsMap()

    var _isSaveButtonEnabled: Boolean = false
        private set

    private var lowRangeInputValid: Boolean = true

    init {
        showLoadingAndFetch(this)
    }

    fun fetchNotificationList() {
        viewModelScope.launch { fetchNotificationSettings(this@NotificationSettingsViewModel) }
    }

    fun refreshNotificationList() = showLoadingAndFetch(this)

    fun refreshNotificationSettingsList() = refreshNotificationList()

    fun handleResponse(result: ResultType<*>) {
        when (result) {
            is ResultType.Success -> {
                @Suppress("UNCHECKED_CAST")
                val settings = (result.data as? List<NotificationSetting>) ?: emptyList()
                val content = notificationSettingsUiStateUiBuilder.buildNotificationListContentState(settings)
                savedSettingsMap = content.groupedNotificationSettingsMap
                lowRangeInputValid = true
                _isSaveButtonEnabled = false
                _uiState.value = UiState.Content(content)
            }
            is ResultType.Error -> _uiState.value = currentState.showError(result.state)
        }
    }

    fun saveNotificationSettings() {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch { app.notificationsettings.saveNotificationSettings(this@NotificationSettingsViewModel) }
    }

    fun onSaveNotificationSettings() = saveNotificationSettings()

    fun handleNotificationSettingsSaveResponse(result: ResultType<*>) {
        val data = currentState.data
        when (result) {
            is ResultType.Success -> {
                savedSettingsMap = data.groupedNotificationSettingsMap
                _isSaveButtonEnabled = false
                _uiState.value = UiState.Content(data.copy(isLoading = false, isSaveSuccess = true, isSaveError = false))
            }
            is ResultType.Error -> _uiState.value =
                UiState.Error(data.copy(isLoading = false, isSaveSuccess = false, isSaveError = true), result.state)
        }
    }

    /* Turns the setting's in-app notification on or off */
    fun updateCheckboxState(setting: NotificationSetting, isEnabled: Boolean) {
        updateSetting(setting.copy(inAppEnabled = isEnabled))
    }

    fun updateCheckBoxState(setting: NotificationSetting, isEnabled: Boolean) = updateCheckboxState(setting, isEnabled)

    /**
     * Takes the low range threshold typed for [setting]; a blank or non-positive value is invalid
     * and keeps the save button disabled.
     */
    fun validateLowRangeInput(input: String, unit: DistanceUnit, setting: NotificationSetting) {
        val threshold = input.trim().toDoubleOrNull()
        lowRangeInputValid = threshold != null && threshold > 0.0
        updateSetting(setting.copy(lowRangeThreshold = threshold, lowRangeThresholdUnit = unit))
    }

    fun validateLowRangeInput(setting: NotificationSetting, input: String) {
        val unit = setting.lowRangeThresholdUnit ?: return
        validateLowRangeInput(input, unit, setting)
    }

    fun isLowRangeInputValid(): Boolean = lowRangeInputValid

    /** The low range field's label: kilometres for KM, miles for any other unit. */
    fun textFieldLabel(unit: DistanceUnit): String = lowRangeTextFieldValidator.stringProvider
        .getString(if (unit == DistanceUnit.KM) StringResources.kilometres else StringResources.miles)

    /** The low range field's hint: none while the input is valid, else the hint for the unit. */
    fun textFieldSupportingText(unit: DistanceUnit, isError: Boolean): String? = if (isError) {
        lowRangeTextFieldValidator.stringProvider.getString(
            if (unit == DistanceUnit.KM) StringResources.enter_a_value_kilometres else StringResources.enter_a_value_miles,
        )
    } else {
        null
    }

    fun onBackPressed() {
        appNavigator.navigateBack()
    }

    private fun updateSetting(setting: NotificationSetting) {
        val current = currentState
        val updated = notificationSettingsUiStateUiBuilder.updateGroupedNotificationSettingsMap(
            current.data.groupedNotificationSettingsMap,
            setting,
        )
        _isSaveButtonEnabled = lowRangeInputValid &&
            !notificationSettingsUiStateUiBuilder.isGroupedNotificationSettingsMapsEqual(
                savedSettingsMap,
                updated.groupedNotificationSettingsMap,
            )
        _uiState.value = current.copy(updated)
    }
}
