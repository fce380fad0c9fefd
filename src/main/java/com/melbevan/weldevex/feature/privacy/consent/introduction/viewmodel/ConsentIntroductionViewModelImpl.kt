package com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel

import androidx.lifecycle.ViewModel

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

}
