package com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel

import androidx.lifecycle.ViewModel
import app.consent.logout.NavigateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.IdleState
import uistate.UiState

import liveevent.LiveEvent

import consentintro.ConsentIntroductionViewModel

import status.StatusProvider
import status.StatusProviderImpl

/**
 * Status members are forwarded to the injected StatusProviderImpl through Kotlin class delegation.
 */
class ConsentIntroductionViewModelImpl(
    delegate: StatusProviderImpl
) : ViewModel(), ConsentIntroductionViewModel, StatusProvider by delegate {

    val events: LiveEvent<Any> = LiveEvent()

    /**
     * Both properties refer to the same LiveEvent instance, so observing either one sees the same
     * events.
     */
    val eventsAlias: LiveEvent<Any> = events

    /** What the screen shows; the introduction has no data of its own. */
    val uiState = MutableStateFlow<UiState>(IdleState(Unit))

    /** The user continues to the consent options. */
    fun onContinueClicked() {
        events.value = NavigateEvent
    }
}
