/*
 * Holds the settings screen's injected config, repository, profile provider and app config,
 * together with a SettingsState and a state flow of UI state seeded with an empty string and an
 * empty list. Base view model behaviour is delegated to the injected implementation, while error
 * dialog events come from a dialog object this class creates for itself.
 */
package com.melbevan.weldevex.feature.settings.viewmodel

import androidx.lifecycle.ViewModel

import appconfig.AppConfig
import appconfig.AppConfigImpl

import base.BaseViewModel
import base.BaseViewModelImpl

import errordialog.ErrorDialog
import errordialog.ErrorDialogImpl

import kotlinx.coroutines.flow.MutableStateFlow

import settingsconfig.SettingsConfig

import settingsdata.ProfileProvider
import settingsdata.SettingsRepository

import settingsstate.SettingsState

import settingsui.SettingsUiState

import settingsviewmodel.SettingsViewModel

class SettingsViewModelImpl(
    private val settingsConfig: SettingsConfig,
    internal val settingsRepository: SettingsRepository,
    baseViewModel: BaseViewModelImpl,
    appConfig: AppConfigImpl,
    internal val profileProvider: ProfileProvider
) : ViewModel(), SettingsViewModel, BaseViewModel by baseViewModel {

    /**
     * Re-exposed under the AppConfig interface type, so users of this field see only that
     * interface.
     */
    internal val appConfig: AppConfig = appConfig
    internal val settingsState = SettingsState()
    internal val settingsFlow =
        MutableStateFlow(SettingsUiState("", emptyList()))

    private val errorDialog: ErrorDialog = ErrorDialogImpl()

    /** Whether the screen's error dialog shows. */
    fun dialogEvents() = errorDialog.dialogEvents()
}
