/*
 * Holds the state for the privacy settings screen: a UI state flow seeded with both settings
 * false, a one-shot event source that is also exposed as events, and the repository seen only
 * through its interface. Nothing here writes either stream. Callers read the latest state through
 * currentUiState.
 */
package com.melbevan.weldevex.feature.settings.privacysettings.viewmodel

import androidx.lifecycle.ViewModel

import events.SingleLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow

import privacyrepo.PrivacySettingsRepository
import privacyrepo.PrivacySettingsRepositoryImpl

import privacysettings.PrivacySettingsViewModel

import settingsmodel.PrivacySettingsData

import uistate.InitialState
import uistate.UiState

/**
 * Takes the concrete repository type but exposes it only as the PrivacySettingsRepository
 * interface through privacyStore.
 */
class PrivacySettingsViewModelImpl(repository: PrivacySettingsRepositoryImpl) : ViewModel(), PrivacySettingsViewModel {
    val mutableEvents = SingleLiveEvent<Any>()
    /**
     * Starts as InitialState with both privacy flags false, and stays that way until some other
     * code assigns a new value.
     */
    val uiState = MutableStateFlow<UiState>(InitialState(PrivacySettingsData(false, false)))

    val privacyStore: PrivacySettingsRepository = repository
    val events = mutableEvents

    fun currentUiState(): UiState = uiState.value
}
