package com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.logout.NavigateEvent
import app.navigation5.EventChannelHolder
import app.navigation5.NavigateTo
import events.NavigateToLoginEvent
import logout.LogoutEvent
import logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsentIntroductionViewModelTest {
    private class Logout : LogoutViewModel {
        override val logoutEvent = MutableLiveData<LogoutEvent>()
        override fun logout() {}
    }

    @Test
    fun continueOpensTheConsentOptionsAndALogoutTheLoginInPlaceOfTheIntroduction() {
        val logout = Logout()
        val navigator = EventChannelHolder()
        val viewModel = ConsentIntroductionViewModel(logout, navigator)
        val events = mutableListOf<Any>()
        (viewModel.event as LiveData<Any>).observeForever { events.add(it) }
        ShadowLooper.idleMainLooper()

        viewModel.onContinueClicked()
        assertEquals(
            NavigateTo("CONSENT_OPTIONS_SCREEN", "CONSENT_INTRODUCTION_SCREEN", true, false),
            navigator.channel.tryReceive().getOrNull(),
        )

        logout.logoutEvent.value = LogoutEvent.GoToLogin
        ShadowLooper.idleMainLooper()
        assertEquals(
            NavigateTo("LOGIN_SCREEN", "CONSENT_INTRODUCTION_SCREEN", true, false),
            navigator.channel.tryReceive().getOrNull(),
        )
        assertEquals(listOf<Any>(NavigateEvent, NavigateToLoginEvent), events)
    }
}
